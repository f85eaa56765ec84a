// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.scheduler;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs plug-in tasks, once or repeatedly, on a ScheduledExecutorService. */
public final class Scheduler {
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "velocity-scheduler");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<ScheduledTask> tasks = ConcurrentHashMap.newKeySet();

    /**
     * No null checks here, unlike Velocity, which rejects a null plug-in or runnable at once.
     */
    public TaskBuilder buildTask(Object plugin, Runnable runnable) {
        return new TaskBuilder(plugin, runnable);
    }

    /** Tasks of this plug-in that are still scheduled. */
    public Collection<ScheduledTask> tasksByPlugin(Object plugin) {
        return tasks.stream().filter(task -> task.plugin() == plugin).toList();
    }

    /** Host side: cancels every task and stops the threads. */
    public void shutdown() {
        List.copyOf(tasks).forEach(ScheduledTask::cancel);
        executor.shutdownNow();
    }

    void forget(ScheduledTask task) {
        tasks.remove(task);
    }

    public final class TaskBuilder {
        private final Object plugin;
        private final Runnable runnable;
        private long delayMillis;
        private long repeatMillis;

        private TaskBuilder(Object plugin, Runnable runnable) {
            this.plugin = plugin;
            this.runnable = runnable;
        }

        public TaskBuilder delay(long time, TimeUnit unit) {
            delayMillis = unit.toMillis(time);
            return this;
        }

        public TaskBuilder repeat(long time, TimeUnit unit) {
            repeatMillis = unit.toMillis(time);
            return this;
        }

        public ScheduledTask schedule() {
            ScheduledTask task = new ScheduledTask(plugin, runnable, repeatMillis > 0, Scheduler.this);
            tasks.add(task);
            task.setFuture(repeatMillis > 0
                    ? executor.scheduleAtFixedRate(task::run, delayMillis, repeatMillis, TimeUnit.MILLISECONDS)
                    : executor.schedule(task::run, delayMillis, TimeUnit.MILLISECONDS));
            return task;
        }
    }
}
