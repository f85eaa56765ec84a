/*
 * Looks up a target name's punishment status and, when it qualifies, records a message and may
 * broadcast it. run opens a database session, publishes it through the manager's connection
 * holder, and builds a PunishmentQuery through the CheckCommand registered under a fixed key. It
 * renders the message from the query's punishment, account count and reason. The connection is
 * closed in one finally block and the holder is cleared in another.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatBroadcastTask extends AbstractPunishmentTask {
   private final String sourceName;
   private final String targetName;
   private final String fallbackMessage;
   private static String[] strings;

   @Override
   public void run() {
      try {
         DatabaseManager database = this.getSessionManager();

         try {
            if (false) {
               throw (SQLException) null;
            }

            DatabaseConnection connection = database.openSession(false);
            // The session is published before any query runs and is removed again in the outer
            // finally on every exit path.
            database.getConnectionHolder().set(connection);
            Closeable closeable = connection;
            Throwable failure = null;

            try {
               // The handler registered under the first key must exist and be a CheckCommand; a
               // missing one ends the run with an exception carrying the second string.
               CheckCommand command = (CheckCommand)this.getContext().getCommands().getHandler(strings[0]);
               if (command == null) {
                  throw new NullPointerException(strings[1]);
               }

               PunishmentQuery query = (new PunishmentQuery(command, this.targetName, null, false, 0, 14, null)).build();
               skip: {
                  if (!query.isEmpty()) {
                     // A matching IP or name ban is shown whenever its config flag is on, and only
                     // otherwise does the minimum level decide. With a minimum of 3, a level-2 IP
                     // ban is shown while IP bans are enabled, but a level-2 match with no enabled
                     // flag is skipped.
                     show: {
                        if (query.isIpBan() && this.getSettings().getConfig().showIpBans()) {
                           break show;
                        }

                        if (query.isNameBan() && this.getSettings().getConfig().showNameBans()) {
                           break show;
                        }

                        if (query.getLevel() < this.getSettings().getConfig().getMinLevel()) {
                           break skip;
                        }
                     }

                     PlayerRecord punishment = query.getPunishment();
                     if (punishment == null) {
                        Errors.current();
                        throw null;
                     }

                     CharSequence duration;
                     // With accounts, the count is formatted into the text; otherwise the
                     // constructor's fallback text is used, and it may be null.
                     if (query.hasAccounts()) {
                        duration = Message.TIMED.format(strings[2], Integer.valueOf(query.getAccountCount()));
                     } else {
                        duration = this.fallbackMessage;
                     }

                     String template = Message.TEMPLATE.format(strings[3], duration);
                     Checks.notNull(template, strings[4]);
                     CharSequence message = MessageBuilder.renderTemplate(template, punishment);
                     CharSequence reason = query.getReason();
                     // The reason follows the separator only when it is non-empty, so a null or
                     // empty reason leaves the rendered template as is.
                     if (reason != null && reason.length() > 0) {
                        CharSequence separator = strings[5];
                        message = message.toString() + String.valueOf(separator);
                        message = message.toString() + String.valueOf(reason);
                     }

                     // The message is always recorded; a PlayerMessageTask is submitted only when
                     // broadcasting is configured and the session manager is async.
                     this.getRepository().record(message, strings[6]);
                     if (this.getSettings().getConfig().isBroadcast() && this.getSessionManager().isAsync()) {
                        this.getSessionManager().submit(new PlayerMessageTask(message, this));
                     }
                  }
               }
            } catch (Throwable thrown) {
               // Keeping the body's failure lets the close step in finally know the body already
               // threw.
               failure = thrown;
               throw thrown;
            } finally {
               Closeables.closeFinally(closeable, failure);
            }

         } catch (SQLException exception) {
            // Connection errors end the run quietly; any other SQL failure propagates.
            if (!database.isConnectionError(exception)) {
               throw exception;
            }
            return;
         } finally {
            database.getConnectionHolder().remove();
         }
      } catch (Throwable thrown) {
         // Checked throwables pass through rethrow unchanged, so run can raise them without
         // declaring them.
         throw rethrow(thrown);
      }
   }

   public ChatBroadcastTask(@NotNull PluginHooks plugin, @NotNull String sourceName, @NotNull String targetName, @Nullable String fallbackMessage) {
      super(plugin);
      this.sourceName = sourceName;
      this.targetName = targetName;
      this.fallbackMessage = fallbackMessage;
   }

   private static final void initStrings() {
      String[] values = new String[7];
      values[0] = StringDecoder.decode("", -1454962203);
      values[1] = StringDecoder.decode("", 508645686);
      values[2] = StringDecoder.decode("", -947569592);
      values[3] = StringDecoder.decode("", -1601930806);
      values[4] = StringDecoder.decode("", -492964157);
      values[5] = StringDecoder.decode("", -1477362246);
      values[6] = StringDecoder.decode("", 264884555);
      strings = values;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
