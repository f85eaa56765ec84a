package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

public final class LookupCommand extends AbstractCommand {
   private static String[] strings;

   static {
      initStrings();
   }

   public LookupCommand(@NotNull PluginHooks hooks) {
      super(strings[7], hooks);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1009624343),
              StringDecoder.decode("", -1855970383),
              StringDecoder.decode("", 1495807737),
              StringDecoder.decode("", -864090250),
              StringDecoder.decode("", -2008628681),
              StringDecoder.decode("", 1906387550),
              StringDecoder.decode("", 1479800471),
              StringDecoder.decode("", -890294696)};
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      try {
         PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
         if (!this.getSettings().getConfig().isActive()) {
            logger.raise(Message.notEnabled);
            throw new AbortException();
         }

         String givenName = PunishmentMessenger.resolveProvidedName(this, (String) ArrayUtils.first(args));
         Sender player = PunishmentMessenger.findPlayer(this, givenName);
         String uuid = null;
         if (player != null) {
            givenName = player.getName();
            uuid = player.getUuid();
         } else if (KeyHasher.isUuid(givenName)) {
            uuid = givenName;
         } else {
            DatabaseManager database = this.getSessionManager();
            try {
               DatabaseConnection connection = database.openSession(false);
               database.getConnectionHolder().set(connection);
               Closeable closeable = connection;
               Throwable error = null;
               try {
                  PlayerRecord data = connection.findByName(givenName);
                  if (data == null) {
                     throw (Throwable) logger.lookupFailure();
                  }

                  String storedUuid = data.getUuid();
                  if (storedUuid != null && StringUtils.containsChar(storedUuid, '#', false, 2, null)) {
                     throw (Throwable) logger.lookupFailure();
                  }

                  uuid = data.getUuid();
                  String name = data.getName();
                  Checks.notNull(name);
                  givenName = name;
               } catch (Throwable e) {
                  error = e;
                  throw e;
               } finally {
                  Closeables.closeFinally(closeable, error);
               }
            } catch (SQLException e) {
               if (!database.isConnectionError(e)) {
                  throw e;
               }
            } finally {
               database.getConnectionHolder().remove();
            }
         }

         if (uuid == null) {
            throw logger.lookupFailure();
         }

         String status = this.getSettings().lookupStatus(uuid);
         switch (status.hashCode()) {
            case -1600911462:
               if (status.equals(strings[2])) {
                  logger.raise(Message.notFound);
                  throw new AbortException();
               }
               break;
            case -1492991790:
               if (status.equals(strings[1])) {
                  logger.raise(Message.templates.replace(strings[3], givenName));
                  throw new AbortException();
               }
               break;
            default:
               break;
         }

         String details = Message.details.replace(strings[4], givenName);
         CharSequence msg = Messages.replaceEach(details,
                 new CharSequence[]{strings[6], status});
         logger.raise(msg);
         throw new AbortException();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
