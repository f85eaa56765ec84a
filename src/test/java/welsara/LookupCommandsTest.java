package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velocitypowered.api.proxy.Player;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import welsara.api.PlayerProvider;

// The look-up commands run through AbstractCommand.dispatch on the started plug-in, on an H2 store. Stand-ins for three
// hidden strings: the chat-tag marker of JsonMessageFormatter (hidden, every text would contain it and go to the tag parser),
// the server argument's prefix ("@" here) and the word for every server ("*"). A command's usage is the message keyed
// by its hidden name, so every usage is Message.of(""). The start stops before it hands the API its name provider (the
// state file's name is hidden), so the default one is set here. The texts set are put back after each test.
class LookupCommandsTest {
   private final Map<Message, CharSequence> texts = new HashMap<>();
   private TestHost host;
   private Player staff;
   private Player steve;

   @BeforeEach
   void start() throws Exception {
      for (Message message : Message.all()) {
         this.texts.put(message, message.value);
      }
      this.host = new TestHost(Files.createTempDirectory("lookups"));
      PlayerProvider.setInstance(new PlayerProviderImpl(this.host.plugin));
      TestHost.stand(JsonMessageFormatter.class, 6, "\u0000");
      TestHost.stand(Strings.class, 0, "@");
      TestHost.stand(Strings.class, 1, "*");
      for (PunishmentType type : PunishmentType.all()) {
         Message.of(type.name()).value = type.getKeyName();
      }
      Message.of("").value = "usage";
      this.staff = this.host.join("Staff", "10.0.0.9", "*");
      this.steve = this.host.join("Steve", "10.0.0.1", "");
      this.store((c) -> {
         c.save(new PlayerRecord("Staff", this.uuid(this.staff), "10.0.0.9", new Date(3000L)), true);
         c.save(new PlayerRecord("Steve", this.uuid(this.steve), "10.0.0.1", new Date(1000L)), true);
         c.save(new PlayerRecord("Alex", "alex-uuid", "10.0.0.1", new Date(2000L)), true);
      });
   }

   @AfterEach
   void stop() throws Exception {
      TestHost.stand(JsonMessageFormatter.class, 6, "");
      TestHost.stand(Strings.class, 0, "");
      TestHost.stand(Strings.class, 1, "");
      TestHost.stand(Settings.class, 5, "");
      TestHost.stand(ToggleCommand.class, 3, "");
      for (Message message : Message.all()) {
         message.value = this.texts.getOrDefault(message, "");
      }
      this.host.close();
   }


   private interface Rows {
      void write(DatabaseConnection connection) throws Exception;
   }

   private void store(Rows rows) throws Exception {
      try (DatabaseConnection connection = this.host.component(DatabaseManager.class).openSession(true)) {
         rows.write(connection);
      }
   }

   private String uuid(Player player) {
      return this.host.sender(player).getUuid();
   }

   private Punishment punish(DatabaseConnection c, PunishmentType type, String uuid, String ip, boolean ipBased, String actor, String scope, long created) {
      Punishment record = new Punishment(type, uuid, ip, "spam", actor, "Staff", "console", scope, created, 0L, (byte) -1, false, ipBased, true, 0L, 0, null);
      c.insert(record);
      return record;
   }

   // What the player is told by the command, one line a message.
   private String told(Class<? extends AbstractCommand> type, Player player, String... args) {
      int before = player.getMessages().size();
      this.host.command(type).dispatch(this.host.sender(player), args, "x");
      String[] lines = TestHost.told(player).split("\n", -1);
      return player.getMessages().size() == before ? "" : String.join("\n", Arrays.copyOfRange(lines, before, lines.length));
   }

   // The count of a player's records since a cutoff (J5); no player given: the usage, not ERROR.
   @Test
   void durationCountsRecordsSinceTheCutoff() throws Exception {
      Message.DURATION_COUNT.value = "records $";
      this.store((c) -> {
         punish(c, PunishmentType.BAN, this.uuid(this.steve), "10.0.0.1", false, "staff", null, System.currentTimeMillis());
         punish(c, PunishmentType.MUTE, this.uuid(this.steve), "10.0.0.1", false, "staff", null, System.currentTimeMillis() - 172_800_000L);
      });
      assertEquals("records 1", told(DurationCommand.class, this.staff, "Steve", "1", "d"));
      assertEquals("records 2", told(DurationCommand.class, this.staff, "Steve"));
      assertEquals("usage", told(DurationCommand.class, this.staff));
   }

