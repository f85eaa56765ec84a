package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velocitypowered.api.event.player.PlayerChatEvent;
import com.velocitypowered.api.event.player.ServerPreConnectEvent;
import com.velocitypowered.api.proxy.Player;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welsara.api.Entry;
import welsara.api.Events;
import welsara.api.PlayerProvider;

// A ban, mute or warning label as the registries hand it on (the arguments, then normalizeArgs' type token),
// run as the dispatch runs it, on the plug-in started on the Velocity stand-in (TestHost).
class BanMuteWarnCommandTest {
   @TempDir
   Path dataFolder;
   private TestHost host;
   private BanMuteWarnCommand command;
   private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

   @BeforeEach
   void start() throws Exception {
      this.host = new TestHost(this.dataFolder);
      this.command = this.host.command(BanMuteWarnCommand.class);
      // The type tokens are hidden strings (all ""): distinct stand-ins, in the command's order (ban, address ban, mute,
      // address mute, warning, then the revokes of ban, mute, warning), and the timed suffix.
      Field field = BanMuteWarnCommand.class.getDeclaredField("strings");
      field.setAccessible(true);
      String[] strings = (String[]) field.get(null);
      for (int i = 1; i <= 8; i++) {
         strings[i] = "token" + i;
      }
      strings[9] = "+timed";
      // The silent option: a public notice goes through the chat formatter, whose keys are hidden (all "") and collide.
      strings[10] = "-s";
      // A server argument's prefix and the word for every server (Strings' hidden pair; this command keeps the word too),
      // the JSON marker of a message (none), and the words of the public notice.
      strings[19] = "*";
      TestHost.stand(Strings.class, 0, "@");
      TestHost.stand(Strings.class, 1, "*");
      TestHost.stand(JsonMessageFormatter.class, 6, "\u0000");
      Message.broadcastWithReason.value = "banned";
      // The kick text, legacy-coloured as the plug-in's messages are.
      Message.PERMANENT_MESSAGE.value = "§cYou are banned";
      // The start sets the API instances at its end, past a step that a hidden file name stops: set here.
      EventsImpl api = new EventsImpl();
      Events.setInstance(api);
      PlayerProvider.setInstance(new PlayerProviderImpl(this.host.plugin));
      api.getListeners().add(new Events.Listener() {
         public void broadcastSent(String message, String permission) { }
         public void entryAdded(Entry entry) { events.add("added " + entry.getType() + " " + entry.getUuid() + " " + (entry.getUntil() <= 0L ? "permanent" : String.valueOf(entry.getUntil() - entry.getCreated()))); }
         public void entryRemoved(Entry entry) { events.add("removed " + entry.getType() + " " + entry.getUuid()); }
      });
   }

   @AfterEach
   void stop() throws Exception {
      TestHost.stand(Strings.class, 0, "");
      TestHost.stand(Strings.class, 1, "");
      TestHost.stand(JsonMessageFormatter.class, 6, "");
      Message.broadcastWithReason.value = "";
      Message.PERMANENT_MESSAGE.value = "";
      this.host.close();
   }


   // A player seen before: the player row a join leaves.
   private Player seen(String name, String address) {
      Player player = this.host.join(name, address);
      try (DatabaseConnection session = this.host.component(DatabaseManager.class).openSession(false)) {
         session.save(new PlayerRecord(name, player.getUniqueId().toString(), address, new Date()), false);
      }
      return player;
   }

   // The login check (PunishmentTask) on the player's way to a server.
   private boolean loginAllowed(Player player) {
      return loginAllowed(player, "lobby");
   }

   private boolean loginAllowed(Player player, String server) {
      ServerPreConnectEvent event = new ServerPreConnectEvent(player, this.host.server(server));
      this.host.component(Settings.class).loginHandler.handlePunishment(event);
      return event.getResult().isAllowed();
   }

