package welsara;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.SQLTransientConnectionException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import welsara.api.Database;

import org.jetbrains.annotations.NotNull;

/**
 * Database access utility.
 */
final class Database2 extends PluginComponent {

    private final ThreadLocal connectionHolder = new ThreadLocal<>();
    private ConnectionHolder connection;
    private AtomicBoolean closing = new AtomicBoolean();
    private final LazyValue2 coreLazy = LazyFactory.of(new CoreSupplier(this));
    private final LazyValue2 serviceLazy = LazyFactory.of(new ServiceSupplier(this));
    private long timestamp2;
    private LockHandle currentEntry;
    private LockHandle[] entries;
    private AtomicLong counter;
    private boolean active;
    private boolean enabled;
    private byte state;
    private long timestamp;
    private String tablePrefix;
    protected static final int MODE;
    private static final String LABEL;
    private static String[] strings;

    /**
     * Flushes queued entries to the database and closes the connection pool.
     */
    @Override
    public void reload() {
        try {
            BatchFlushTask batchFlush = (BatchFlushTask) plugin.findHandler(BatchFlushTask.class);
            if (!batchFlush.getQueue().isEmpty()) {
                /*
                 * Attempt to push queued entries to database
                 */
                try (DatabaseConnection conn = requireConnection(true)) {
                    // The open connection is parked in the thread-local so work on this thread
                    // during the flush reuses it; the finally block removes it so it never
                    // outlives this connection.
                    getConnectionHolder().set(conn);
                    for (MessageTarget entry : batchFlush.getQueue()) {
                        DatabaseConnection.updateEntry$default(conn, entry.getFirst(), entry.getSecondValue(),
                                entry.getThird(), false, 8, null);
                    }
                } catch (SQLException e) {
                    // Connection failures during the final flush are swallowed so the pool still
                    // gets closed; any other SQL error is rethrown.
                    if (!isConnectionError(e)) {
                        throw e;
                    }
                } finally {
                    getConnectionHolder().remove();
                }
            }
            closing.set(false);
            ConnectionHolder connection = this.connection;
            if (connection != null) {
                connection.close();
            }
            // The field is cleared so the closed holder cannot be read from it again.
            this.connection = null;
        } catch (Throwable t) {
            // Any failure leaves through sneakyThrow, including checked ones; if the flush throws
            // first, the pool is not closed.
            throw sneakyThrow(t);
        }
    }