   // The bulk change since a cutoff (J6) lifts the records the count counts, and no older one.
   @Test
   void cutoffChangeLiftsTheRecordsSince() throws Exception {
      Message.UPDATED.value = "updated";
      this.store((c) -> {
         punish(c, PunishmentType.BAN, this.uuid(this.steve), "10.0.0.1", false, "staff", null, System.currentTimeMillis());
         punish(c, PunishmentType.MUTE, this.uuid(this.steve), "10.0.0.1", false, "staff", null, System.currentTimeMillis() - 172_800_000L);
      });
      assertEquals("updated", told(LiftSinceCommand.class, this.staff, "Steve", "1", "d"));
      this.store((c) -> {
         assertNull(c.find(this.uuid(this.steve), null, PunishmentType.BAN, null, true, true));
         assertNotNull(c.find(this.uuid(this.steve), null, PunishmentType.MUTE, null, true, true));
         assertEquals(2L, c.countSince(this.uuid(this.steve), 0L));
      });
   }

   // A player's history (J7): every type; a server argument keeps the records of that server and the unscoped ones.
   @Test
   void historyReadsTheServerArgument() throws Exception {
      this.store((c) -> {
         punish(c, PunishmentType.BAN, this.uuid(this.steve), "10.0.0.1", false, "staff", null, 1000L);
         punish(c, PunishmentType.MUTE, this.uuid(this.steve), "10.0.0.1", false, "staff", "survival", 2000L);
         punish(c, PunishmentType.WARNING, "other", "10.0.0.1", true, "staff", "lobby", 3000L);
      });
      assertEquals("ban\nmute\nwarning", told(BulkCommand.class, this.staff, "Steve"));
      assertEquals("ban\nwarning", told(BulkCommand.class, this.staff, "Steve", "@lobby"));
      assertEquals("usage", told(BulkCommand.class, this.staff));
   }

   // The alt check (J9): the accounts seen on the player's address; an address target lists all its accounts.
   @Test
   void checkListsTheAccountsOnTheAddress() {
      Message.CHECK_HEADER.value = "alts: $";
      Message.RESULT_COUNT.value = "$";
      assertEquals("alts: 1\nAlex", told(CheckCommand.class, this.staff, "Steve"));
      assertEquals("alts: 2\nAlex, Steve", told(CheckCommand.class, this.staff, "10.0.0.1"));
      Message.USAGE.value = "check usage";
      assertEquals("check usage", told(CheckCommand.class, this.staff));
   }

   // Warnings received while offline (J26) are shown 100 ticks after a login (the proxy's server pre-connect), and not
   // again after the next one.
   @Test
   void warningIsShownAtOneLoginNotTheNext() throws Exception {
      Message.JOIN_HEADER.value = "warned";
      this.store((c) -> punish(c, PunishmentType.WARNING, this.uuid(this.steve), "10.0.0.1", false, "staff", null, 1000L));
      this.host.proxy.connect(this.steve, this.host.server("lobby")).join();
      Thread.sleep(6000L);
      assertEquals("warned", TestHost.told(this.steve));
      this.host.proxy.connect(this.steve, this.host.server("lobby")).join();
      Thread.sleep(6000L);
      assertEquals("warned", TestHost.told(this.steve));
   }

   // A staff member's history (J8): the records that staff member issued, of every type.
   @Test
   void staffHistoryListsTheRecordsTheStaffIssued() throws Exception {
      Message.LIST_EMPTY.value = "none";
      this.store((c) -> {
         punish(c, PunishmentType.BAN, this.uuid(this.steve), "10.0.0.1", false, this.uuid(this.staff), null, 1000L);
         punish(c, PunishmentType.KICK, "alex-uuid", "10.0.0.1", false, this.uuid(this.staff), null, 2000L);
         punish(c, PunishmentType.MUTE, "alex-uuid", "10.0.0.1", false, "someone-else", null, 3000L);
      });
      assertEquals("ban\nkick", told(ListBansCommand.class, this.staff, "Staff"));
      assertEquals("none", told(ListBansCommand.class, this.staff, "Steve"));
   }

   // The accounts list (J11): one line for each account on the target's address; the console-only setting is off.
   @Test
   void accountListShowsEachAccount() {
      Message.LIST_HEADER.value = "accounts";
      Message.LIST_ENTRY.value = "$";
      assertEquals("accounts\nAlex\nSteve", told(ListPunishmentsCommand.class, this.staff, "Steve"));
      Message.NO_RECORDS.value = "nobody";
      assertEquals("nobody", told(ListPunishmentsCommand.class, this.staff, "10.9.9.9"));
   }

   // The subscribe toggle (J20) keeps names, the key the chat filter looks recipients up by.
   @Test
   void subscribeToggleIsWhatTheChatFilterReads() {
      Message.SUBSCRIBED.value = "on";
      Message.UNSUBSCRIBED.value = "off";
      assertEquals("on", told(ToggleSubscribeCommand.class, this.steve));
      MessageFilter filter = new MessageFilter(this.host.sender(this.staff), this.host.component(Settings.class).hiddenCommands);
      assertTrue(filter.test(new org.bukkit.entity.Player("Steve", UUID.randomUUID(), new InetSocketAddress("10.0.0.1", 1), null)));
      assertEquals("off", told(ToggleSubscribeCommand.class, this.steve));
      assertEquals(false, filter.test(new org.bukkit.entity.Player("Steve", UUID.randomUUID(), new InetSocketAddress("10.0.0.1", 1), null)));
   }