   // A timed ban by name is stored for its time, fires entry-added and holds at login; its revoke lifts it and fires entry-removed.
   // The name is the online player's own, not the first online name it begins.
   @Test
   void timedBanHoldsAtLoginUntilRevoked() throws Exception {
      this.host.join("Stevens", "10.0.0.6");
      Player steve = seen("Steve", "10.0.0.5");
      String uuid = steve.getUniqueId().toString();
      assertTrue(loginAllowed(steve));

      this.command.dispatch(this.host.console(), new String[]{"Steve", "1h", "spam", "token1+timed"}, "tempban");
      assertEquals("added ban " + uuid + " 3600000", this.events.poll(5, TimeUnit.SECONDS));
      assertFalse(loginAllowed(steve));

      this.command.dispatch(this.host.console(), new String[]{"Steve", "-s", "appeal", "token6"}, "unban");
      assertEquals("removed ban " + uuid, this.events.poll(5, TimeUnit.SECONDS));
      assertTrue(loginAllowed(steve));
   }

   // A ban by name holds that account alone; a permanent ban of the address holds every account that comes from it.
   @Test
   void addressBanHoldsEveryAccountOnTheAddress() throws Exception {
      seen("Steve", "10.0.0.5");
      Player alex = seen("Alex", "10.0.0.5");
      this.command.dispatch(this.host.console(), new String[]{"Steve", "token1"}, "ban");
      assertTrue(this.events.poll(5, TimeUnit.SECONDS).startsWith("added ban"));
      assertTrue(loginAllowed(alex));

      this.command.dispatch(this.host.console(), new String[]{"10.0.0.5", "token2"}, "ipban");
      assertEquals("added ban null permanent", this.events.poll(5, TimeUnit.SECONDS));
      assertFalse(loginAllowed(alex));
   }

   // A ban given by a player keeps that player's row (name, uuid, address), as a login keeps one: the record names its giver by uuid.
   @Test
   void banKeepsTheRowOfThePlayerWhoGaveIt() throws Exception {
      seen("Steve", "10.0.0.5");
      Player mod = this.host.join("Mod", "10.0.0.9", "*");
      this.command.dispatch(this.host.sender(mod), new String[]{"Steve", "-s", "spam", "token1"}, "ban");
      assertTrue(this.events.poll(5, TimeUnit.SECONDS).startsWith("added ban"));
      PlayerRecord row = null;
      for (int i = 0; row == null && i < 50; i++) {
         Thread.sleep(100L);
         try (DatabaseConnection session = this.host.component(DatabaseManager.class).openSession(false)) {
            row = session.lookup("Mod");
         }
      }
      assertEquals(mod.getUniqueId() + " 10.0.0.9", row == null ? null : row.getUuid() + " " + row.getAddress());
   }

   // Within the configured cooldown the target's ban in force refuses another one, whoever gave the first.
   @Test
   void banWithinTheCooldownIsRefused() throws Exception {
      Player steve = seen("Steve", "10.0.0.5");
      Sender mod = this.host.sender(this.host.join("Mod", "10.0.0.9"));
      // A limit every sender falls under (its key is the hidden default key, "" here): one hour between two bans.
      this.host.component(PluginBootstrap.class).getConfig().getBanRecords().add(new BoundTriple("", new LongPair(0L, 0L), new Endpoint(3_600_000L, 0L, 0L, 0L)));
      this.command.dispatch(this.host.console(), new String[]{"Steve", "spam", "token1"}, "ban");
      assertTrue(this.events.poll(5, TimeUnit.SECONDS).startsWith("added ban"));

      this.command.dispatch(mod, new String[]{"Steve", "again", "token1"}, "ban");
      assertNull(this.events.poll(1, TimeUnit.SECONDS));
      try (DatabaseConnection session = this.host.component(DatabaseManager.class).openSession(false)) {
         assertEquals(1, session.findAll(steve.getUniqueId().toString(), null, PunishmentType.BAN, null, false, 0).size());
      }
   }

   // A ban holds on every server unless its giver names one: given by a player standing on one server, it refuses the target on another.
   @Test
   void banByAPlayerOnOneServerHoldsOnAnother() throws Exception {
      Player steve = seen("Steve", "10.0.0.5");
      Player mod = this.host.join("Mod", "10.0.0.9", "*");
      mod.setCurrentServer(this.host.server("survival"));
      this.command.dispatch(this.host.sender(mod), new String[]{"Steve", "spam", "token1"}, "ban");
      assertTrue(this.events.poll(5, TimeUnit.SECONDS).startsWith("added ban"));
      assertFalse(loginAllowed(steve));
   }

