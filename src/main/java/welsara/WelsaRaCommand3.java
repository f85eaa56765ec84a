package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Administration command: runs the import, SQL and report tasks (DatabaseConnectTask, SqlTask,
 * ListReportTask, ListenerCollector, ScheduledRunnable keep it as their owner).
 * {@link #activeKey} is the licence key the plug-in runs with; it is only ever set by the licence
 * code, never here. While it is null the licence-checked commands do not run.
 */
public final class WelsaRaCommand3 extends BaseCommand3 {
   @Nullable
   public static volatile String activeKey;
   /** Entries collected by the running import. */
   @NotNull
   public final CopyOnWriteArrayList entries = new CopyOnWriteArrayList();
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1705407684)};
   }

   public WelsaRaCommand3(@NotNull PluginHooks plugin) {
      super(strings[0], plugin);
   }

   @Override
   public void execute(@NotNull CommandSender2 sender, @NotNull String[] args) {
      // Which of the tasks an argument selects is not recoverable from the callers: the usage is shown.
      throw new CommandException(Message.usage);
   }

   /** Logs a step of the running task. */
   public final void logInfo(@Nullable Object message) {
      this.getSettings().logInfo(message);
   }

   /** After an import: reloads the entries from the database, now. */
   public static final void syncPunishments(@NotNull Database2 database, @NotNull CommandSender2 sender) {
      try {
         DatabaseConnection connection = database.openSession(false);
         try {
            database.refresh(connection, false, true);
         } finally {
            if (connection != null) {
               connection.close();
            }
         }
      } catch (Throwable e) {
         database.handleException(e);
      }
   }
}
