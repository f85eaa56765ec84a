package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.Date;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The tables a session creates, and a row written and read back, on the back-ends that need no server.
class StorageBackendTest {
   @TempDir
   Path dataFolder;

   @Test
   void rowsOnSqliteAndPostgresMode() throws Exception {
      for (String url : new String[]{"jdbc:sqlite:" + this.dataFolder.resolve("store.db"), "jdbc:h2:mem:pg" + System.nanoTime() + ";MODE=PostgreSQL"}) {
         try (DatabaseConnection session = new DatabaseConnection(new VelocityPlugin(null, null, null), DriverManager.getConnection(url))) {
            PunishmentRecord2 ban = new PunishmentRecord2(PunishmentType.BAN, "uuid-1", "10.0.0.1", "spam", "staff", "Target", "console", null,
                  System.currentTimeMillis(), 0L, (byte) 0, false, true, false, 0L, 0, null);
            session.insert(ban);
            session.insert(new PunishmentRecord2(PunishmentType.BAN, "uuid-2", null, "old", "staff", "Other", "console", null, 1L, 2L, (byte) 0, false, true, false, 0L, 0, null));
            assertTrue(ban.getId() > 0, url);
            assertEquals("spam", session.find("uuid-1", null, PunishmentType.BAN, null, true, true).getExtra().toString(), url);
            assertEquals(2, session.count(Rule.RECORDS, false), url);
            assertEquals(1, session.count(Rule.RECORDS, true), url);

            Data steve = session.save(new Data("Steve", "uuid-1", "10.0.0.1", new Date(1000L)), false);
            assertEquals(steve.getId(), session.lookup("steve").getId(), url);

            session.applyAction("staff-uuid", "Staff", "appeal", ban, false);
            assertNull(session.find("uuid-1", null, PunishmentType.BAN, null, true, true), url);
            assertEquals("staff-uuid", session.find(ban.getId(), PunishmentType.BAN, null).getNote(), url);

            session.addEntry(steve.getId(), 0);
            assertTrue(session.hasEntry(steve.getId(), PunishmentType.BAN), url);
            assertFalse(session.hasEntry(steve.getId(), PunishmentType.MUTE), url);
         }
      }
   }
}