   // A mute the sender gives for one server blocks the player's chat on that server of the proxy, as the chat listener reads it.
   @Test
   void muteForOneServerBlocksChatThere() throws Exception {
      Player alex = seen("Alex", "10.0.0.6");
      alex.setCurrentServer(this.host.server("survival"));
      this.command.dispatch(this.host.console(), new String[]{"Alex", "@survival", "spam", "token3"}, "mute");
      assertTrue(this.events.poll(5, TimeUnit.SECONDS).startsWith("added mute"));
      boolean blocked = false;
      // The held mutes are read off the main thread at the first check: the check is asked again until they are there.
      for (int i = 0; !blocked && i < 50; i++) {
         Thread.sleep(100L);
         blocked = !this.host.proxy.getEventManager().fire(new PlayerChatEvent(alex, "hi")).join().getResult().isAllowed();
      }
      assertTrue(blocked);
   }

   // A ban of an online player disconnects that player with the kick text; the public notice is told once to a
   // bystander and once to the player who gave it, a silent one to no bystander.
   @Test
   void banOfAnOnlinePlayerKicksItAndIsToldOnceEach() throws Exception {
      Player cheater = seen("Cheater", "10.0.0.5");
      Player bob = seen("Bob", "10.0.0.7");
      Player bystander = this.host.join("Carl", "10.0.0.8");
      Player mod = this.host.join("Mod", "10.0.0.9", "*");
      this.command.dispatch(this.host.console(), new String[]{"Bob", "-s", "quiet", "token1"}, "ban");
      assertTrue(this.events.poll(5, TimeUnit.SECONDS).startsWith("added ban"));
      this.command.dispatch(this.host.sender(mod), new String[]{"Cheater", "flying", "token1"}, "ban");
      assertTrue(this.events.poll(5, TimeUnit.SECONDS).startsWith("added ban"));
      Thread.sleep(500L);
      assertEquals("§cYou are banned", cheater.getDisconnectReason().map(LegacyComponentSerializer.legacySection()::serialize).orElse(null));
      assertTrue(bob.getDisconnectReason().isPresent());
      assertFalse(loginAllowed(cheater, "lobby"));
      assertEquals("banned", TestHost.told(bystander));
      assertEquals("banned", TestHost.told(mod));
   }

   // A ban for one server kicks its target only there: a player standing on another stays connected, and is refused on that one.
   @Test
   void banForOneServerLeavesThePlayerOnAnotherConnected() throws Exception {
      Player steve = seen("Steve", "10.0.0.5");
      steve.setCurrentServer(this.host.server("lobby"));
      this.command.dispatch(this.host.console(), new String[]{"Steve", "@survival", "spam", "token1"}, "ban");
      assertTrue(this.events.poll(5, TimeUnit.SECONDS).startsWith("added ban"));
      assertTrue(steve.isActive());
      assertTrue(loginAllowed(steve, "lobby"));
      assertFalse(loginAllowed(steve, "survival"));
   }

   // A ban written as the importers write theirs (Importer) is lifted by the revoke, which fires entry-removed.
   @Test
   void revokeOfAnImportedBanFiresEntryRemoved() throws Exception {
      Player steve = seen("Steve", "10.0.0.5");
      String uuid = steve.getUniqueId().toString();
      try (DatabaseConnection session = this.host.component(DatabaseManager.class).openSession(false)) {
         session.insert(new Punishment(PunishmentType.BAN, uuid, "10.0.0.5", "imported", "console", "Console", "", null, 1000L, -1L, (byte) -1, false, true, true, 0L, 16384, null));
      }
      assertFalse(loginAllowed(steve));
      this.command.dispatch(this.host.console(), new String[]{"Steve", "token6"}, "unban");
      assertEquals("removed ban " + uuid, this.events.poll(5, TimeUnit.SECONDS));
      assertTrue(loginAllowed(steve));
   }
}
