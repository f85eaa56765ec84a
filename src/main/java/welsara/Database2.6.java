package welsara;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

final class Database2 extends Module {
    private final ThreadLocal<DatabaseConnection> threadLocal = new ThreadLocal<>();
    private ConnectionHolder connection;
    private AtomicBoolean closing = new AtomicBoolean();
    private final LazyValue2 dataLazy = LazyFactory.create((Initializer) new ServiceSupplier(this));
    private QueryExecutor executor;
    private long timestamp2;
    private LockHandle currentEntry;
    private LockHandle[] entries;
    private AtomicLong counter;
    private boolean enabled2;
    private final AtomicBoolean closed;
    private boolean enabled;
    private long timestamp;
    private String tablePrefix;
    protected static final int retryLimit;
    private static final String defaultName;
    private static final String driverClass;
    private static final String excludedPrefixThree;
    private static String[] strings;

    public final boolean updateDatabase(@NotNull DatabaseConnection connection, @NotNull MessageFormatter formatter, boolean exception) {
        if (connection.isClosed()) {
            throw new IllegalArgumentException(strings[3]);
        }
        PluginBootstrap bootstrap = (PluginBootstrap) this.plugin.getService(PluginBootstrap.class);
        File dataFolder = this.plugin.getDataFolder();
        File versionFile = new File(dataFolder, strings[6]);
        // If hashing fails, this time-based value is what gets written. The next run's fingerprint
        // is then not expected to match it, so the schema check runs again.
        String version = String.valueOf(getAdjustedTime());
        boolean failed = false;
        try {
            File file = FileHelper.ensureFile(versionFile);
            InputStream stream = new FileInputStream(file);
            Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            // InputStreamReader is not a BufferedReader, so this always wraps it in a 128-char
            // buffer. Only the first line is read.
            Closeable closeable = reader instanceof BufferedReader ? (BufferedReader) reader
                    : new BufferedReader(reader, 128);
            Throwable throwable = null;
            try {
                BufferedReader bufferedReader = (BufferedReader) closeable;
                String storedVersion = bufferedReader.readLine();
                Config config = bootstrap.getConfig();
                try {
                    // Fingerprint of the storage settings, compared with the one stored in the version file
                    MessageDigest digest = MessageDigest.getInstance(strings[7]);
                    if (digest != null) {
                        digest.reset();
                        // Every storage setting, including the password, goes into the hash, so
                        // changing any one of them forces the schema pass on the next start.
                        String rawString = ArrayText.join(new String[]{StringConstants2.getStringB(), config.getStorageType(), config.getHost(), config.getUsername(), config.getPassword(), config.getDatabase(), config.getTablePrefix()},
                                (CharSequence) strings[8], null, null, 0, null, null, 62, null);
                        byte[] bytes = rawString.getBytes(StandardCharsets.UTF_8);
                        byte[] hash = digest.digest(bytes);
                        digest.reset();
                        version = HexEncoder.encode(hash, false);
                    }
                } catch (NoSuchAlgorithmException e) {
                    PluginBootstrap.reportError(bootstrap, e, 0, 2, null);
                    String message = e.getMessage();
                    if (message == null) {
                        message = strings[13];
                    }
                    String[] lines;
                    // One specific error message maps to a fixed notice line. Any other message is
                    // appended to a common prefix. A null message is replaced first, so the equals
                    // call cannot throw.
                    if (message.equals(strings[14])) {
                        lines = new String[]{strings[15]};
                    } else {
                        lines = new String[]{strings[16] + message};
                    }
                    new ErrorNotice(bootstrap, Arrays.copyOf(lines, lines.length)).send();
                }
                // The schema pass is skipped only when the stored fingerprint equals the current
                // one and the caller did not pass true to force it. This is the only path that
                // returns true.
                if (Objects.equals(version, storedVersion) && !exception) {
                    bootstrap.logIf((byte) 2, strings[17]);
                    return true;
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                CloseableSupport.closeFinally(closeable, throwable);
            }
        } catch (Exception e) {
            // A missing or unreadable version file does not stop the schema pass. It only marks
            // the run as failed so the fingerprint is not rewritten.
            handleException(e);
            failed = true;
        }
        try {
            Statement statement = connection.createStatement();
            Throwable throwable = null;
            try {
                applyPlaceholderReplacements(connection, statement);
                boolean primaryExists = connection.tableExists(Rule.getTableName(Rule.PRIMARY, null, 1, null));
                boolean migratedExists = connection.tableExists(Rule.getTableName(Rule.MIGRATED, null, 1, null));
                boolean auxiliaryExists = connection.tableExists(Rule.getTableName(Rule.AUXILIARY, null, 1, null));
                boolean primaryHasColumn = connection.hasColumn(Rule.PRIMARY, strings[18]);
                boolean auxiliaryHasColumn = connection.hasColumn(Rule.AUXILIARY, strings[19]);
                // Rows are copied only while the old primary table still has the old column and
                // the migrated table does not exist yet. After one successful copy the migrated
                // table exists, so rows are not copied twice.
                if (!migratedExists && primaryExists && primaryHasColumn) {
                    CharSequence migratedSql = buildCreateSql(Rule.MIGRATED, formatter);
                    statement.execute(migratedSql.toString());
                    CharSequence auxiliarySql = buildCreateSql(Rule.AUXILIARY, formatter);
                    statement.execute(auxiliarySql.toString());
                    getDialect().owner = this;
                    String select = SqlBuilder.of(strings[20] + Rule.PRIMARY);
                    CharSequence selectTail = strings[21];
                    // An empty query part is rejected before any SQL is sent.
                    for (CharSequence part : new CharSequence[]{select, selectTail}) {
                        if (part.length() <= 0) {
                            throw new IllegalArgumentException(strings[22]);
                        }
                    }
                    SqlBuilder query = SqlBuilder.box(SqlBuilder.of(new StringBuilder().append(SqlBuilder.text(select)).append(strings[23]).append(selectTail)
                            .toString()));
                    ResultSet set = statement.executeQuery(query.toString());
                    Throwable resultThrowable = null;
                    try {
                        // Copy every row of the old table into the table of its punishment type
                        if (set != null && set.next()) {
                            do {
                                // The stored type number indexes into PunishmentType.all(). An
                                // out-of-range value throws, which the outer catch turns into a
                                // failed run.
                                int typeIndex = set.getInt(strings[24]);
                                connection.insert(connection.readEntry(set, PunishmentType.all()[typeIndex]));
                            } while (set.next());
                        }
                    } catch (Throwable e) {
                        resultThrowable = e;
                        throw e;
                    } finally {
                        // The result set is closed together with any pending error, so a failure
                        // in close does not hide the original exception.
                        ResourceCloser.close(set, resultThrowable);
                    }
                    String update = SqlBuilder.of(strings[25] + Rule.PRIMARY);
                    CharSequence updateTail = strings[26];
                    for (CharSequence part : new CharSequence[]{update, updateTail}) {
                        if (part.length() <= 0) {
                            throw new IllegalArgumentException(strings[27]);
                        }
                    }
                    SqlBuilder updateQuery = SqlBuilder.box(SqlBuilder.of(new StringBuilder().append(SqlBuilder.text(update)).append(strings[28]).append(updateTail)
                            .toString()));
                    statement.executeUpdate(updateQuery.toString());
                }
                // Column upgrades are skipped entirely for one storage type. The migration above
                // still runs for it.
                if (!Objects.equals(bootstrap.getConfig().getStorageType(), strings[29])) {
                    MessageFormatter settings = createSettings();
                    if (bootstrap.isDebugging()) {
                        CharSequence message = strings[30] + Rule.PRIMARY;
                        CharSequence detail = strings[31] + primaryExists;
                        CharSequence line;
                        if (detail != null && detail.length() > 0) {
                            line = message.toString() + strings[32] + detail;
                        } else {
                            line = message;
                        }
                        bootstrap.logInfo(line);
                    }
                    if (primaryHasColumn) {
                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.change(SqlBuilder.of(strings[33] + Rule.PRIMARY), (CharSequence) strings[34]));
                        statement.execute(sql.toString());
                        this.plugin.getLogger().info(strings[35]);
                    }
                    if (auxiliaryExists && !auxiliaryHasColumn) {
                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[37] + Rule.AUXILIARY), (CharSequence) strings[38]));
                        statement.execute(sql.toString());
                        SqlBuilder fill = SqlBuilder.box(SqlBuilder.set(SqlBuilder.of(strings[39] + Rule.AUXILIARY), (CharSequence) strings[40]));
                        statement.executeUpdate(fill.toString());
                    }
                    if (primaryExists) {
                        boolean changed = false;
                        for (Rule rule : Rule.all()) {
                            if (rule.isEnabled()) {
                                // EXEMPT gets only the second group of four columns below. Every
                                // other enabled rule gets all eight.
                                if (rule != Rule.EXEMPT) {
                                    boolean has41 = connection.hasColumn(rule, strings[41]);
                                    boolean has42 = connection.hasColumn(rule, strings[42]);
                                    boolean has43 = connection.hasColumn(rule, strings[43]);
                                    boolean has44 = connection.hasColumn(rule, strings[44]);
                                    if (!has41) {
                                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[45] + rule), (CharSequence) strings[46]));
                                        statement.addBatch(sql.toString());
                                        changed = true;
                                    }
                                    if (!has42) {
                                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[47] + rule), (CharSequence) strings[48]));
                                        statement.addBatch(sql.toString());
                                        changed = true;
                                    }
                                    if (!has43) {
                                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[49] + rule), (CharSequence) strings[50]));
                                        statement.addBatch(sql.toString());
                                        changed = true;
                                    }
                                    if (!has44) {
                                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[51] + rule), (CharSequence) strings[52]));
                                        statement.addBatch(sql.toString());
                                        changed = true;
                                    }
                                }
                                boolean has53 = connection.hasColumn(rule, strings[53]);
                                boolean has54 = connection.hasColumn(rule, strings[54]);
                                boolean has55 = connection.hasColumn(rule, strings[55]);
                                boolean has56 = connection.hasColumn(rule, strings[56]);
                                // The column is added and then filled in the same batch. The ALTER
                                // must stay ahead of the UPDATE, or the fill would refer to a
                                // column that does not exist yet.
                                if (!has53) {
                                    SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[57] + rule), (CharSequence) strings[58]));
                                    statement.addBatch(sql.toString());
                                    SqlBuilder fill = SqlBuilder.box(SqlBuilder.where(SqlBuilder.set(SqlBuilder.of(strings[59] + rule), (CharSequence) strings[60]),
                                            (CharSequence) strings[61]));
                                    statement.addBatch(fill.toString());
                                    changed = true;
                                }
                                if (!has54) {
                                    SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[62] + rule), (CharSequence) strings[63]));
                                    statement.addBatch(sql.toString());
                                    changed = true;
                                }
                                if (!has55) {
                                    SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[64] + rule), (CharSequence) strings[65]));
                                    statement.addBatch(sql.toString());
                                    String fill = SqlBuilder.set(SqlBuilder.of(strings[66] + rule), (CharSequence) strings[67]);
                                    CharSequence fillTail = strings[68];
                                    for (CharSequence part : new CharSequence[]{fill, fillTail}) {
                                        if (part.length() <= 0) {
                                            throw new IllegalArgumentException(strings[69]);
                                        }
                                    }
                                    SqlBuilder fillQuery = SqlBuilder.box(SqlBuilder.of(new StringBuilder().append(SqlBuilder.text(fill)).append(strings[70])
                                            .append(fillTail).toString()));
                                    statement.addBatch(fillQuery.toString());
                                    changed = true;
                                }
                                if (!has56) {
                                    String columnSql = SqlBuilder.of(strings[71] + rule);
                                    String definitionStart = strings[72];
                                    String suffix = strings[73] + ByteFormatter.format((byte) -1);
                                    String driver = settings.getConfig().getName();
                                    String definition;
                                    // The column definition depends on the configured driver
                                    if (driver.equals(strings[74]) || driver.equals(strings[75])) {
                                        definition = definitionStart + strings[76] + suffix;
                                    } else {
                                        definition = definitionStart + strings[77] + settings.getConfig().getValue() + strings[78] + suffix;
                                    }
                                    SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(columnSql, (CharSequence) definition));
                                    statement.addBatch(sql.toString());
                                    changed = true;
                                }
                            }
                        }
                        // All missing-column statements for all rules run in one executeBatch, and
                        // only if at least one was queued. With nothing missing, no SQL is sent.
                        if (changed) {
                            this.plugin.getLogger().info(strings[79]);
                            statement.executeBatch();
                            this.plugin.getLogger().info(strings[81]);
                        }
                    }
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                ResourceCloser.close(statement, throwable);
            }
        } catch (Throwable e) {
            handleException(e);
            failed = true;
        }
        // The fingerprint is written only when the file read and the schema pass both succeeded. A
        // failed run leaves the old value in place, so the next call repeats the whole check.
        if (!failed) {
            try {
                FallbackHandler.write(versionFile, version, null, 2, null);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        // False means the full schema pass was attempted, whether or not it succeeded. Check the
        // version file or the logs to tell success from failure.
        return false;
    }

    public final DatabaseConnection openSession(boolean exception) {
        // In mode 0, opening a session on the main thread is an error unless the caller passes
        // true to allow it.
        if (this.plugin.getMode() == 0 && PluginProvider.INSTANCE.isOnMainThread() && !exception) {
            throw new AssertionError(strings[214]);
        }
        Connection connection = getConnection();
        DatabaseConnection session;
        // A real session requires an open connection, availability, and the enabled flag to be
        // off. Any other combination yields a fallback session wrapping the same, possibly null,
        // connection.
        if (connection != null && isAvailable() && !this.enabled) {
            session = new DatabaseConnection(this.plugin, connection);
        } else {
            session = (DatabaseConnection) new FallbackSession(this.plugin, connection);
        }
        return session;
    }

    /**
     * Returns the flag object itself, so a caller can read or change the shared closing state
     * directly.
     */
    public static final AtomicBoolean getReady(Database2 database) {
        return database.closing;
    }

    public final ResultSet query(@NotNull StatementWrapper statement) {
        return this.executor.query(statement);
    }

    public Database2(@NotNull Plugin2 plugin) {
        super(plugin);
        executor = new QueryExecutor(plugin);
        // The entry array starts empty and the counter starts at zero.
        entries = new LockHandle[0];
        counter = new AtomicLong(0L);
        this.enabled2 = true;
        closed = new AtomicBoolean(false);
        tablePrefix = strings[724];
    }

    /**
     * Returns null when no holder is set, the holder is closed, or getting the connection throws.
     * An SQLException is reported here and not rethrown.
     */
    private final Connection getConnection() {
        Connection connection;
        try {
            ConnectionHolder holder = this.connection;
            Connection opened;
            if (holder != null && !holder.isClosed()) {
                opened = holder.getConnection();
            } else {
                opened = null;
            }
            connection = opened;
        } catch (SQLException e) {
            handleException(e);
            connection = null;
        }
        return connection;
    }

    /**
     * Reports true only when locking is enabled in the config and the current lock entry is still
     * held. With locking disabled it is always false.
     */
    public final boolean isConnected() {
        if (getBootstrap().getConfig().isLockingEnabled()) {
            LockHandle entry = this.currentEntry;
            if (entry != null && entry.isHeld()) {
                return true;
            }
        }
        return false;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final DatabaseConnection getCurrentSession() {
        DatabaseConnection session = this.threadLocal.get();
        // Throws NullPointerException when no session is bound to the calling thread.
        Objects.requireNonNull(session);
        return session;
    }

    /**
     * Trims characters up to and including space from both ends, like String.trim(). For example,
     * "  abc \t" is checked as "abc".
     */
    public final String sanitizeTableName(@NotNull String name) {
        CharSequence sequence = name;
        int startIndex = 0;
        int endIndex = sequence.length() - 1;
        boolean startFound = false;
        // The first phase advances the start index past leading whitespace. Once a non-blank
        // character is found, the second phase walks the end index back over trailing whitespace.
        while (startIndex <= endIndex) {
            char it = sequence.charAt(!startFound ? startIndex : endIndex);
            boolean whitespace = it <= ' ';
            if (!startFound) {
                if (!whitespace) {
                    startFound = true;
                    continue;
                }
                startIndex++;
                continue;
            }
            if (!whitespace) {
                break;
            }
            endIndex--;
        }
        String trimmed = sequence.subSequence(startIndex, endIndex + 1).toString();
        // If the trimmed name starts with any listed prefix, the fixed replacement is returned.
        // Otherwise the original argument is returned, including any surrounding whitespace.
        return !TextUtil.startsWith(trimmed, strings[206], false, 2, null) && !TextUtil.startsWith(trimmed, strings[207], false, 2, null)
                && !TextUtil.startsWith(trimmed, strings[208], false, 2, null) && !TextUtil.startsWith(trimmed, defaultName, false, 2, null)
                && !TextUtil.startsWith(trimmed, driverClass, false, 2, null) && !TextUtil.startsWith(trimmed, excludedPrefixThree, false, 2, null)
                && !TextUtil.startsWith(trimmed, strings[209], false, 2, null) && !TextUtil.startsWith(trimmed, strings[210], false, 2, null)
                && !TextUtil.startsWith(trimmed, strings[211], false, 2, null) ? name : strings[212];
    }

    public final void runAsync(@NotNull Action cmd) {
        // The caller's command context is captured here, falling back to the plugin default. The
        // scheduled task may run on another thread where the holder would not return it.
        CommandContext context = (CommandContext) CommandHost.INSTANCE.getContextHolder().get();
        if (context == null) {
            context = this.plugin.getDefaultContext();
        }
        CommandContext ctx = context;
        this.plugin.schedule((Runnable) new CommandTask(this, ctx, cmd));
    }
}
