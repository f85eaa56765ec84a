package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velocitypowered.api.event.player.ServerPreConnectEvent;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import welsara.api.Entry;
import welsara.api.Events;

// The rules the punishment jobs rest on, through the classes that apply them.
class PunishmentRulesTest {
   private static Punishment record(PunishmentType type) {
      return new Punishment(type, "uuid-1", "10.0.0.1", "spam", "actor-1", "Target", "origin", "lobby", 1000L, 5000L, (byte) -1, false, true, false, 0L, 0, null);
   }

   // The cooldown limits are tried shortest first for the new punishment's type (checkDuplicatePunishment).
   @Test
   void cooldownLimitsOrderByTheDurationOfTheRecordsType() {
      BoundTriple strict = new BoundTriple("strict", new LongPair(0L, 0L), new Endpoint(900L, 10L, 0L, 0L));
      BoundTriple loose = new BoundTriple("loose", new LongPair(0L, 0L), new Endpoint(100L, 50L, 0L, 0L));
      List<BoundTriple> limits = new ArrayList<>(List.of(strict, loose));
      limits.sort(new DuplicateCheckComparator(null, record(PunishmentType.BAN), null));
      assertEquals(List.of(loose, strict), limits);
      limits.sort(new DuplicateCheckComparator(null, record(PunishmentType.MUTE), null));
      assertEquals(List.of(strict, loose), limits);
      assertEquals(0L, strict.getDestination().durationFor(record(PunishmentType.KICK)));
   }

   // Durations typed in commands: units add up, anything else falls back to the given default.
   @Test
   void durationsParseAndFormat() {
      assertEquals(129_600_000.0, Numbers.DURATION.parse("1d12h", -1.0));
      assertEquals(-1.0, Numbers.DURATION.parse("12x", -1.0));
      assertEquals(-1.0, Numbers.DURATION.parse("h", -1.0));
      assertEquals("1d 12h", Numbers.DURATION.format(129_600_000L));
   }

   // The small helpers under the jobs: a stepped range stops at its last step, a list grows from no room, a coin
   // comes up both ways.
   @Test
   void stepsListsAndCoins() {
      IntRangeIterator range = new IntRangeIterator(0, 5, 2);
      List<Integer> steps = new ArrayList<>();
      while (range.hasNext() && steps.size() < 5) {
         steps.add(range.nextValue());
      }
      assertEquals(List.of(0, 2, 4), steps);
      TypedArrayList list = new TypedArrayList(String.class, 0);
      list.add("a");
      assertEquals("a", list.get(0));
      XorShiftRandom random = new XorShiftRandom(1L);
      assertEquals(2L, java.util.stream.IntStream.range(0, 20).mapToObj(i -> random.nextBoolean()).distinct().count());
   }

   // A kick waiting for its target (PunishCommand queues it; its licence check keeps it from running here) runs once the
   // target is found after the login check, on the join timer.
   @Test
   void pendingKickRunsWhenItsTargetLogsIn() throws Exception {
      try (TestHost host = new TestHost(java.nio.file.Files.createTempDirectory("pending"))) {
         CompletableFuture<String> ran = new CompletableFuture<>();
         host.component(PendingPunishments.class).enqueue(new PendingAction() {
            public String getTarget() { return "Steve"; }
            public Sender getSender() { return null; }
            public void run() { ran.complete(getTarget()); }
         });
         com.velocitypowered.api.proxy.Player steve = host.join("steve", "10.0.0.1");
         RegisteredServer lobby = host.server("lobby");
         host.component(Settings.class).loginHandler.handlePunishment(new ServerPreConnectEvent(steve, lobby));
         assertEquals("Steve", ran.get(10, TimeUnit.SECONDS));
         assertNull(host.component(PendingPunishments.class).take("steve"));
      }
   }

   // An issued punishment reaches the API listeners as an entry (EventDispatcher, J46).
   @Test
   void apiListenerReceivesAddedEntry() throws Exception {
      EventsImpl events = new EventsImpl();
      Events.setInstance(events);
      CompletableFuture<Entry> added = new CompletableFuture<>();
      events.getListeners().add(new Events.Listener() {
         public void broadcastSent(String message, String permission) { }
         public void entryAdded(Entry entry) { added.complete(entry); }
         public void entryRemoved(Entry entry) { }
      });
      com.velocitypowered.api.proxy.ProxyServer proxy = new com.velocitypowered.api.proxy.ProxyServer();
      VelocityPlugin plugin = (VelocityPlugin) proxy.getPluginManager().loadPlugin(VelocityPlugin.class, java.nio.file.Files.createTempDirectory("api")).getInstance().orElseThrow();
      Punishment ban = record(PunishmentType.BAN);
      ban.setReason("spam");
      EventDispatcher.INSTANCE.dispatchAdded(plugin, ban);
      Entry entry = added.get(5, TimeUnit.SECONDS);
      assertEquals("ban", entry.getType());
      assertEquals("uuid-1", entry.getUuid());
      assertEquals("spam", entry.getReason());
      assertEquals(5000L, entry.getUntil());
      assertTrue(entry.isEnabled());
      proxy.shutdown();
   }
}