    private final void logConnectionState() {
        int threadLimit = ((PluginBootstrap) plugin.findHandler(PluginBootstrap.class)).getConfig().getMaxConnections();
        ConnectionHolder pool = getPool();
        Lifecycle lifecycle;
        int activeConnections;
        // A missing pool or lifecycle counts as zero active connections.
        if (pool != null && (lifecycle = pool.getLifecycle()) != null) {
            activeConnections = lifecycle.getLimit();
        } else {
            activeConnections = 0;
        }
        Database database = Database.get();
        if (database == null) {
            throw new NullPointerException(strings[128]);
        }
        int statementLimit = ((SqlBanDatabase) database).getStatementCount();
        LazyValue2 openConnectionsLazy = LazyFactory.of(new EntrySupplier(this));
        plugin.getLogger().severe(strings[129] + activeConnections + strings[130] + threadLimit);
        // Further detail is logged only when the statement count is positive.
        if (statementLimit > 0) {
            plugin.getLogger().severe(strings[132] + statementLimit + strings[133]);
            plugin.getLogger().severe(strings[135] + threadLimit + strings[136]);
            // The open connection list is only computed when this branch runs.
            Collection openConnections = (Collection) openConnectionsLazy.getValue();
            if (!openConnections.isEmpty()) {
                String joined = ((Collection<?>) openConnectionsLazy.getValue()).stream()
                        .map(String::valueOf)
                        .collect(Collectors.joining(strings[139]));
                plugin.getLogger().severe(strings[138] + joined + ']');
            }
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getSessionInfo() {
        // The current entry is preferred, and the configured URL is the fallback when there is
        // none.
        LockHandle entry = this.currentEntry;
        if (entry != null) {
            return entry.toString();
        } else {
            return this.getCore().getConfig().getUrl();
        }
    }

    public final String getDescription() {
        return this.tablePrefix;
    }

    public final void setState(byte state) {
        this.state = state;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp2 = timestamp;
        PluginBootstrap core = this.getCore();
        // The timestamp is logged only at level 10.
        if (core.isAtLevel((byte) 10)) {
            core.logInfo(strings[0] + timestamp + strings[1]);
        }
    }

    /**
     * Generic exception handler.
     *
     * Checks for network problems and alerts the user.
     *
     * @param thrown The error.
     */
    public final void handleException(@NotNull Throwable thrown) {
        PluginBootstrap core = (PluginBootstrap) plugin.findHandler(PluginBootstrap.class);
        // A silent exception is ignored only when both error values match.
        if (thrown instanceof SilentException && Objects.equals(Errors.get(core), Message.get(core, false, true))) {
            return;
        } else if (thrown instanceof OutOfMemoryError) {
            thrown.printStackTrace();
            return;
        }

        // While the plugin is disabled, its logger is not used and only the raw trace is printed.
        if (this.plugin.isEnabled()) {
            try {
                StringWriter trace = new StringWriter();
                thrown.printStackTrace(new PrintWriter(trace));
                String message = trace.toString();
                if (thrown instanceof SQLException) {
                    this.plugin.getLogger().severe(strings[100]);
                    String driver = core.getConfig().getDriver();
                    ResourceWriter writer = this.plugin.getSettings();
                    Throwable error = writer.getError();
                    int retries = core.getConfig().getMaxConnections();
                    // Warns when the configured maximum is below 5.
                    if (retries < 5) {
                        this.plugin.getLogger().warning(strings[103] + retries + strings[104]);
                    }

                    if (thrown instanceof SQLTransientConnectionException) {
                        ConnectionHolder pool = getPool();
                        Lifecycle lifecycle;
                        int allocated;
                        if (pool != null && (lifecycle = pool.getLifecycle()) != null) {
                            allocated = lifecycle.getLimit();
                        } else {
                            allocated = 0;
                        }
                        // For example, with a maximum of 10, the state is dumped once 9 or more
                        // connections are allocated.
                        if (allocated >= (retries - 1)) {
                            logConnectionState();
                        }
                    }

                    // Either pair of markers found together in the trace disables the database.
                    if (message.contains(strings[106]) && message.contains(strings[107])
                            || message.contains(strings[108]) && message.contains(strings[109])) {
                        disable2();
                    }

                    // A stored settings error takes precedence over the driver-specific hint.
                    if (error != null) {
                        this.plugin.getLogger().severe(strings[110]);
                    } else if ((Objects.equals(driver, strings[112]) || Objects.equals(driver, strings[113]))
                            && message.contains(strings[114])) {
                        this.plugin.getLogger().severe(strings[115]);
                    }
                }

                this.logMultiLine(message);
            } catch (Throwable handlerError) {
                this.plugin.getLogger().severe(strings[117]);
                handlerError.printStackTrace();
                this.plugin.getLogger().severe(strings[119]);
                thrown.printStackTrace();
            }

        } else {
            thrown.printStackTrace();
        }
    }

    private final void runStatements(Statement stmt) {
        String[] indexes = {strings[684], strings[685], strings[686], strings[687], strings[688], strings[689],
                strings[690], strings[691], strings[692]};
        String[] fastIndexes = {strings[693], strings[694], strings[695]};
        // Rules with indexes get all nine statements, while STANDARD without indexes gets the
        // three fast ones; other rules get none.
        for (Rule rule : Rule.all()) {
            if (rule.hasIndexes()) {
                this.createIndexes(indexes, stmt, rule);
            } else if (rule == Rule.STANDARD) {
                this.createIndexes(fastIndexes, stmt, rule);
            }
        }
    }
}
