package welsara;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

/**
 * Database component that builds the schema and starts syncing. It keeps a connection per thread,
 * and its core and pruner are created lazily on first use.
 */
final class Database2 extends PluginComponent {

    private final ThreadLocal tlConnection = new ThreadLocal();
    private ConnectionHolder ch;
    private AtomicBoolean stopping = new AtomicBoolean();
    private final LazyValue2 core$delegate = LazyFactory.lazy((Supplier2) (new CoreInitializer(this)));
    private final LazyValue2 pruner$delegate = LazyFactory.lazy((Supplier2) (new ServiceSupplier(this)));
    private QueryExecutor query;
    private long startTime;
    private SyncTask currentTask;
    private SyncTask[] tasks;
    private AtomicLong counter;
    private boolean ready;
    private final AtomicBoolean busy;
    private boolean enabled;
    private byte state;
    private long interval;
    private long lastTime;
    private String label;
    protected static final int TIMEOUT_MS;
    private static final String ROW_TYPE_TEXT;
    private static final String ENTRY_TYPE_TEXT;
    private static final String STATEMENT_TYPE_TEXT;
    protected static final DatabaseCompanion Companion;
    private static String[] strings;

    static {
        TIMEOUT_MS = 3000;
        // This must run before the type texts below are built, because they index into strings;
        // otherwise those lines would fail.
        loadStrings();
        Companion = new DatabaseCompanion(null);
        ROW_TYPE_TEXT = strings[725] + QueryRow.class.getName() + strings[726];
        ENTRY_TYPE_TEXT = strings[727] + QueryEntry.class.getName() + strings[728];
        STATEMENT_TYPE_TEXT = strings[729] + StatementWrapper.class.getName() + strings[730];
    }

    /**
     * This delegates to query, which must be assigned before any call.
     */
    public final ResultSet executeQuery(@NotNull StatementWrapper sql) {
        return this.query.query(sql);
    }

    public final ConnectionHolder getPool() {
        return this.ch;
    }

