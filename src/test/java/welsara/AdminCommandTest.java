package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velocitypowered.api.event.proxy.ProxyShutdownEvent;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welsara.api.Events;
import welsara.api.PlayerProvider;

// The admin command on a started plug-in (TestHost): args[0] reaches the worker, the worker its result.
// The subcommand names are hidden (all ""), so the first would take every call: the test gives the command's
// table entries 1 to 9 the stand-in names "1" to "9". Replies cannot be read here: on Velocity every text the
// plug-in sends goes through JsonMessageFormatter.parseMessage, which the hidden tag marker sends down its JSON path.
class AdminCommandTest {
   @TempDir
   Path dataFolder;
   private TestHost host;
   private WelsaRaCommand3 command;
   private Sender admin;

   @BeforeAll
   static void standInNames() throws Exception {
      Field field = WelsaRaCommand3.class.getDeclaredField("strings");
      field.setAccessible(true);
      String[] strings = (String[]) field.get(null);
      for (int i = 1; i <= 9; i++) {
         strings[i] = String.valueOf(i);
      }
   }

   @BeforeEach
   void start() throws Exception {
      this.host = new TestHost(this.dataFolder);
      this.command = this.host.command(WelsaRaCommand3.class);
      this.admin = this.host.sender(this.host.join("Admin", "10.0.0.1", "*"));
   }

   @AfterEach
   void stop() throws Exception {
      TestHost.stand(Strings.class, 0, "");
      TestHost.stand(Strings.class, 1, "");
      this.host.close();
   }

   // Dispatches as the registry does and waits for the work handed to the plug-in's pool.
   private void run(String... args) throws InterruptedException {
      this.command.dispatch(this.admin, args, "admin");
      ThreadPoolExecutor pool = this.host.plugin.getExecutor();
      do {
         Thread.sleep(100L);
      } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
   }

   private DatabaseConnection session() {
      return this.host.component(DatabaseManager.class).openSession(true);
   }

   // The generator writes 3 players with 1 to 2 records each, as the importers write theirs: each one not expired is in force.
   @Test
   void generatedPlayersAndRecordsAreStored() throws Exception {
      run("7", "3", "1", "2");
      try (DatabaseConnection session = session()) {
         assertEquals(3, session.count(Table.PLAYERS, false));
         Collection<Punishment> records = session.fetchPage(PunishmentType.ALL, 0, 100);
         assertTrue(records.size() >= 3 && records.size() <= 6, String.valueOf(records.size()));
         long now = System.currentTimeMillis();
         int inForce = session.count(Table.RECORDS, true) + session.count(Table.ENTRIES, true) + session.count(Table.ARCHIVE, true) + session.count(Table.AUDIT, true);
         assertEquals(records.stream().filter(record -> record.getUntil() <= 0L || record.getUntil() > now).count(), inForce);
         assertTrue(records.stream().allMatch(Punishment::isIpBased));
      }
   }

   // An import from a file source: the ban-file importer (the one needing no JDBC connection of its own) is chosen
   // and logged, and stops on its file, whose name is hidden; nothing is written and the import's mark is cleared.
   @Test
   void importRunsTheFileImporterAsFarAsItsFile() throws Exception {
      PrintStream out = System.out;
      ByteArrayOutputStream logged = new ByteArrayOutputStream();
      System.setOut(new PrintStream(logged, true));
      try {
         run("1");
      } finally {
         System.setOut(out);
      }
      // The plug-in's logger (the Velocity stand-in's) prints "[level] [plug-in] message" lines; the one info line is the importer's name.
      assertEquals(List.of("[INFO] [welsara] "), logged.toString().lines().filter(line -> line.startsWith("[INFO]")).toList());
      assertTrue(this.command.entries.isEmpty());
      try (DatabaseConnection session = session()) {
         assertEquals(0, session.fetchPage(PunishmentType.ALL, 0, 100).size());
      }
   }

   // A record an import writes as IMPORTED (SqlHistoryImporter) is kept with the bans, where the importers look for it.
   @Test
   void importedRecordsAreKeptWithTheBans() {
      try (DatabaseConnection session = session()) {
         session.insert(new Punishment(PunishmentType.IMPORTED, "uuid-1", null, "spam", null, "Staff", null, null, 1L, -1L, (byte) -1, false, true, true, 0L, 16384, null));
         assertEquals(PunishmentType.BAN, DatabaseConnection.find$default(session, "uuid-1", null, PunishmentType.BAN, null, false, false, 50, null).getType());
      }
   }

