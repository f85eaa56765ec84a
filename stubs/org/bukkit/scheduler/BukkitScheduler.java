// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

/**
 * Sync tasks run one after another on the server's main thread, async ones on a pool;
 * delays and periods are in ticks of 50 ms.
 */
public final class BukkitScheduler {
   private static final long TICK_MILLIS = 50L;
   private final AtomicInteger ids = new AtomicInteger();
   private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
   private volatile Thread mainThread;
   private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(r -> {
      Thread thread = new Thread(r, "Server thread");
      thread.setDaemon(true);
      // The main thread only exists once the first sync job is submitted, so isPrimaryThread is
      // false on every thread before that; in Bukkit the server thread runs from startup.
      this.mainThread = thread;
      return thread;
   });
   private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
      Thread thread = new Thread(r, "Scheduler timer");
      thread.setDaemon(true);
      return thread;
   });
   private final ExecutorService async = Executors.newCachedThreadPool(r -> {
      Thread thread = new Thread(r, "Scheduler async");
      thread.setDaemon(true);
      return thread;
   });

   public boolean isPrimaryThread() {
      return Thread.currentThread() == this.mainThread;
   }

   public BukkitTask runTask(Plugin plugin, Runnable task) {
      return this.runTaskLater(plugin, task, 0L);
   }

   public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
      return this.schedule(plugin, task, true, delay, -1L);
   }

   public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
      // A period of zero or below becomes 1 tick here; in Bukkit only zero becomes 1, and a
      // negative period runs the task once.
      return this.schedule(plugin, task, true, delay, Math.max(1L, period));
   }

   public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
      return this.schedule(plugin, task, false, 0L, -1L);
   }

   public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
      return this.schedule(plugin, task, false, delay, -1L);
   }

   public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
      return this.schedule(plugin, task, false, delay, Math.max(1L, period));
   }

   /** Runs the callable on the main thread; the future gives its result. */
   public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
      checkPlugin(plugin);
      return this.main.submit(task);
   }

   public void cancelTask(int taskId) {
      Task task = this.tasks.get(taskId);
      if (task != null) {
         task.cancel();
      }
   }

   public void cancelTasks(Plugin plugin) {
      for (Task task : this.tasks.values()) {
         if (task.owner == plugin) {
            task.cancel();
         }
      }
   }

   public boolean isQueued(int taskId) {
      return this.tasks.containsKey(taskId);
   }

   /** Stops the threads (server shutdown). */
   public void shutdown() {
      for (Task task : this.tasks.values()) {
         task.cancel();
      }
      this.timer.shutdownNow();
      this.main.shutdown();
      this.async.shutdown();
   }

   private static void checkPlugin(Plugin plugin) {
      if (plugin == null) {
         throw new IllegalArgumentException("Plugin cannot be null");
      }
      if (!plugin.isEnabled()) {
         // Bukkit throws IllegalPluginAccessException here instead of IllegalStateException.
         throw new IllegalStateException("Plugin attempted to register task while disabled");
      }
   }

   private BukkitTask schedule(Plugin plugin, Runnable runnable, boolean sync, long delay, long period) {
      checkPlugin(plugin);
      if (runnable == null) {
         throw new IllegalArgumentException("Task cannot be null");
      }
      Task task = new Task(this.ids.incrementAndGet(), plugin, runnable, sync, period > 0L);
      this.tasks.put(task.id, task);
      long start = Math.max(0L, delay) * TICK_MILLIS;
      if (period > 0L) {
         task.future = this.timer.scheduleAtFixedRate(task::dispatch, start, period * TICK_MILLIS, TimeUnit.MILLISECONDS);
      } else {
         task.future = this.timer.schedule(task::dispatch, start, TimeUnit.MILLISECONDS);
      }
      return task;
   }

   private final class Task implements BukkitTask {
      final int id;
      final Plugin owner;
      final Runnable runnable;
      final boolean sync;
      final boolean repeating;
      volatile boolean cancelled;
      volatile ScheduledFuture<?> future;

      Task(int id, Plugin owner, Runnable runnable, boolean sync, boolean repeating) {
         this.id = id;
         this.owner = owner;
         this.runnable = runnable;
         this.sync = sync;
         this.repeating = repeating;
      }

      void dispatch() {
         if (this.cancelled) {
            return;
         }
         (this.sync ? BukkitScheduler.this.main : BukkitScheduler.this.async).execute(this::runOnce);
      }

      private void runOnce() {
         if (this.cancelled) {
            return;
         }
         try {
            this.runnable.run();
         } catch (Throwable e) {
            this.owner.getLogger().log(java.util.logging.Level.WARNING, "Task #" + this.id + " for " + this.owner.getName() + " generated an exception", e);
         } finally {
            if (!this.repeating) {
               BukkitScheduler.this.tasks.remove(this.id);
            }
         }
      }

      @Override
      public int getTaskId() {
         return this.id;
      }

      @Override
      public Plugin getOwner() {
         return this.owner;
      }

      @Override
      public boolean isSync() {
         return this.sync;
      }

      @Override
      public boolean isCancelled() {
         return this.cancelled;
      }

      @Override
      public void cancel() {
         this.cancelled = true;
         ScheduledFuture<?> f = this.future;
         if (f != null) {
            f.cancel(false);
         }
         BukkitScheduler.this.tasks.remove(this.id);
      }
   }
}
