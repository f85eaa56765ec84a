package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The rows a session reads and writes: what the login check, the commands and the API find.
class DatabaseRowsTest {
   @TempDir
   Path dataFolder;
   private TestHost host;
   private DatabaseConnection session;

   @BeforeEach
   void open() throws Exception {
      this.host = new TestHost(this.dataFolder);
      this.session = new DatabaseConnection(this.host.plugin, DriverManager.getConnection("jdbc:h2:mem:rows" + System.nanoTime()));
   }

   @AfterEach
   void close() {
      this.session.close();
      this.host.close();
   }

   private Punishment punish(PunishmentType type, String uuid, String ip, boolean ipBased, String scope, long until) {
      Punishment record = new Punishment(type, uuid, ip, "spam", "staff-uuid", "Target", "console", scope, System.currentTimeMillis(), until, (byte) 0, false, ipBased, true, 0L, 0, null);
      this.session.insert(record);
      return record;
   }

   // The login check (PunishmentTask: the default type, a ban, in force) finds a ban by uuid or by a banned address, in its
   // scope only; a mute does not refuse the login.
   @Test
   void loginCheckFindsBansInForce() {
      Punishment ban = punish(PunishmentType.BAN, "uuid-1", "10.0.0.1", false, null, 0L);
      punish(PunishmentType.BAN, "uuid-2", "10.0.0.2", false, null, System.currentTimeMillis() - 1000L);
      punish(PunishmentType.MUTE, "uuid-3", "10.0.0.3", true, "lobby", 0L);

      assertEquals(ban.getId(), DatabaseConnection.find$default(this.session, "uuid-1", "10.9.9.9", null, "survival", false, false, 52, null).getId());
      assertNull(DatabaseConnection.find$default(this.session, "uuid-2", null, null, null, false, false, 54, null));
      assertNull(DatabaseConnection.find$default(this.session, "uuid-3", "10.0.0.3", null, "lobby", false, false, 52, null));
      assertEquals("uuid-2", this.session.find("uuid-2", null, PunishmentType.BAN, null, false, true).getUuid());
      assertEquals("uuid-3", this.session.find("other", "10.0.0.3", PunishmentType.ACTIVE, "lobby", true, false).getUuid());
      assertNull(this.session.find("other", "10.0.0.3", PunishmentType.ACTIVE, "survival", true, false));
      assertNull(this.session.find("other", "10.0.0.1", null, null, true, false));
      assertEquals("spam", this.session.findLatest("staff-uuid", PunishmentType.MUTE, null).getExtra().toString());

      this.session.applyAction("console-id", "CONSOLE", "appeal", ban, true);
      assertNull(DatabaseConnection.find$default(this.session, "uuid-1", null, null, null, false, false, 54, null));
      assertEquals("CONSOLE: appeal", this.session.find(ban.getId(), PunishmentType.BAN, null).getReason());
   }

   // A template's ladder: the step is the player's count of punishments by that template, the latest included.
   @Test
   void templateStepCountsThePlayersPunishments() {
      PunishmentTemplate template = new PunishmentTemplate((byte) 3, "spam", PunishmentType.MUTE, null, List.of(), null);
      assertEquals(0, this.session.getCategoryIndex(template, "uuid-1"));
      for (int i = 0; i < 3; i++) {
         this.session.insert(new Punishment(PunishmentType.MUTE, "uuid-1", null, "spam", "staff", "Target", "console", null, i, 0L, (byte) 3, false, false, true, 0L, 0, null));
      }
      punish(PunishmentType.MUTE, "uuid-1", null, false, null, 0L);
      assertEquals(2, this.session.getCategoryIndex(template, "uuid-1"));
   }

   // Players are kept a row per name and address seen, the newest first; the same sighting again only moves its date; one
   // stored without an address keeps its date.
   @Test
   void playersAreSavedAndLookedUp() throws Exception {
      DatabaseConnection.writeEntry$default(this.session, "Steve", "uuid-1", "10.0.0.5", false, 8, null);
      assertEquals("10.0.0.5", this.session.lookup("uuid-1").getAddress());
      this.session.save(new PlayerRecord("Steve", "uuid-1", "10.0.0.1", new Date(System.currentTimeMillis() + 1000L)), false);
      this.session.save(new PlayerRecord("Steve", "uuid-1", "10.0.0.9", new Date(500L)), false);
      assertEquals("10.0.0.1", this.session.lookup("steve").getAddress());
      this.session.save(new PlayerRecord("Steve2", "uuid-1", "10.0.0.2", new Date(System.currentTimeMillis() + 2000L)), false);
      this.session.save(new PlayerRecord("Steve2", "uuid-1", "10.0.0.2", new Date(System.currentTimeMillis() + 3000L)), false);
      assertEquals("Steve2", this.session.lookup("uuid-1").getName());
      assertEquals("uuid-1", this.session.findByName("Steve").getUuid());
      assertEquals(4, this.session.count(Table.PLAYERS, false));
      this.session.save(new PlayerRecord("Nomad", "uuid-9", null, new Date(5000L)), false);
      assertEquals(new Date(5000L), this.session.lookup("uuid-9").getDate());
   }

   // A login the proxy lets through (Velocity's server pre-connect) is recorded: once the entry queue is written (every 64
   // ticks), the player is found by name.
   @Test
   void proxyLoginIsFoundByName() throws Exception {
      this.host.proxy.connect(this.host.join("Zed", "10.0.0.7"), this.host.server("lobby")).join();
      PlayerRecord found = null;
      for (long end = System.currentTimeMillis() + 10_000L; found == null && System.currentTimeMillis() < end; Thread.sleep(100L)) {
         try (DatabaseConnection stored = this.host.component(DatabaseManager.class).openSession(true)) {
            found = stored.lookup("Zed");
         }
      }
      assertEquals("10.0.0.7", found.getAddress());
   }

   // The history pages, from 0 (the accounts on one address: EnforcementTest.accountsByAddressKeepTheirHistory).
   @Test
   void historyPagesFromZero() {
      Punishment first = punish(PunishmentType.BAN, "uuid-1", null, false, null, 0L);
      Punishment last = punish(PunishmentType.WARNING, "uuid-1", null, false, null, 0L);
      assertEquals(List.of(last.getUuid(), first.getUuid()), this.session.fetchPage(PunishmentType.ALL, 0, 2).stream().map(Punishment::getUuid).toList());
      assertEquals(1, this.session.fetchPage(PunishmentType.ALL, 1, 1).size());
      assertEquals(first.getId(), this.session.getLastId(PunishmentType.BAN));
      assertEquals(2L, this.session.countSince("uuid-1", 0L));
   }

   // The admin command's list of players: add once, check, remove.
   @Test
   void listedPlayersAreAddedAndRemoved() {
      assertEquals(false, this.session.hasEntry(7L, PunishmentType.MANAGED));
      this.session.addEntry(7L, 0);
      assertEquals(true, this.session.hasEntry(7L, PunishmentType.MANAGED));
      this.session.removeEntry(7L);
      assertEquals(false, this.session.hasEntry(7L, PunishmentType.MANAGED));
   }
}
