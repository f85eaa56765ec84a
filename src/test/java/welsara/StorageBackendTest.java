package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The tables a session creates, and a row written and read back, on the back-ends that need no server.
class StorageBackendTest {
   @TempDir
   Path dataFolder;

   @Test
   void rowsOnSqliteAndPostgresMode() throws Exception {
      for (String url : new String[]{"jdbc:sqlite:" + this.dataFolder.resolve("store.db"), "jdbc:h2:mem:pg" + System.nanoTime() + ";MODE=PostgreSQL"}) {
         try (TestHost host = new TestHost(this.dataFolder.resolve("host")); DatabaseConnection session = new DatabaseConnection(host.plugin, DriverManager.getConnection(url))) {
            Punishment ban = new Punishment(PunishmentType.BAN, "uuid-1", "10.0.0.1", "spam", "staff", "Target", "console", null,
                  System.currentTimeMillis(), 0L, (byte) 0, false, false, true, 0L, 0, null);
            session.insert(ban);
            session.insert(new Punishment(PunishmentType.BAN, "uuid-2", null, "old", "staff", "Other", "console", null, 1L, 2L, (byte) 0, false, false, true, 0L, 0, null));
            assertTrue(ban.getId() > 0, url);
            assertEquals("spam", session.find("uuid-1", null, PunishmentType.BAN, null, true, true).getExtra().toString(), url);
            assertEquals(2, session.count(Table.RECORDS, false), url);
            assertEquals(1, session.count(Table.RECORDS, true), url);

            PlayerRecord steve = session.save(new PlayerRecord("Steve", "uuid-1", "10.0.0.1", new Date(1000L)), false);
            assertEquals(steve.getId(), session.lookup("steve").getId(), url);

            session.applyAction("staff-uuid", "Staff", "appeal", ban, true);
            assertNull(session.find("uuid-1", null, PunishmentType.BAN, null, true, true), url);
            assertEquals("staff-uuid", session.find(ban.getId(), PunishmentType.BAN, null).getNote(), url);

            session.addEntry(steve.getId(), 0);
            assertTrue(session.hasEntry(steve.getId(), PunishmentType.MANAGED), url);
            assertFalse(session.hasEntry(steve.getId(), PunishmentType.BAN), url);
         }
      }
   }

   // DatabaseManager.handleException drops a SilentException only while the core's start options are silent (Errors.get equals
   // Message.get(core, false, true)); under the options the core starts with it is logged as any other error.
   @Test
   void silentExceptionDroppedOnlyUnderSilentStartOptions() throws Exception {
      try (TestHost host = new TestHost(this.dataFolder)) {
         SilentException quiet = new SilentException("quiet");
         quiet.setStackTrace(new StackTraceElement[0]);
         DatabaseManager database = host.component(DatabaseManager.class);
         assertEquals(List.of("[WARN] [welsara] " + quiet), logged("quiet", () -> database.handleException(quiet)));

         Field options = PluginBootstrap.class.getDeclaredField("options");
         options.setAccessible(true);
         options.set(host.component(PluginBootstrap.class), new LoadOptions(false, true));
         assertEquals(List.of(), logged("quiet", () -> database.handleException(quiet)));
      }
   }

   // The stand-in logger's lines with that word while the action runs.
   private static List<String> logged(String word, Runnable action) {
      PrintStream out = System.out;
      ByteArrayOutputStream lines = new ByteArrayOutputStream();
      System.setOut(new PrintStream(lines, true));
      try {
         action.run();
      } finally {
         System.setOut(out);
      }
      return lines.toString().lines().filter(line -> line.contains(word)).toList();
   }

   // A row method failing inside a command's action reaches CommandTask's catch (SQLException): the database's handler
   // logs its SQL error heading (hidden: "SQL error" put in its place here) and run() returns, where an unchecked wrapper
   // went past both catches and out of the task.
   @Test
   void sqlErrorOfARowMethodReachesTheCommandHandler() throws Exception {
      Field field = DatabaseManager.class.getDeclaredField("strings");
      field.setAccessible(true);
      String[] strings = (String[]) field.get(null);
      strings[100] = "SQL error";
      try (TestHost host = new TestHost(this.dataFolder)) {
         CommandTask task = new CommandTask(host.component(DatabaseManager.class), host.plugin.getConsoleSender(), new Action() {
            @Override
            public Object apply(Object value) {
               DatabaseConnection session = (DatabaseConnection) value;
               session.close();
               return session.count(Table.RECORDS, false);
            }
         });
         assertEquals(List.of("[ERROR] [welsara] SQL error"), logged("SQL error", task::run));
      } finally {
         strings[100] = "";
      }
   }

   // On Velocity ServerListPlus is found as its plug-in container: the ban provider goes on the plug-in inside it.
   @Test
   void banProviderAttachesThroughVelocitysContainer() {
      net.minecrell.serverlistplus.core.ServerListPlusCore core = new net.minecrell.serverlistplus.core.ServerListPlusCore();
      net.minecrell.serverlistplus.core.plugin.ServerListPlusPlugin serverListPlus = () -> core;
      new IntegrationHook(new VelocityPlugin(null, org.slf4j.LoggerFactory.getLogger("test"), null)).attach(new com.velocitypowered.api.plugin.PluginContainer(null, serverListPlus));
      assertTrue(core.getBanProvider() instanceof BanProviderImpl);
   }
}