   // The chat lock toggle tells the state it switched to: the lock on, then off. It tells the staff: the broadcast's word
   // for no one and the sender's placeholder are hidden, as the channel is (stand-ins), and the API it also reaches is set.
   @Test
   void chatLockToggleTellsTheNewState() throws Exception {
      welsara.api.Events.setInstance(new EventsImpl());
      TestHost.stand(Settings.class, 5, "\u0000");
      TestHost.stand(ToggleCommand.class, 3, "\u0000");
      Message.enabledMessage.value = "locked";
      Message.disabledMessage.value = "open";
      assertEquals("locked", told(ToggleCommand.class, this.staff));
      assertTrue(this.host.component(PlayerCache.class).isEnabled());
      assertEquals("open", told(ToggleCommand.class, this.staff));
   }

   // The paged list (J12) counts and reads the same table, from page 0, the last page (the latest records) by default.
   @Test
   void pagedListDefaultsToTheLatestPage() throws Exception {
      Message.HISTORY_HEADER.value = "page";
      this.store((c) -> {
         for (int i = 0; i < 21; i++) {
            punish(c, PunishmentType.HISTORY, this.uuid(this.steve), "10.0.0.1", false, "staff", null, 1000L + i);
         }
         punish(c, PunishmentType.MUTE, this.uuid(this.steve), "10.0.0.1", false, "staff", null, 5000L);
      });
      assertEquals("page\nban", told(HistoryListCommand.class, this.staff));
      assertEquals(21, told(HistoryListCommand.class, this.staff, "0").split("\n").length);
   }

   // Own record (J13): a player sees the records in force on their uuid and the IP records on their address; the console
   // cannot check itself.
   @Test
   void ownRecordForPlayersNotForTheConsole() throws Exception {
      Message.HISTORY_HEADER.value = "yours";
      Message.SELF_CHECK_DENIED.value = "not you";
      this.store((c) -> {
         punish(c, PunishmentType.BAN, this.uuid(this.steve), "10.0.0.1", false, "staff", null, 2000L);
         punish(c, PunishmentType.MUTE, "alex-uuid", "10.0.0.1", true, "staff", null, 1000L);
      });
      assertEquals("yours\nban\nmute", told(ListCommand.class, this.steve));
      List<String> said = new ArrayList<>();
      Sender console = new Sender() {
         public String getName() { return "Console"; }
         public UUID getUniqueId() { return null; }
         public String getIp() { return null; }
         public String getServerName() { return null; }
         public boolean hasPermission(String permission) { return true; }
         public void sendMessage(String message) { said.add(message); }
         public Object getSource() { return this; }
      };
      this.host.command(ListCommand.class).dispatch(console, new String[0], "x");
      assertEquals(List.of("not you"), said);
   }

   // The mute check (J14): by a record's id, and by name through the IP mutes on the player's address.
   @Test
   void muteCheckByIdAndByAddress() throws Exception {
      Message.RECORD_FOUND.value = "muted";
      Message.RECORD_NOT_FOUND.value = "not muted";
      long[] id = new long[1];
      this.store((c) -> id[0] = punish(c, PunishmentType.MUTE, "alex-uuid", "10.0.0.1", true, "staff", null, 1000L).getId());
      assertEquals("muted", told(MuteCheckCommand.class, this.staff, String.valueOf(id[0])));
      assertEquals("muted", told(MuteCheckCommand.class, this.staff, "Steve"));
      assertEquals("not muted", told(MuteCheckCommand.class, this.staff, "Staff"));
      assertEquals("usage", told(MuteCheckCommand.class, this.staff));
   }

   // The status look-up (J16): refused while its setting is off; on, the player's status is shown.
   @Test
   void statusLookup() throws Exception {
      Message.notEnabled.value = "off";
      Message.details.value = "";
      assertEquals("off", told(LookupCommand.class, this.staff, "Steve"));
      Field active = Config.class.getDeclaredField("useCompression");
      active.setAccessible(true);
      active.set(this.host.component(PluginBootstrap.class).getConfig(), true);
      assertEquals("Steve", told(LookupCommand.class, this.staff, "Steve"));
   }

   // The lockdown (J17) takes its server from the server argument, and the rest of the words as its reason.
   @Test
   void lockdownReadsAndRemovesTheServerArgument() {
      told(LockdownCommand.class, this.staff, "@lobby", "maintenance");
      NotificationTask task = this.host.component(Settings.class).broadcastTask;
      assertEquals("lobby", task.getName());
      assertEquals("maintenance", task.getTarget().toString());
      Message.usage.value = "lockdown usage";
      assertEquals("lockdown usage", told(LockdownCommand.class, this.staff, "@lobby"));
   }
}
