package welsara;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

// The sync schedule: when the next sync is due, whether one runs now, and how far each table has been read.
final class Schedule extends PluginComponent {
   private final AtomicBoolean running = new AtomicBoolean();
   private final Map<Rule, Long> positions = new EnumMap<>(Rule.class);
   private volatile long next;
   private volatile long lastUpdate;

   @Override
   public void enable() {
   }

   final boolean isRunning() {
      return this.running.get();
   }

   final void setNext(long time) {
      this.next = time;
   }

   // The table is read again from its first row.
   final synchronized void reset(@NotNull Rule rule) {
      this.positions.put(rule, 0L);
   }

   // Called when a sync ends (BroadcastAction): the time it ended, whether it completed, and whether one still runs.
   final void update(long nanoTime, boolean completed, boolean stillRunning, boolean failed) {
      if (completed && !failed) {
         this.lastUpdate = nanoTime;
      }
      this.running.set(stillRunning);
   }

   public Schedule(@NotNull PluginHooks plugin) {
      super(plugin);
   }
}
