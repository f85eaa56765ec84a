package welsara;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

// The table work of the database component as a session sees it: whether a rebuild of the tables runs, and
// when the next pass is due.
final class Schedule extends PluginComponent {
   private final AtomicBoolean running = new AtomicBoolean();
   private volatile long next;

   @Override
   public void enable() {
   }

   final boolean isRunning() {
      return this.running.get();
   }

   final void setNext(long time) {
      this.next = time;
   }

   // The rebuild of the table begins (BroadcastAction, after counting it): busy until update has built the tables;
   // the table is put in place as SyncTaskAction's addRule does.
   final void reset(@NotNull Rule rule) {
      this.running.set(true);
      ((Database2) this.plugin.getModule(Database2.class)).addRule(rule);
   }

   // Builds the tables again (Database2.createTables: the punishment tables and their indexes, the extra tables,
   // the information schema), timed from startTime, and ends the rebuild.
   final void update(long startTime, boolean indexes, boolean extras, boolean informationSchema) {
      try {
         ((Database2) this.plugin.getModule(Database2.class)).createTables(startTime, indexes, extras, informationSchema);
      } finally {
         this.running.set(false);
      }
   }

   public Schedule(@NotNull PluginHooks plugin) {
      super(plugin);
   }
}
