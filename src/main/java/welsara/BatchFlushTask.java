/*
 * Drains a bounded queue of PlayerInfo entries into the database on a fixed schedule, with each
 * batch sized by how full the queue is. Producers add entries through getQueue, and enable
 * schedules run with INTERVAL as both delay and period. Each run claims the running flag and opens
 * one session, which it places in the database's connection holder. It writes up to the batch
 * size, then closes the session and clears the holder. Connection-level SQL errors are dropped so
 * the next run retries; other failures go to the database's handler.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class BatchFlushTask extends PluginComponent implements Runnable {
    protected static final LogSink logger;

    @NotNull
    private final AtomicBoolean running;

    protected static final long INTERVAL;
    protected static final int QUEUE_CAPACITY;

    @Override
    public void run() {
        try {
            if (running.compareAndSet(false, true)) {
                DatabaseManager database = (DatabaseManager) this.plugin.getModule(DatabaseManager.class);

                try {
                    int load;
                    // Backlog level from the queue size: 1024 or more gives 3, 512 gives 2, 256
                    // gives 1, and anything less gives 0. The size is read anew in each test, so
                    // concurrent adds can change it between checks.
                    if (this.getQueue().size() >= 1024) {
                        load = 3;
                    } else if (this.getQueue().size() >= 512) {
                        load = 2;
                    } else if (this.getQueue().size() >= 256) {
                        load = 1;
                    } else {
                        load = 0;
                    }

                    int limit;
                    // Maps the level to the most entries written this run. For example, 300 queued
                    // gives level 1 and 60 writes, while 1500 queued gives level 3 and 512.
                    switch (load) {
                        case 0:
                            limit = 40;
                            break;
                        case 1:
                            limit = 60;
                            break;
                        case 2:
                            limit = 256;
                            break;
                        case 3:
                            limit = 512;
                            break;
                        default:
                            ((Number) (Object) Errors.noBranchMatched()).intValue();
                            throw null;
                    }

                    int batchSize = limit;
                    // When the database asks for single writes (queried with its default argument)
                    // and the backlog is light, only one entry is written per run.
                    if (DatabaseManager.useSingleWrites$default(database, 0, 1, null) && load == 0) {
                        batchSize = 1;
                    }

                    try {
                        DatabaseConnection connection = database.openSession(false);
                        database.getConnectionHolder().set(connection);
                        Closeable closeable = connection;
                        Throwable error = null;

                        try {
                            DatabaseConnection session = (DatabaseConnection) closeable;
                            int count = 1;
                            int last = batchSize;
                            // Stops when the queue is empty or count reaches batchSize; with
                            // batchSize 60 and 25 entries queued, 25 are written and the loop ends
                            // on the null poll.
                            if (count <= last) {
                                while (true) {
                                    PlayerInfo entry = (PlayerInfo) this.queue.poll();
                                    if (entry == null) {
                                        break;
                                    }

                                    // Persist the entry; mask 8 leaves the last flag at its default
                                    DatabaseConnection.writeEntry$default(session, entry.getFirst(), entry.getSecondValue(), entry.getThird(), false, 8, null);

                                    if (count == last) {
                                        break;
                                    }

                                    ++count;
                                }
                            }
                        } catch (Throwable t) {
                            error = t;
                            throw t;
                        } finally {
                            Closeables.closeFinally(closeable, error);
                        }
                    } catch (SQLException e) {
                        // Connection errors are swallowed, so entries not yet polled stay queued
                        // for the next run.
                        if (!database.isConnectionError(e)) {
                            throw e;
                        }
                    } finally {
                        // Cleared even on failure, so a later use of the holder on this thread
                        // does not find this session.
                        database.getConnectionHolder().remove();
                    }
                } catch (Exception e) {
                    // An interrupt ends the run quietly without calling the handler; the finally
                    // block still releases the flag.
                    if (e instanceof InterruptedException) {
                        return;
                    }

                    database.handleException(e);
                } finally {
                    this.running.set(false);
                }

            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Live queue shared with producers; its fixed capacity caps how many entries can wait.
     */
    public final ArrayBlockingQueue getQueue() {
        return this.queue;
    }

    static {
        INTERVAL = 64L;
        QUEUE_CAPACITY = 2048;
        logger = new LogSink(null);
    }


    @NotNull
    private final ArrayBlockingQueue queue;

    @Override
    public void enable() {
        this.plugin.scheduleDelayed(this, INTERVAL, INTERVAL);
    }

    @Override
    public void disable() {
        this.reload();
        this.enable();
    }

    public BatchFlushTask(@NotNull PluginHooks plugin) {
        super(plugin);
        this.queue = new ArrayBlockingQueue(QUEUE_CAPACITY);
        this.running = new AtomicBoolean();
    }

    /**
     * The cast to T is unchecked under erasure, so any throwable, checked or not, leaves without a
     * throws clause; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
