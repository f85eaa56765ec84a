package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

public final class SqlExecutor extends AbstractCommand {
   private static String[] strings;

   static {
      initStrings15();
   }

   public SqlExecutor(@NotNull PluginHooks plugin) {
      super(strings[2], plugin);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      try {
         PunishmentMessenger.requireArgs$default(this, args, (String)null, 2, (Object)null);
         String target = PunishmentMessenger.resolveProvidedName(this, (String)ArrayUtils.first(args));
         Database2 database = this.getSessionManager();

         try {
            // The calls below declare no checked exceptions; this keeps the SQLException handler legal
            if (false) {
               throw (SQLException) null;
            }
            DatabaseConnection connection = database.openSession(false);
            database.getConnectionHolder().set(connection);
            Closeable closeable = (Closeable)connection;
            Throwable failure = null;

            try {
               DatabaseConnection current = (DatabaseConnection)closeable;
               Data punishment = PunishmentMessenger.resolvePlayer$default(this, target, false, 2, (Object)null);
               // Missing arguments fall back to default parts
               String first = 1 <= ArrayUtils.lastIndex(args) ? args[1] : strings[0];
               String second = 2 <= ArrayUtils.lastIndex(args) ? args[2] : strings[1];
               double amount = Numbers.parser.parse(first + second, Numbers.parser.fallback());
               String actor = punishment.getUuid();
               if (actor != null) {
                  long withdraw = amount == Numbers.parser.fallback() ? 0L : (long)(current.now() - amount);
                  current.updateTime(actor, withdraw);
                  output.reply((Object)MessageBuilder.renderTemplate((CharSequence)Message.UPDATED, punishment));
                  throw new AbortException();
               } else {
                  output.reply((Object)Message.NOT_FOUND);
                  throw new AbortException();
               }
            } catch (Throwable e) {
               failure = e;
               throw e;
            } finally {
               Closeables.closeFinally(closeable, failure);
            }
         } catch (SQLException e) {
            if (!database.isConnectionError((Throwable)e)) {
               throw e;
            }
         } finally {
            database.getConnectionHolder().remove();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   private static final void initStrings15() {
      strings = new String[]{StringDecoder.decode("", 1809051795), StringDecoder.decode("", -1921527745), StringDecoder.decode("", -2082341694)};
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
