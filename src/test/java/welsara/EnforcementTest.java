/*
 * Exercises the chat lock, the mutes held for the chat check, the exchange of rows between two
 * servers, the alt lookup by address and the unpacking of the GeoIP archive. The fixture builds
 * one plug-in with a DatabaseManager and a PlayerCache as its core's modules and gives the manager
 * two server entries by reflection. Before each test a fresh in-memory H2 session is placed in the
 * manager's connection holder, so code that reaches the database through the manager works on it.
 * The sync test switches the manager's currentEntry between hub and lobby to play both servers on
 * one session.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velocitypowered.api.event.player.PlayerChatEvent;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Enforcement, notices and sync between servers, through the classes the events and timers reach.
class EnforcementTest {
   private final VelocityPlugin plugin = new VelocityPlugin(null, null, null);
   private final DatabaseManager database = new DatabaseManager(this.plugin);
   private final PlayerCache chat = new PlayerCache(this.plugin);
   /**
    * Ids 1 and 2 tell the two servers apart in the rows they write.
    */
   private final ServerEntry hub = new ServerEntry(1L, "hub", "key-1");
   private final ServerEntry lobby = new ServerEntry(2L, "lobby", "key-2");
   private DatabaseConnection session;
   @TempDir
   Path folder;

   @BeforeEach
   void open() throws Exception {
      this.plugin.getCore().modules = new PluginComponent[]{this.database, this.chat};
      set("entries", new ServerEntry[]{this.hub, this.lobby});
      // The nanoTime suffix names a new in-memory database per test, so no rows carry over between
      // tests.
      this.session = new DatabaseConnection(this.plugin, DriverManager.getConnection("jdbc:h2:mem:sync" + System.nanoTime()));
      this.database.getConnectionHolder().set(this.session);
   }

   @AfterEach
   void close() {
      // The holder is cleared before the session closes, so nothing can later take a closed
      // session from it.
      this.database.getConnectionHolder().remove();
      this.session.close();
   }

   // The servers table entries and the running server's (currentEntry), as DatabaseManager.refresh reads them.
   private void set(String field, Object value) throws Exception {
      // Writes a private field of the manager directly; the tests use it for "entries" and
      // "currentEntry".
      Field declared = DatabaseManager.class.getDeclaredField(field);
      declared.setAccessible(true);
      declared.set(this.database, value);
   }

   private Settings serverEvents() {
      Settings settings = new Settings(this.plugin);
      // The Settings instance is given this manager, so its onEvent reads the same session and
      // server entries.
      settings.database = this.database;
      return settings;
   }

   private static Sender player(boolean permitted, List<String> told) {
      // Every permission asked gets the same answer, the permitted flag, and each message sent
      // lands in told for the final check.
      return new Sender() {
         private final UUID uuid = UUID.randomUUID();
         public String getName() { return "Steve"; }
         public UUID getUniqueId() { return this.uuid; }
         public String getIp() { return "10.0.0.1"; }
         public String getServerName() { return "lobby"; }
         public boolean hasPermission(String permission) { return permitted; }
         public void sendMessage(String message) { told.add(message); }
         public Object getSource() { return null; }
      };
   }

   // While chat is locked a chat line is refused, unless the player may bypass the lock (an empty line: nothing to tell).
   @Test
   void chatLockSparesTheBypass() throws Exception {
      set("currentEntry", this.lobby);
      this.chat.setEnabled(true);
      List<String> told = new ArrayList<>();
      PlayerChatEvent bypass = new PlayerChatEvent(null, "hi");
      this.chat.getHandler().handle(bypass, "hi", player(true, told));
      assertTrue(bypass.getResult().isAllowed());
      // A player without the bypass permission is refused while the lock is on.
      PlayerChatEvent locked = new PlayerChatEvent(null, "");
      this.chat.getHandler().handle(locked, "", player(false, told));
      assertFalse(locked.getResult().isAllowed());
      // With the lock off, the same player's line passes without the permission.
      this.chat.setEnabled(false);
      PlayerChatEvent open = new PlayerChatEvent(null, "");
      this.chat.getHandler().handle(open, "", player(false, told));
      assertTrue(open.getResult().isAllowed());
      // None of the three checks sent the sender any text.
      assertTrue(told.isEmpty());
   }

   // The chat check answers from the mutes read at login: those in force in the player's server only.
   @Test
   void heldMutesAnswerTheChatCheck() {
      UUID steve = UUID.randomUUID();
      UUID alex = UUID.randomUUID();
      for (UUID uuid : new UUID[]{steve, alex}) {
         // A permanent mute (until 0) scoped to lobby.
         this.session.insert(new Punishment(PunishmentType.MUTE, uuid.toString(), null, "spam", "staff", "Steve", "console", "lobby", 0L, 0L, (byte) 0, false, false, true, 0L, 0, null));
         // An unscoped mute that ended at 1 ms past the epoch, long expired.
         this.session.insert(new Punishment(PunishmentType.MUTE, uuid.toString(), null, "old", "staff", "Steve", "console", null, 0L, 1L, (byte) 0, false, false, true, 0L, 0, null));
         // Each player's mutes are read into the cache here, as a login does.
         this.chat.load(this.session, uuid.toString(), null);
      }
      assertEquals("spam", this.chat.findSession(steve, null, "lobby").getExtra().toString());
      // In survival the lobby mute does not apply and the unscoped one has expired, so nothing is
      // found.
      assertNull(this.chat.findSession(alex, null, "survival"));
   }

   // A MATCH the hub writes reaches the listeners with its server; the lobby answers it once, and the answer reaches the
   // hub's collector with the lobby's entry. The first flush of a server only takes its place.
   @Test
   void rowsFromAnotherServerReachTheListeners() throws Exception {
      set("currentEntry", this.hub);
      DatabaseConnection.log$default(this.session, EventType.MATCH, "ping", 0L, 4, null);
      CopyOnWriteArrayList<ServerEntry> found = new CopyOnWriteArrayList<>();
      // The returned position becomes the start of the later flushes, so they read only rows
      // written after it.
      long start = this.session.flushListeners(List.of(new MatchAnswerCollector(null, "ping", found)), 0L);
      assertTrue(found.isEmpty());
      // Written after start, this MATCH is the row the later flushes see.
      DatabaseConnection.log$default(this.session, EventType.MATCH, "ping", 0L, 4, null);
      MatchAnswerCollector collector = new MatchAnswerCollector(null, "ping", found);
      Settings hubEvents = serverEvents();
      Settings lobbyEvents = serverEvents();

      set("currentEntry", this.lobby);
      long lobbyLast = this.session.flushListeners(List.of((CounterListener) lobbyEvents::onEvent), start);
      set("currentEntry", this.hub);
      // The hub reads from start its own MATCH and then the lobby's answer, so the collector gets
      // hub first, then lobby.
      long hubLast = this.session.flushListeners(List.of(collector, (CounterListener) hubEvents::onEvent), start);
      assertEquals(List.of(this.hub, this.lobby), found);

      set("currentEntry", this.lobby);
      this.session.flushListeners(List.of((CounterListener) lobbyEvents::onEvent), lobbyLast);
      set("currentEntry", this.hub);
      // The hub's position stays at hubLast, so the lobby's second flush wrote no new row and no
      // second answer arrives.
      assertEquals(hubLast, this.session.flushListeners(List.of(collector, (CounterListener) hubEvents::onEvent), hubLast));
      assertEquals(2, found.size());
   }

   // An alt check finds the accounts that logged in from an address, also one that has moved to another address since.
   @Test
   void accountsByAddressKeepTheirHistory() {
      this.session.save(new PlayerRecord("Steve", "uuid-1", "10.0.0.1", new Date(1000L)), false);
      this.session.save(new PlayerRecord("Alex", "uuid-2", "10.0.0.1", new Date(1500L)), false);
      this.session.save(new PlayerRecord("Alex", "uuid-2", "10.0.0.9", new Date(1800L)), false);
      // The same name and address seen again moves that row's date to 2000 instead of adding a
      // row.
      this.session.save(new PlayerRecord("Alex", "uuid-2", "10.0.0.1", new Date(2000L)), false);
      this.session.save(new PlayerRecord("Alex", "uuid-2", "10.0.0.2", new Date(3000L)), false);
      assertEquals(List.of("Alex", "Steve"), this.session.listRecords("steve").stream().map(PlayerRecord::getName).toList());
      // Alex's newest row, at 3000, carries 10.0.0.2.
      assertEquals("10.0.0.2", this.session.lookup("uuid-2").getAddress());
   }

   // The GeoIP database is the named entry of the downloaded archive, not the archive.
   @Test
   void geoIpDatabaseIsUnpackedFromItsArchive() throws Exception {
      Path archive = this.folder.resolve("geo.tar.gz");
      byte[] data = "mmdb".getBytes(StandardCharsets.UTF_8);
      try (OutputStream file = Files.newOutputStream(archive); TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(file))) {
         // A README placed before the wanted entry, inside a folder, so the downloader must skip
         // entries and drop the folder path.
         TarArchiveEntry readme = new TarArchiveEntry("Geo_2024/README.txt");
         // A tar entry's size must be set before its bytes are written and must match them: 2 for
         // "hi".
         readme.setSize(2);
         tar.putArchiveEntry(readme);
         tar.write(new byte[]{'h', 'i'});
         tar.closeArchiveEntry();
         TarArchiveEntry entry = new TarArchiveEntry("Geo_2024/Country.mmdb");
         entry.setSize(data.length);
         tar.putArchiveEntry(entry);
         tar.write(data);
         tar.closeArchiveEntry();
      }
      Path target = this.folder.resolve("Country.mmdb");
      // The archive is fetched from its file URI; target must end up holding only the Country.mmdb
      // entry's bytes.
      ResourceDownloader.download$default(PluginBootstrap.downloader, target.toString(), archive.toUri().toString(), "Country.mmdb", null, 8, null);
      assertEquals("mmdb", Files.readString(target));
   }
}
