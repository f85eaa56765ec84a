/*
 * Counts a player's records since a given length of time ago and reports the number. execute
 * resolves the name from the first argument, opens a session and publishes it in the connection
 * holder, joins the second and third arguments into a duration text, and asks the session for a
 * count since that moment. Either outcome, a count or no data, sends one message and ends with
 * AbortException, which leaves execute after the session is closed and the holder cleared.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

public final class DurationCommand extends AbstractCommand {
   /**
    * Set by the static initializer before any constructor runs; index 4 is passed to the
    * superclass constructor.
    */
   private static String[] strings;

   public DurationCommand(@NotNull PluginHooks plugin) {
      super(strings[4], plugin);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      try {
         PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
         String playerName = PunishmentMessenger.resolveProvidedName(this, (String) ArrayUtils.first(args));
         DatabaseManager db = this.getSessionManager();

         try {
            // lets the SQLException handler below compile
            if (false) {
               throw (SQLException) null;
            }

            DatabaseConnection conn = db.openSession(false);
            db.getConnectionHolder().set(conn);
            Closeable closeable = conn;
            Throwable throwable = null;

            try {
               PlayerRecord data = PunishmentMessenger.resolvePlayer$default(this, playerName, false, 2, null);
               StringBuilder builder = new StringBuilder();
               String amount;
               // Missing arguments fall back to fixed strings, so an amount and a unit are always
               // joined; for args {"x", "7", "d"} the text is "7d".
               if (1 <= ArrayUtils.lastIndex(args)) {
                  amount = args[1];
               } else {
                  amount = strings[0];
               }

               StringBuilder withAmount = builder.append(amount);
               String unit;
               if (2 <= ArrayUtils.lastIndex(args)) {
                  unit = args[2];
               } else {
                  unit = strings[1];
               }

               String string = withAmount.append(unit).toString();
               // noValue() is the fallback when the text cannot be parsed, and it is compared
               // again below to choose the start time.
               double duration = Numbers.DURATION.parse(string, Numbers.DURATION.noValue());
               String uuid = data.getUuid();
               if (uuid != null) {
                  // An unparsed duration counts from time 0; otherwise the start is now minus the
                  // duration, truncated to long, so now 1000 and duration 300.5 give 699.
                  long active = conn.countSince(uuid, duration == Numbers.DURATION.noValue() ? 0L : (long) (conn.now() - duration));
                  CommandOutput logger = AbstractPunishmentTask.logger;
                  String message = Message.DURATION_COUNT.format(strings[2], Long.valueOf(active));
                  CharSequence sequence = MessageBuilder.renderTemplate(message, data);
                  logger.sendToCurrent(sequence);
                  throw new AbortException();
               }

               // Reached only when the player has no UUID.
               AbstractPunishmentTask.logger.sendToCurrent(Message.NO_DATA);
               throw new AbortException();
            } catch (Throwable t) {
               throwable = t;
               throw t;
            } finally {
               Closeables.closeFinally(closeable, throwable);
            }
         } catch (SQLException e) {
            // A connection error is swallowed and execute ends normally after the finally; other
            // SQL errors are rethrown.
            if (!db.isConnectionError(e)) {
               throw e;
            }
         } finally {
            db.getConnectionHolder().remove();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -660056501), StringDecoder.decode("", 123538446), StringDecoder.decode("", 2035858504), StringDecoder.decode("", -586927615), StringDecoder.decode("", -1283258932)};
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
