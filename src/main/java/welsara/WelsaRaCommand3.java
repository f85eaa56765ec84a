package welsara;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Administration command: {@code args[0]} selects the worker (import, SQL by key, resync, the servers on the
 * network, the managed player list, stored players, generated records, recount and rebuild, the tables put in place, reload).
 * {@link #activeKey} is the licence key the plug-in runs with; it is only ever set by the licence
 * code, never here. While it is null the licence-checked commands do not run.
 */
public final class WelsaRaCommand3 extends AbstractCommand {
   @Nullable
   public static volatile String activeKey;
   /** The sender of the running import; ImportTask clears it when the import ends. */
   @NotNull
   public final CopyOnWriteArrayList entries = new CopyOnWriteArrayList();
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1705407684), StringDecoder.decode("", 1384027751), StringDecoder.decode("", -902716435), StringDecoder.decode("", 617204983), StringDecoder.decode("", -1450982260), StringDecoder.decode("", 2093315574), StringDecoder.decode("", -377561209), StringDecoder.decode("", 1129870342), StringDecoder.decode("", -2018653917), StringDecoder.decode("", 845529106), StringDecoder.decode("", -1663094418), StringDecoder.decode("", 302958817), StringDecoder.decode("", 1366042913)};
   }

   public WelsaRaCommand3(@NotNull PluginHooks plugin) {
      super(strings[0], plugin);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
      String action = args[0];
      PluginHooks plugin = this.getContext();
      DatabaseManager database = this.getSessionManager();
      // The workers given the sender open their own sessions off the calling thread; the task workers read the
      // sender this dispatch set and hand their database step to the session manager.
      if (action.equalsIgnoreCase(strings[1])) {
         if (!this.entries.isEmpty()) {
            AbstractPunishmentTask.logger.raise(Message.ALREADY_RUNNING);
            throw new AbortException();
         }
         this.entries.add(sender);
         plugin.runAsync(new ImportTask(this, this.getSettings().getConfig(), database, sender, plugin, this.getSettings()));
      } else if (action.equalsIgnoreCase(strings[2])) {
         plugin.runAsync(new SqlTask(this, plugin, database, sender, args));
      } else if (action.equalsIgnoreCase(strings[3])) {
         plugin.runAsync(new SyncPunishmentsTask(this, database, sender));
      } else if (action.equalsIgnoreCase(strings[4])) {
         this.listServers(sender, database);
      } else if (action.equalsIgnoreCase(strings[5])) {
         new ManagedListTask(args, plugin).run();
      } else if (action.equalsIgnoreCase(strings[6])) {
         new PlayerInfoTask(args, plugin).run();
      } else if (action.equalsIgnoreCase(strings[7])) {
         new GenerateRecordsTask(args, plugin).run();
      } else if (action.equalsIgnoreCase(strings[8])) {
         new RebuildTask(plugin).run();
      } else if (action.equalsIgnoreCase(strings[12])) {
         new RuleSyncTask(database, sender).run();
      } else if (action.equalsIgnoreCase(strings[9])) {
         plugin.getCore().reload();
         this.getSettings().getDatabase().initializeDatabase();
         AbstractPunishmentTask.sendMessage(sender, ChatStyle.SUCCESS + strings[11]);
      } else {
         throw new CommandException(Message.usage);
      }
   }

   // Asks every server for its entry (a MATCH event with a key of this request); the servers that answer
   // within two polls (one for them to read the request, one for this server to read the answer) are reported.
   private final void listServers(Sender sender, DatabaseManager database) {
      CounterFlushTask flush = (CounterFlushTask) this.getContext().getModule(CounterFlushTask.class);
      CopyOnWriteArrayList found = new CopyOnWriteArrayList();
      String key = UUID.randomUUID().toString();
      MatchAnswerCollector collector = new MatchAnswerCollector(this, key, found);
      flush.addListener(collector);
      DatabaseConnection connection = database.openSession(false);
      database.getConnectionHolder().set(connection);
      try {
         PunishmentMessenger.sendMessage(this, EventType.MATCH, key);
      } finally {
         database.getConnectionHolder().remove();
         connection.close();
      }
      this.getContext().scheduleAfter(new ListReportTask(this, flush, collector, found, sender), this.getSettings().getConfig().getPollInterval() * 2L);
   }

   /** Logs a step of the running task. */
   public final void logInfo(@Nullable Object message) {
      this.getSettings().logInfo(message);
   }

   /** After an import or on request: reloads the entries from the database now, and tells the sender. */
   public static final void syncPunishments(@NotNull DatabaseManager database, @NotNull Sender sender) {
      try {
         DatabaseConnection connection = database.openSession(false);
         try {
            database.refresh(connection, false, true);
         } finally {
            if (connection != null) {
               connection.close();
            }
         }
         AbstractPunishmentTask.sendMessage(sender, ChatStyle.SUCCESS + strings[10]);
      } catch (Throwable e) {
         database.handleException(e);
      }
   }
}