   // The ban-table importer (BanTableImporter) keeps a temporary ban's end. Its query and column names are hidden:
   // stand-ins, with "#" for the word that marks a server-scoped issuer.
   @Test
   void importedTemporaryBanKeepsItsEnd() throws Exception {
      Field field = BanTableImporter.class.getDeclaredField("strings5");
      field.setAccessible(true);
      String[] strings = (String[]) field.get(null);
      String[] hidden = strings.clone();
      String[] standIns = {"SELECT * FROM bans", "name", "uuid", null, "ip", "reason", "issuer", null, null, null, null, "#", "since", "ends"};
      long end = System.currentTimeMillis() + 3_600_000L;
      try (Connection source = DriverManager.getConnection("jdbc:h2:mem:bans" + System.nanoTime());
            DatabaseConnection session = session()) {
         source.createStatement().execute("CREATE TABLE bans (name VARCHAR(16), uuid VARCHAR(36), ip VARCHAR(64), reason VARCHAR(64), issuer VARCHAR(16), since BIGINT, ends BIGINT)");
         source.createStatement().execute("INSERT INTO bans VALUES ('Griefer', 'uuid-9', '10.0.0.9', 'grief', 'Staff', 1, " + end + ")");
         for (int i = 0; i < standIns.length; i++) {
            strings[i] = standIns[i] != null ? standIns[i] : strings[i];
         }
         new BanTableImporter(this.host.plugin).insertRecord("bans", this.admin, session, source, false);
         assertEquals(end, DatabaseConnection.find$default(session, "uuid-9", null, null, null, false, false, 62, null).getUntil());
      } finally {
         System.arraycopy(hidden, 0, strings, 0, hidden.length);
      }
   }

   // The rebuild resets each punishment table by a hidden statement, which fails here: the failure ends the rebuild, so that
   // the next one is not refused as already running.
   @Test
   void failedRebuildIsNotLeftRunning() throws Exception {
      run("8");
      assertFalse(this.host.component(DatabaseManager.class).isRunning());
   }

   // The reload stops every component and starts each again, the bootstrap first: the config is re-read before the Config
   // the others start with is built, and Settings' flush listener stays one. After it a ban is stored and refuses the
   // player at the proxy, and the proxy's shutdown still unloads the plug-in (its own handler is kept).
   @Test
   void reloadStartsEveryComponentAgain() throws Exception {
      PluginBootstrap bootstrap = this.host.component(PluginBootstrap.class);
      // The start's main config has no file (its name is hidden): this one has one, and notes the Config in use when it is re-read.
      Config[] atReread = new Config[1];
      this.host.plugin.getCore().config = new YamlConfig(this.host.plugin) {
         @Override
         public ResourceWriter reload() {
            atReread[0] = bootstrap.getConfig();
            return super.reload();
         }
      }.withFile(this.dataFolder.resolve("main.yml").toFile());
      Field field = CounterFlushTask.class.getDeclaredField("listeners");
      field.setAccessible(true);
      List<?> listeners = (List<?>) field.get(this.host.component(CounterFlushTask.class));
      int started = listeners.size();

      run("9");
      assertNotNull(atReread[0]);
      assertNotSame(atReread[0], bootstrap.getConfig());
      assertEquals(started, listeners.size());

      // The restart's connect stops at the hidden driver name: the pool is opened as the start's was, and the API
      // instances set, which the start sets past a hidden file name. The ban token and the server argument's prefix and
      // word for every server are hidden too: stand-ins "token1", "@" and "*".
      this.host.openStore();
      Events.setInstance(new EventsImpl());
      PlayerProvider.setInstance(new PlayerProviderImpl(this.host.plugin));
      TestHost.stand(BanMuteWarnCommand.class, 1, "token1");
      TestHost.stand(BanMuteWarnCommand.class, 19, "*");
      TestHost.stand(Strings.class, 0, "@");
      TestHost.stand(Strings.class, 1, "*");
      Player steve = this.host.join("Steve", "10.0.0.5");
      RegisteredServer lobby = this.host.server("lobby");
      assertTrue(this.host.proxy.connect(steve, lobby).get());
      this.host.command(BanMuteWarnCommand.class).dispatch(this.host.console(), new String[]{"Steve", "spam", "token1"}, "ban");
      assertFalse(this.host.proxy.connect(steve, lobby).get());

      this.host.proxy.getEventManager().fire(new ProxyShutdownEvent()).join();
      assertFalse(this.host.plugin.isLoaded());
   }

   // The stored-players subcommand refuses to run without a name after it.
   @Test
   void storedPlayersNeedAName() {
      AbstractPunishmentTask.getSenderHolder().set(this.admin);
      try {
         CommandException refusal = assertThrows(CommandException.class, () -> this.command.execute(this.admin, new String[]{"6"}));
         assertEquals(ChatStyle.ERROR.toString(), String.valueOf(refusal.getReason()));
      } finally {
         AbstractPunishmentTask.getSenderHolder().remove();
      }
   }
}
