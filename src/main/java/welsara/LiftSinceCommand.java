/*
 * Resolves a player from the first argument, builds an amount from the next two, and calls
 * session.liftSince with the player's UUID and a cut-off taken from the session clock. A session
 * is opened for the call and put in the database's connection holder while it runs. The holder is
 * cleared on every path out. Both the success and not-found paths reply first and then end with
 * AbortException, which leaves execute unchanged.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

public final class LiftSinceCommand extends AbstractCommand {
   private static String[] strings;

   static {
      initStrings();
   }

   public LiftSinceCommand(@NotNull PluginHooks plugin) {
      super(strings[2], plugin);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      try {
         PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
         String target = PunishmentMessenger.resolveProvidedName(this, ArrayUtils.first(args));
         DatabaseManager database = this.getSessionManager();

         try {
            // The calls below declare no checked exceptions; this keeps the SQLException handler legal
            if (false) {
               throw (SQLException) null;
            }
            // Opened before the inner try, so a failure here still reaches the outer finally that
            // clears the holder.
            DatabaseConnection connection = database.openSession(false);
            database.getConnectionHolder().set(connection);
            Closeable closeable = connection;
            Throwable failure = null;

            try {
               DatabaseConnection session = (DatabaseConnection)closeable;
               PlayerRecord player = PunishmentMessenger.resolvePlayer$default(this, target, false, 2, null);
               // Missing arguments fall back to default parts
               String first = 1 <= ArrayUtils.lastIndex(args) ? args[1] : strings[0];
               String second = 2 <= ArrayUtils.lastIndex(args) ? args[2] : strings[1];
               // The two parts are joined as text before parsing, so "12" and "5" are parsed as
               // "125". A parse result equal to the parser's fallback is treated below as no
               // amount.
               double amount = Numbers.parser.parse(first + second, Numbers.parser.fallback());
               String uuid = player.getUuid();
               if (uuid != null) {
                  // No usable amount gives a cut-off of 0. Otherwise the amount is subtracted from
                  // the session clock: now 10000 and amount 3000 give 7000.
                  long since = amount == Numbers.parser.fallback() ? 0L : (long)(session.now() - amount);
                  session.liftSince(uuid, since);
                  output.reply(MessageBuilder.renderTemplate(Message.UPDATED, player));
                  throw new AbortException();
               } else {
                  output.reply(Message.NOT_FOUND);
                  throw new AbortException();
               }
            } catch (Throwable e) {
               failure = e;
               throw e;
            } finally {
               // Closes the session while passing along any failure recorded above, so the
               // AbortException from either branch also closes it.
               Closeables.closeFinally(closeable, failure);
            }
         } catch (SQLException e) {
            // An SQLException that isConnectionError accepts is dropped and the command ends
            // quietly. Any other is rethrown.
            if (!database.isConnectionError(e)) {
               throw e;
            }
         } finally {
            database.getConnectionHolder().remove();
         }
      } catch (Throwable thrown) {
         // Rethrows anything, checked exceptions included, without wrapping it.
         throw sneakyThrow(thrown);
      }

   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1809051795), StringDecoder.decode("", -1921527745), StringDecoder.decode("", -2082341694)};
   }

   /**
    * The generic type parameter lets a checked Throwable leave a method that declares none. The
    * RuntimeException return type lets callers write "throw sneakyThrow(...)".
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