    /**
     * Every Throwable, checked ones included, is passed back out through rethrow$. If
     * getConnection returns null, nothing is created and nothing is logged.
     */
    public final void createTables(long startTime, boolean indexes, boolean extras, boolean informationSchema) {
        try {
            CoreConfig config = getCore().getConfig();
            SqlDialect dialect = getDialect();
            Connection connection = getConnection();
            if (connection != null) {
                // Resources close in reverse order: db first, then the statement, then the
                // connection.
                try (Connection conn = connection;
                     Statement statement = conn.createStatement();
                     DatabaseConnection db = new DatabaseConnection(this.plugin, conn)) {
                    // The schema state is read before any DDL runs, so the repair step further
                    // down sees the state from before this call.
                    boolean schemaReady = checkSchema(db, dialect, false);
                    boolean extraTables = Companion.supportsExtraTables(config.getDatabaseType());
                    if (indexes) {
                        statement.addBatch(buildIndexSql(Table.RECORDS, dialect).toString());
                        statement.addBatch(buildIndexSql(Table.ENTRIES, dialect).toString());
                        statement.addBatch(buildIndexSql(Table.ARCHIVE, dialect).toString());
                        statement.addBatch(buildIndexSql(Table.AUDIT, dialect).toString());
                    }
                    if (extras) {
                        String[] columns = new String[6];
                        String idColumn = strings[378];
                        String driverName = dialect.getDriver().getName();
                        // string switch on the driver name
                        switch (driverName.hashCode()) {
                            case -894935028:
                                if (driverName.equals(strings[379])) {
                                    columns[0] = idColumn + strings[380];
                                    break;
                                }
                            default:
                                columns[0] = idColumn + strings[381];
                                break;
                        }
                        columns[1] = strings[382] + strings[384] + strings[383];
                        // The length is appended as decimal text and closed with ')'. For example,
                        // 16 becomes "16)" between the surrounding pieces.
                        columns[2] = strings[385] + strings[387] + 16 + ')' + strings[386];
                        columns[3] = strings[388] + strings[390] + 36 + ')' + strings[389];
                        columns[4] = strings[391] + strings[393] + 45 + ')' + strings[392];
                        columns[5] = strings[395] + strings[394] + ')';
                        statement.addBatch(SqlText.of(dialect.createTableSql(Table.PLAYERS, columns)).toString());
                    }
                    // The server, message and settings tables are added only when the flag is set
                    // and the configured database type supports extra tables.
                    if (informationSchema && extraTables) {
                        String[] serverColumns = new String[5];
                        String serverIdColumn = strings[397];
                        String serverDriverName = dialect.getDriver().getName();
                        switch (serverDriverName.hashCode()) {
                            case -894935028:
                                if (serverDriverName.equals(strings[398])) {
                                    serverColumns[0] = serverIdColumn + strings[399];
                                    break;
                                }
                            default:
                                serverColumns[0] = serverIdColumn + strings[400];
                                break;
                        }
                        serverColumns[1] = strings[401] + strings[403] + 32 + ')' + strings[402] + strings[404];
                        serverColumns[2] = strings[405] + strings[407] + 32 + ')' + strings[406] + strings[408];
                        serverColumns[3] = strings[409] + strings[411] + strings[410];
                        serverColumns[4] = strings[413] + strings[412] + ')';
                        statement.addBatch(SqlText.of(dialect.createTableSql(Table.SERVERS, serverColumns)).toString());

                        String[] messageColumns = new String[5];
                        String messageIdColumn = strings[414];
                        String messageDriverName = dialect.getDriver().getName();
                        switch (messageDriverName.hashCode()) {
                            case -894935028:
                                if (messageDriverName.equals(strings[415])) {
                                    messageColumns[0] = messageIdColumn + strings[416];
                                    break;
                                }
                            default:
                                messageColumns[0] = messageIdColumn + strings[417];
                                break;
                        }
                        messageColumns[1] = strings[418] + strings[419] + dialect.getDriver().getTableOptions() + strings[420];
                        messageColumns[2] = strings[421] + strings[423] + 4096 + ')' + strings[422] + strings[424];
                        messageColumns[3] = strings[425] + strings[427] + strings[426];
                        messageColumns[4] = strings[429] + strings[428] + ')';
                        statement.addBatch(SqlText.of(dialect.createTableSql(Table.MESSAGES, messageColumns)).toString());

                        String[] settingsColumns = new String[3];
                        settingsColumns[0] = strings[430] + strings[432] + 128 + ')' + strings[431] + strings[433];
                        settingsColumns[1] = strings[434] + strings[436] + 128 + ')' + strings[435] + strings[437];
                        settingsColumns[2] = strings[438] + strings[440] + 64 + ')' + strings[439] + strings[441];
                        statement.addBatch(SqlText.of(dialect.createTableSql(Table.SETTINGS, settingsColumns)).toString());
                    }
                    // The META table is always queued, whatever the flags are.
                    String[] columns = new String[4];
                    String idColumn = strings[443];
                    String driverName = dialect.getDriver().getName();
                    switch (driverName.hashCode()) {
                        case -894935028:
                            if (driverName.equals(strings[444])) {
                                columns[0] = idColumn + strings[445];
                                break;
                            }
                        default:
                            columns[0] = idColumn + strings[446];
                            break;
                    }
                    String nameColumn = strings[447];
                    String nameDriverName = dialect.getDriver().getName();
                    switch (nameDriverName.hashCode()) {
                        case 106616951:
                            if (nameDriverName.equals(strings[448])) {
                                columns[1] = nameColumn + strings[449];
                                break;
                            }
                        default:
                            columns[1] = nameColumn + strings[450] + 16 + strings[451];
                            break;
                    }
                    String valueColumn = strings[452];
                    String valueSuffix = strings[453];
                    String valueDriverName = dialect.getDriver().getName();
                    boolean plainValueType;
                    // plainValueType is true only when the driver name equals one of the two
                    // compared strings. Any other name uses the table-options form.
                    switch (valueDriverName.hashCode()) {
                        case 3274:
                            plainValueType = valueDriverName.equals(strings[454]);
                            break;
                        case 106616951:
                            plainValueType = valueDriverName.equals(strings[455]);
                            break;
                        default:
                            plainValueType = false;
                            break;
                    }
                    if (plainValueType) {
                        columns[2] = valueColumn + strings[456] + valueSuffix;
                    } else {
                        columns[2] = valueColumn + strings[457] + dialect.getDriver().getTableOptions() + strings[458] + valueSuffix;
                    }
                    columns[3] = strings[460] + strings[459] + ')';
                    statement.addBatch(SqlText.of(dialect.createTableSql(Table.META, columns)).toString());
                    // A failed batch is handled here and does not stop the rest of setup. The
                    // follow-up tasks are still scheduled and sync may still start.
                    try {
                        executeBatch(statement);
                    } catch (Exception e) {
                        handleException((Throwable) e);
                    }
                    // one follow-up task right away, another after a delay of 200
                    this.plugin.runAsync((Runnable) new TableSetupTask(statement, conn, this, dialect, config, indexes, extras, informationSchema, startTime));
                    // The second task runs after a delay of 200, while the first is queued at
                    // once; both get the same statement and connection.
                    this.plugin.runLater((Runnable) new TableSetupFollowUp(statement, conn, this, dialect, config, indexes, extras, informationSchema, startTime), 200L);
                    try {
                        db.finish();
                    } catch (Exception e) {
                        handleException((Throwable) e);
                    }
                    // This clears the current task before sync may start a new one.
                    this.currentTask = (SyncTask) null;
                    // Sync starts only for database types that support extra tables and when the
                    // config enables it.
                    if (Companion.supportsExtraTables(config.getDatabaseType()) && config.shouldSync()) {
                        // The repair statement runs only when the type needs it and the schema was
                        // not ready before the batch. If it fails, the error is logged and sync
                        // still starts.
                        if (Companion.needsRepair(config.getDatabaseType()) && !schemaReady) {
                            try {
                                statement.execute(strings[461] + Table.SERVERS + strings[462] + Table.SERVERS + strings[463]);
                            } catch (SQLException e) {
                                PluginCore.logError$default(getCore(), e, 0, 2, null);
                            }
                        }
                        startSync$default(this, db, 0L, true, 2, null);
                    }
                    // startTime must be a System.nanoTime() value. Dividing the difference twice
                    // by 1000 gives milliseconds, so 2,500,000 ns is reported as 2.5.
                    String elapsed = NumberFormatter.format((System.nanoTime() - startTime) / 1000.0 / 1000.0);
                    this.plugin.getLogger().info(strings[464] + elapsed + strings[465]);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This lets other classes call the private getConnection.
     */
    public static final Connection access$getConnection(Database2 database) {
        return database.getConnection();
    }

    /**
     * Mask bit 4 sets main to false. bump has no default, and marker is ignored.
     */
    public static void refresh$default(Database2 database, DatabaseConnection connection, boolean bump, boolean main, int mask, Object marker) {
        if ((mask & 4) != 0) {
            main = false;
        }

        database.refresh(connection, bump, main);
    }

    public final void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Mask bits 2, 4 and 8 set indexes, extras and informationSchema to true. startTime has no
     * default and must always be passed.
     */
    public static void createTables$default(Database2 database, long startTime, boolean indexes, boolean extras, boolean informationSchema, int mask, Object marker) {
        if ((mask & 2) != 0) {
            indexes = true;
        }
        if ((mask & 4) != 0) {
            extras = true;
        }
        if ((mask & 8) != 0) {
            informationSchema = true;
        }
        database.createTables(startTime, indexes, extras, informationSchema);
    }

}
