/*
 * Looks up a player's stored records across all punishment types and hands the merged list to the
 * shared record-list output. execute checks the arguments, opens a session and publishes it in the
 * session manager's connection holder, resolves the player from the first argument, queries once
 * per type and dispatches the results. Counting and dispatch go through the static helpers of
 * RecordListDefaults.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BulkCommand extends AbstractCommand implements RecordListDefaults {
   /**
    * Filled by the static initializer before any constructor runs, so the superclass call can read
    * index 1.
    */
   private static String[] strings;

   @Override
   public CharSequence getDescription() {
      return Message.BULK_DESCRIPTION;
   }

   @Override
   public int getCount(@NotNull PluginHooks plugin, @NotNull String[] args, @NotNull Collection list) {
      return RecordListDefaults.getCount(this, plugin, args, list);
   }

   @Override
   public void dispatchResults(@NotNull PlayerRecord data, @NotNull String[] args, @NotNull List records, @NotNull AbstractCommand cmd) {
      RecordListDefaults.dispatchResults(this, data, args, records, cmd);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      try {
         PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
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
               String playerName = PunishmentMessenger.resolveProvidedName(this, (String) ArrayUtils.first(args));
               PlayerRecord data = PunishmentMessenger.resolvePlayer(this, playerName, false);
               String reason = PunishmentMessenger.formatMessage(this, sender, args);
               // A player without a UUID cannot be queried, so the name is logged and
               // AbortException leaves through the close and holder cleanup below.
               if (data.getUuid() == null) {
                  AbstractPunishmentTask.logger.sendToCurrent(playerName + strings[0] + data.getUuid());
                  throw new AbortException();
               }

               // getCount receives an empty collection, and its result becomes the last argument
               // of every findRecords call below.
               int count = this.getCount(this.getContext(), args, (Collection) CollectionUtil.none());
               Collection results = new ArrayList<>();

               // Results are appended in the order PunishmentType.all() yields the types, so one
               // list mixes every type.
               for (PunishmentType type : PunishmentType.all()) {
                  CollectionUtil.addAll(results, (Iterable) conn.findRecords(data.getUuid(), data.getAddress(), type, reason, false, count));
               }

               RecordListDefaults.dispatchResults$default(this, data, args, CollectionUtil.toList((Iterable) (List) results), null, 8, null);
            } catch (Throwable t) {
               throwable = t;
               throw t;
            } finally {
               // Closes the session whether the body completed or threw; throwable stays null on
               // normal completion.
               Closeables.closeFinally(closeable, throwable);
            }
         } catch (SQLException e) {
            // Connection errors end the command with no output, and any other SQLException is
            // rethrown.
            if (!db.isConnectionError(e)) {
               throw e;
            }

            return;
         } finally {
            // Runs after the session is closed, so no connection stays in the holder once execute
            // returns or throws.
            db.getConnectionHolder().remove();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 755845981), StringDecoder.decode("", -1847977519)};
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }

   public BulkCommand(@NotNull PluginHooks plugin) {
      super(strings[1], plugin);
   }
}
