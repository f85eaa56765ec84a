// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
   private BukkitTask task;

   public synchronized void cancel() {
      if (this.task == null) {
         throw new IllegalStateException("Not scheduled yet");
      }
      this.task.cancel();
   }

   public synchronized boolean isCancelled() {
      return this.task != null && this.task.isCancelled();
   }

   public synchronized BukkitTask runTask(Plugin plugin) {
      return this.setup(Bukkit.getScheduler().runTask(plugin, this));
   }

   public synchronized BukkitTask runTaskAsynchronously(Plugin plugin) {
      return this.setup(Bukkit.getScheduler().runTaskAsynchronously(plugin, this));
   }

   public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
      return this.setup(Bukkit.getScheduler().runTaskLater(plugin, this, delay));
   }

   public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
      return this.setup(Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period));
   }

   private BukkitTask setup(BukkitTask task) {
      // The scheduler has already queued the task when this throws, whereas Bukkit checks before
      // scheduling.
      if (this.task != null) {
         throw new IllegalStateException("Already scheduled as " + this.task.getTaskId());
      }
      this.task = task;
      return task;
   }
}
