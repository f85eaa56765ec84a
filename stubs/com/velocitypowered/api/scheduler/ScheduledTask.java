// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.scheduler;

import java.util.concurrent.Future;

/** A task handed to the Scheduler; cancel() stops it. */
public final class ScheduledTask {
    private final Object plugin;
    private final Runnable runnable;
    private final boolean repeating;
    private final Scheduler scheduler;
    private TaskStatus status = TaskStatus.SCHEDULED;
    private Future<?> future;

    /**
     * Built only by Scheduler.TaskBuilder.schedule(); in Velocity ScheduledTask is an interface,
     * not a concrete class.
     */
    ScheduledTask(Object plugin, Runnable runnable, boolean repeating, Scheduler scheduler) {
        this.plugin = plugin;
        this.runnable = runnable;
        this.repeating = repeating;
        this.scheduler = scheduler;
    }

    public Object plugin() {
        return plugin;
    }

    public synchronized TaskStatus status() {
        return status;
    }

    public void cancel() {
        Future<?> toCancel;
        synchronized (this) {
            if (status != TaskStatus.SCHEDULED) return;
            status = TaskStatus.CANCELLED;
            toCancel = future;
        }
        if (toCancel != null) toCancel.cancel(false);
        scheduler.forget(this);
    }

    synchronized void setFuture(Future<?> future) {
        this.future = future;
        if (status != TaskStatus.SCHEDULED) future.cancel(false);
    }

    void run() {
        if (status() != TaskStatus.SCHEDULED) return;
        try {
            runnable.run();
        } catch (Throwable t) {
            System.err.println("Task of " + plugin + " failed");
            t.printStackTrace();
        }
        if (!repeating) {
            synchronized (this) {
                if (status == TaskStatus.SCHEDULED) status = TaskStatus.FINISHED;
            }
            scheduler.forget(this);
        }
    }
}
