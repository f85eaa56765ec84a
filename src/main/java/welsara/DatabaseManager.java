/*
 * Manages the plugin's SQL storage, from the driver jar through the schema to the cached list of
 * servers. enable runs migrateDatabase, which may first copy an older store kept in a file into
 * the configured one. connect then parses the driver entries from the config, loads or downloads
 * the driver jar, builds a JDBC url and opens a pooled ConnectionHolder. createTables builds the
 * tables, calls updateDatabase to upgrade old schemas behind a fingerprint file, and syncs this
 * server's row before refresh caches the server entries. Sessions come from openSession and can be
 * bound to a thread through connectionHolder; most errors go to handleException, which can set the
 * failed flag that turns later sessions into fallbacks.
 */
package welsara;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLTransientConnectionException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipException;


import com.google.common.io.BaseEncoding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import welsara.api.Database;

import org.jetbrains.annotations.NotNull;

/**
 * Its lifecycle follows the PluginComponent overrides at the bottom. enable connects and builds
 * tables, reload flushes queued writes and closes the pool, and disable calls enable again. Most
 * instance fields are written by connect, refresh or createTables and read by the getters, so a
 * method that reads a field can see a value another thread wrote earlier.
 */
final class DatabaseManager extends PluginComponent {

    /**
     * Holds the session bound to the current thread. migrateDatabase and reload set it before
     * their work and remove it in a finally block, so no session outlives its block on a pooled
     * thread. getDatabase requires a value here and throws a NullPointerException when none is
     * bound.
     */
    private final ThreadLocal<DatabaseConnection> connectionHolder = new ThreadLocal<>();
    /**
     * The pool holder, or null. connect sets it to null before it tries anything, so a failed
     * attempt leaves no holder, and sets it again only after the pool settings are built. reload
     * closes it and sets it back to null; getConnection, getPool and isConnected all check it for
     * null.
     */
    private ConnectionHolder connection;
    /**
     * Set to true only at the end of a successful connect and cleared by reload. While it is true,
     * loadDriver and connect skip their info-level progress messages, so a reconnect after a
     * reload prints them once more. connectedFlag hands the object itself to other classes.
     */
    private AtomicBoolean connected = new AtomicBoolean();
    /**
     * Resolves the PluginBootstrap lazily through CoreSupplier on the first getCore call. Later
     * calls return the cached value, so the module lookup happens at most once per manager.
     */
    private final Lazy coreLazy = LazyKt.lazy(new CoreSupplier(this));
    /**
     * Lazily built Settings object, read through settings(). updateDatabase points its database
     * field at this manager before copying rows, and migrateDatabase sets its labels when it
     * switches the storage type.
     */
    private final Lazy dataLazy = LazyKt.lazy(new ServiceSupplier(this));
    /**
     * Runs every query, update and batch that this manager delegates. The constructor sets a
     * QueryExecutor, and connect replaces it with a LockedSqlExecutor for one storage type; that
     * replacement stays for the life of the manager. connect also passes the host through it to
     * build the url.
     */
    private QueryExecutor executor;
    /**
     * Milliseconds added to the system clock by getAdjustedTime; negative values move the clock
     * back.
     */
    private long clockOffset;
    /**
     * The server entry whose key matched the configured server secret in the last refresh.
     * createTables sets it to null, so until the next refresh finds the row, getServerName falls
     * back to the configured value and isAsync returns false.
     */
    private ServerEntry currentEntry;
    /**
     * Snapshot of every server row, replaced as a whole array by refresh and never changed in
     * place. findEntry searches it by id, and getEntries returns the array itself.
     */
    private ServerEntry[] entries;
    /**
     * Wall-clock time in milliseconds of the last refresh that ran to its end. It starts at 0, so
     * the first refresh always passes the 3000 ms guard.
     */
    private AtomicLong lastRefresh;
    /**
     * True for normal managers. The temporary manager that migrateDatabase creates to read the old
     * store sets it to false, so that manager's own enable connects straight away instead of
     * starting another migration.
     */
    private boolean migrateOldStorage;
    /**
     * Makes reportFailure warn and fire its hook only once; every later call logs a shorter severe
     * line instead.
     */
    private final AtomicBoolean failureReported;
    // A rebuild of the tables runs (TableRebuildAction): from its first reset until update has built them again.
    private final AtomicBoolean running = new AtomicBoolean();
    /**
     * Once true, openSession returns a FallbackSession and enable returns before connecting. Set
     * by markFailed after a fatal connection error and by setFailed; nothing shown clears it
     * except setFailed(false).
     */
    private boolean failed;
    /**
     * Byte value stored by setState and returned by getState; no other method reads it.
     */
    private byte state;
    /**
     * Stored by setInterval and returned by getTimestamp; no other method reads it.
     */
    private long timestamp;
    /**
     * Stored by setLastUpdate, and therefore by setNext, and returned by getLastUsed.
     */
    private long lastUpdate;
    /**
     * Starts with a value from the string table; getDescription returns it and setTablePrefix
     * replaces it.
     */
    private String tablePrefix;
    /**
     * Assigned 3000 in the static block. A static final field with no initializer must be set
     * there exactly once.
     */
    protected static final int retryLimit;
    /**
     * Text built around the QueryRow class name. filterTraceLine hides any trace line that starts
     * with it, and the same holds for the two prefixes below for QueryEntry and StatementWrapper.
     */
    private static final String queryRowPrefix;
    private static final String queryEntryPrefix;
    private static final String statementWrapperPrefix;
    /**
     * Shared by every manager. It loads a driver from a jar file and classifies storage type names
     * through isValidName, isSupportedName and mapDriverName, which decide which tables, host
     * suffixes and init statements are used.
     */
    protected static final DriverLoader registry;
    /**
     * Table of texts indexed by number; every message, SQL fragment and name compared in this
     * class comes from it. initStrings fills all 731 entries, and nothing reads it before the
     * static block has run that call.
     */
    private static String[] strings;

    static {
        // Order matters here: initStrings must run before the three prefixes are built, because
        // they index into strings, and before any constructor reads strings[724].
        retryLimit = 3000;
        initStrings();
        // A single DriverLoader shared by all instances, created before any connect can call it.
        registry = new DriverLoader(null);
        // Each prefix is the fully qualified class name between two table entries, so a rename or
        // move of that class changes which trace lines are hidden.
        queryRowPrefix = strings[725] + QueryRow.class.getName() + strings[726];
        queryEntryPrefix = strings[727] + QueryEntry.class.getName() + strings[728];
        statementWrapperPrefix = strings[729] + StatementWrapper.class.getName() + strings[730];
    }

    /**
     * Only sets defaults. No connection is made until enable runs, so getPool is null and
     * getConnection returns null until then.
     */
    public DatabaseManager(@NotNull PluginHooks plugin) {
        super(plugin);
        // Default executor; connect may later swap in a LockedSqlExecutor.
        executor = new QueryExecutor(plugin);
        // The entry array starts empty and the time of the last refresh is zero.
        entries = new ServerEntry[0];
        lastRefresh = new AtomicLong(0L);
        // Normal managers migrate an old store on their first enable.
        this.migrateOldStorage = true;
        // Not yet reported; reportFailure flips this once.
        failureReported = new AtomicBoolean(false);
        // Initial value for getDescription until setTablePrefix changes it.
        tablePrefix = strings[724];
    }

    /**
     * Stores the offset first, so getAdjustedTime uses the new value even when nothing is logged.
     */
    public final void setClockOffset(long offset) {
        this.clockOffset = offset;
        PluginBootstrap core = this.getCore();
        // The offset is logged only at level 10.
        if (core.isAtLevel((byte) 10)) {
            // The message is the offset placed between two table entries.
            core.logInfo(strings[0] + offset + strings[1]);
        }
    }

   /**
    * Resolves which server a sender is on, based on the plugin status. Status 0 skips the sender,
    * 1 and 2 ask the sender, and any other status ends in an exception. When the first step yields
    * null, the value of the current server entry is used, and the result is null if there is no
    * entry either.
    */
   public final String getServerName(@NotNull Sender sender) {
      PluginHooks plugin = this.plugin;
      // The plugin reference must be set; the check message comes from the string table.
      Checks.requireNonNull(plugin, strings[2]);
      String result;
      switch (plugin.getStatus()) {
         // Status 0 never asks the sender, so it always falls through to the current entry.
         case 0:
            result = null;
            break;
         case 1:
         case 2:
            // For statuses 1 and 2 the sender's own server name is used when it is not null.
            result = sender.getServerName();
            break;
         default:
            // Errors.current() is called first; if it returns, the throw null statement raises a
            // NullPointerException, so no name comes back for such a status.
            Errors.current();
            throw null;
      }

      // Example: status 1, sender reports null, currentEntry holds a server entry, so its
      // getValue() is returned; with no current entry the result is null.
      return result != null ? result : (this.currentEntry != null ? this.currentEntry.getValue() : null);
   }

    // The server a punishment's scope is matched against for a player: the player's own on the proxies, this one on Bukkit.
    public final String getScopeServer(@NotNull Sender player) {
        // Status 0 takes the overload without arguments, which falls back to the configured value
        // when there is no current entry; every other status goes through the sender overload,
        // which can return null.
        return this.plugin.getStatus() == 0 ? this.getServerName() : this.getServerName(player);
    }

    /**
     * Upgrades an existing schema in place and keeps a fingerprint of the storage settings in a
     * file, so the work runs only when the settings change or force is set. It returns true only
     * when the stored fingerprint matches and force is false; every other path, successful or not,
     * returns false. The fingerprint is written again only when neither the file phase nor the
     * schema phase failed. The connection must be open on entry.
     */
    public final boolean updateDatabase(@NotNull DatabaseConnection connection, @NotNull CreateTableBuilder formatter, boolean force) {
        // A closed connection is rejected at once, before the version file is touched.
        if (connection.isClosed()) {
            throw new IllegalArgumentException(strings[3]);
        }
        // The bootstrap module gives the config that is hashed and the logging calls.
        PluginBootstrap bootstrap = (PluginBootstrap) this.plugin.getModule(PluginBootstrap.class);
        File dataFolder = this.plugin.getDataFolder();
        // The version file lives in the plugin data folder under a name from the string table.
        File versionFile = new File(dataFolder, strings[6]);
        // Default fingerprint when hashing is not possible: the adjusted time as text, which is
        // not a stored hash, so the comparison below fails and the upgrade runs. That time text is
        // then what gets written to the file.
        String version = String.valueOf(getAdjustedTime());
        boolean failed = false;
        try {
            // The file is created when missing; an empty file makes readLine return null, which
            // never equals a fingerprint, so the first run always upgrades.
            File file = FileUtils.createIfMissing(versionFile);
            InputStream stream = new FileInputStream(file);
            Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            // An InputStreamReader is never a BufferedReader, so this always wraps it in a
            // BufferedReader with a 128-character buffer.
            Closeable closeable = reader instanceof BufferedReader ? (BufferedReader) reader
                    : new BufferedReader(reader, 128);
            Throwable throwable = null;
            try {
                BufferedReader bufferedReader = (BufferedReader) closeable;
                // Only the first line is compared; anything after it is ignored.
                String storedVersion = bufferedReader.readLine();
                Config config = bootstrap.getConfig();
                try {
                    // Fingerprint of the storage settings, compared with the one stored in the version file
                    MessageDigest digest = MessageDigest.getInstance(strings[7]);
                    // Guard kept around the digest; when it is null the time-based default stays
                    // in place.
                    if (digest != null) {
                        digest.reset();
                        // Seven values are joined with one separator: a constant, storage type,
                        // host, username, password, database and table prefix. A change to any of
                        // them, credentials included, gives a new fingerprint and so another
                        // upgrade run.
                        String rawString = ArrayUtils.joinToString(new String[]{Constants.getStringB(), config.getStorageType(), config.getHost(), config.getUsername(), config.getPassword(), config.getDatabase(), config.getTablePrefix()},
                                strings[8], null, null, 0, null, null, 62, null);
                        byte[] bytes = rawString.getBytes(StandardCharsets.UTF_8);
                        // The digest of the UTF-8 bytes; the reset before and after keeps no
                        // earlier input in the digest.
                        byte[] hash = digest.digest(bytes);
                        digest.reset();
                        // The hash is stored as lowercase hex, which is how the version file holds
                        // it.
                        version = BaseEncoding.base16().lowerCase().encode(hash);
                    }
                } catch (NoSuchAlgorithmException e) {
                    // A missing algorithm is logged and shown to the user, but it does not count
                    // as a failure, so the upgrade still runs and the time-based value is written
                    // at the end.
                    PluginBootstrap.logMessage$default(bootstrap, e, 0, 2, null);
                    String message = e.getMessage();
                    // A null message is replaced by a table entry so the comparison below cannot
                    // fail with a NullPointerException.
                    if (message == null) {
                        message = strings[13];
                    }
                    String[] lines;
                    // One known message gets a fixed one-line notice; any other message is shown
                    // after a prefix.
                    if (message.equals(strings[14])) {
                        lines = new String[]{strings[15]};
                    } else {
                        lines = new String[]{strings[16] + message};
                    }
                    // A copy of the lines array is passed, so the notice does not share the local
                    // array.
                    new ErrorNotice(bootstrap, Arrays.copyOf(lines, lines.length)).send();
                }
                // Example: the file holds the hex of the current settings and force is false, so
                // the method returns true at once and no table is touched; with force true the
                // same match still runs the full upgrade.
                if (Objects.equals(version, storedVersion) && !force) {
                    // Logged only at level 2.
                    bootstrap.logIf((byte) 2, strings[17]);
                    return true;
                }
            } catch (Throwable e) {
                // The throwable is kept so closeFinally can attach any close failure to it as
                // suppressed, then rethrown to the outer catch.
                throwable = e;
                throw e;
            } finally {
                // Runs on every exit, including the early return true, so the reader is always
                // closed.
                Closeables.closeFinally(closeable, throwable);
            }
        } catch (Exception e) {
            // A failure while reading or hashing is reported and marks the run failed, which stops
            // the fingerprint write, but the schema steps below still run.
            handleException(e);
            failed = true;
        }
        try {
            // One Statement carries every DDL and copy statement in this phase and is closed in
            // the finally below.
            Statement statement = connection.createStatement();
            Throwable throwable = null;
            try {
                // Tables kept under their locale-specific names are renamed first, so the
                // existence checks below see the default names.
                applyPlaceholderReplacements(connection, statement);
                // Five probes of the current schema, all taken before any change. They decide
                // which upgrade branches run, so later steps see these snapshots and not the state
                // after earlier steps.
                boolean primaryExists = connection.hasTable(Table.getTableName(Table.PRIMARY, null, 1, null));
                boolean migratedExists = connection.hasTable(Table.getTableName(Table.MIGRATED, null, 1, null));
                boolean auxiliaryExists = connection.hasTable(Table.getTableName(Table.AUXILIARY, null, 1, null));
                boolean primaryHasColumn = connection.hasColumn(Table.PRIMARY, strings[18]);
                boolean auxiliaryHasColumn = connection.hasColumn(Table.AUXILIARY, strings[19]);
                // Rows are copied only while the old primary table still has the old column and
                // the migrated table does not exist yet. After one successful copy the migrated
                // table exists, so rows are not copied twice; a copy that stops midway resets it.
                if (!migratedExists && primaryExists && primaryHasColumn) {
                    // Both new tables are created before any row is copied, so the inserts below
                    // have a target.
                    CharSequence migratedSql = buildCreateSql(Table.MIGRATED, formatter);
                    statement.execute(migratedSql.toString());
                    CharSequence auxiliarySql = buildCreateSql(Table.AUXILIARY, formatter);
                    statement.execute(auxiliarySql.toString());
                    // The Settings object is pointed at this manager before any row is read or
                    // inserted.
                    settings().database = this;
                    // Each part of the select must be non-empty; an empty part throws
                    // IllegalArgumentException before the query is built.
                    String select = SqlBuilder.of(strings[20] + Table.PRIMARY);
                    CharSequence selectTail = strings[21];
                    for (CharSequence part : new CharSequence[]{select, selectTail}) {
                        if (part.length() <= 0) {
                            throw new IllegalArgumentException(strings[22]);
                        }
                    }
                    // The two checked parts are joined around a fixed middle piece from the string
                    // table.
                    SqlBuilder query = SqlBuilder.box(SqlBuilder.of(new StringBuilder().append(SqlBuilder.text(select)).append(strings[23]).append(selectTail)
                            .toString()));
                    // All rows of the old primary table are read through the shared statement.
                    ResultSet set = statement.executeQuery(query.toString());
                    Throwable resultThrowable = null;
                    try {
                        // Copy every row of the old table into the table of its punishment type
                        if (set != null && set.next()) {
                            do {
                                // The type column is an index into PunishmentType.all(). An index
                                // outside that array throws ArrayIndexOutOfBoundsException, which
                                // the catch below treats like any copy failure.
                                int typeIndex = set.getInt(strings[24]);
                                // Each row is read as an entry of that type and inserted into that
                                // type's table.
                                connection.insert(connection.readEntry(set, PunishmentType.all()[typeIndex]));
                            } while (set.next());
                        }
                    } catch (Throwable e) {
                        resultThrowable = e;
                        // The migrated table is reset, as reset resets a table, so that the next run copies the rows again.
                        try {
                            resetTable(connection, Table.MIGRATED);
                        } catch (Throwable resetFailure) {
                            // A failure of the reset itself is kept as suppressed, so the copy
                            // error stays the one thrown.
                            e.addSuppressed(resetFailure);
                        }
                        throw e;
                    } finally {
                        // The result set is closed on success and failure, with the failure passed
                        // along for suppression.
                        Closeables.closeFinally(set, resultThrowable);
                    }
                    // After every row is copied, the old primary table is updated with a statement
                    // whose two parts are checked the same way as the select.
                    String update = SqlBuilder.of(strings[25] + Table.PRIMARY);
                    CharSequence updateTail = strings[26];
                    for (CharSequence part : new CharSequence[]{update, updateTail}) {
                        if (part.length() <= 0) {
                            throw new IllegalArgumentException(strings[27]);
                        }
                    }
                    SqlBuilder updateQuery = SqlBuilder.box(SqlBuilder.of(new StringBuilder().append(SqlBuilder.text(update)).append(strings[28]).append(updateTail)
                            .toString()));
                    // Runs only when the copy loop finished, because any copy failure was rethrown
                    // above.
                    statement.executeUpdate(updateQuery.toString());
                }
                // One storage type skips every column upgrade below; all others get them.
                if (!Objects.equals(bootstrap.getConfig().getStorageType(), strings[29])) {
                    // A fresh builder for the configured storage and server type, used only by the
                    // column added when its check fails.
                    CreateTableBuilder settings = createSettings();
                    if (bootstrap.isDebugging()) {
                        CharSequence message = strings[30] + Table.PRIMARY;
                        CharSequence detail = strings[31] + primaryExists;
                        CharSequence line;
                        // The detail is built by concatenation and so is never null; the line is
                        // the message joined to it with a separator from the string table.
                        if (detail != null && detail.length() > 0) {
                            line = message.toString() + strings[32] + detail;
                        } else {
                            line = message;
                        }
                        bootstrap.logInfo(line);
                    }
                    // The old column in the primary table is changed by one statement, and the
                    // change is logged.
                    if (primaryHasColumn) {
                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.change(SqlBuilder.of(strings[33] + Table.PRIMARY), strings[34]));
                        statement.execute(sql.toString());
                        this.plugin.getLogger().info(strings[35]);
                    }
                    // The auxiliary table gets its column only when the table exists and lacks it;
                    // the column is added first and then filled by an update.
                    if (auxiliaryExists && !auxiliaryHasColumn) {
                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[37] + Table.AUXILIARY), strings[38]));
                        statement.execute(sql.toString());
                        SqlBuilder fill = SqlBuilder.box(SqlBuilder.set(SqlBuilder.of(strings[39] + Table.AUXILIARY), strings[40]));
                        statement.executeUpdate(fill.toString());
                    }
                    // Column upgrades run only when the primary table existed at the start; on a
                    // fresh database nothing is added here.
                    if (primaryExists) {
                        boolean changed = false;
                        // Every enabled table is checked. EXEMPT skips the first four column
                        // checks but still gets the last four.
                        for (Table rule : Table.all()) {
                            if (rule.isEnabled()) {
                                if (rule != Table.EXEMPT) {
                                    boolean has41 = connection.hasColumn(rule, strings[41]);
                                    boolean has42 = connection.hasColumn(rule, strings[42]);
                                    boolean has43 = connection.hasColumn(rule, strings[43]);
                                    boolean has44 = connection.hasColumn(rule, strings[44]);
                                    // Each missing column adds one ALTER statement to the batch;
                                    // changed records that the batch must run.
                                    if (!has41) {
                                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[45] + rule), strings[46]));
                                        statement.addBatch(sql.toString());
                                        changed = true;
                                    }
                                    if (!has42) {
                                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[47] + rule), strings[48]));
                                        statement.addBatch(sql.toString());
                                        changed = true;
                                    }
                                    if (!has43) {
                                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[49] + rule), strings[50]));
                                        statement.addBatch(sql.toString());
                                        changed = true;
                                    }
                                    if (!has44) {
                                        SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[51] + rule), strings[52]));
                                        statement.addBatch(sql.toString());
                                        changed = true;
                                    }
                                }
                                boolean has53 = connection.hasColumn(rule, strings[53]);
                                boolean has54 = connection.hasColumn(rule, strings[54]);
                                boolean has55 = connection.hasColumn(rule, strings[55]);
                                boolean has56 = connection.hasColumn(rule, strings[56]);
                                // This column is added and then filled, restricted by a where
                                // clause, in two batched statements, so rows that already exist
                                // get a value.
                                if (!has53) {
                                    SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[57] + rule), strings[58]));
                                    statement.addBatch(sql.toString());
                                    SqlBuilder fill = SqlBuilder.box(SqlBuilder.where(SqlBuilder.set(SqlBuilder.of(strings[59] + rule), strings[60]),
                                            strings[61]));
                                    statement.addBatch(fill.toString());
                                    changed = true;
                                }
                                if (!has54) {
                                    SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[62] + rule), strings[63]));
                                    statement.addBatch(sql.toString());
                                    changed = true;
                                }
                                // The fill for this column joins two non-empty parts around a
                                // middle piece; an empty part throws IllegalArgumentException
                                // before anything is queued.
                                if (!has55) {
                                    SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(SqlBuilder.of(strings[64] + rule), strings[65]));
                                    statement.addBatch(sql.toString());
                                    String fill = SqlBuilder.set(SqlBuilder.of(strings[66] + rule), strings[67]);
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
                                // The column definition ends with the formatted byte value, and
                                // its type text depends on the driver name.
                                if (!has56) {
                                    String columnSql = SqlBuilder.of(strings[71] + rule);
                                    String definitionStart = strings[72];
                                    String suffix = strings[73] + ByteFormatter.format((byte) -1);
                                    String driver = settings.getConfig().getMessage();
                                    String definition;
                                    // The column definition depends on the configured driver
                                    if (driver.equals(strings[74]) || driver.equals(strings[75])) {
                                        definition = definitionStart + strings[76] + suffix;
                                    } else {
                                        // Any other driver gets a type built around the configured
                                        // prefix.
                                        definition = definitionStart + strings[77] + settings.getConfig().getPrefix() + strings[78] + suffix;
                                    }
                                    SqlBuilder sql = SqlBuilder.box(SqlBuilder.append(columnSql, definition));
                                    statement.addBatch(sql.toString());
                                    changed = true;
                                }
                            }
                        }
                        // The batch runs only when at least one statement was queued, with a log
                        // line before and after.
                        if (changed) {
                            this.plugin.getLogger().info(strings[79]);
                            statement.executeBatch();
                            this.plugin.getLogger().info(strings[81]);
                        }
                    }
                }
            } catch (Throwable e) {
                // Kept so closeFinally can attach a close failure to it as suppressed.
                throwable = e;
                throw e;
            } finally {
                // The statement is closed on every exit from the schema phase.
                Closeables.closeFinally(statement, throwable);
            }
        } catch (Throwable e) {
            // Any schema failure, including a rethrown copy error, is reported and blocks the
            // fingerprint write.
            handleException(e);
            failed = true;
        }
        // The fingerprint is written only when both phases ran without error, so a failed upgrade
        // is tried again on the next call.
        if (!failed) {
            try {
                // Files.write truncates the file and replaces its content with the new fingerprint
                // as UTF-8.
                java.nio.file.Files.write(versionFile.toPath(), version.getBytes(StandardCharsets.UTF_8));
            } catch (Throwable e) {
                // A failed write is reported but changes nothing else; the next call will then
                // upgrade again.
                handleException(e);
            }
        }
        // Every path that gets here returns false, whether or not the upgrade changed anything.
        return false;
    }

   // Moves tables that only exist under their locale-specific name over to the default name.
   private final void applyPlaceholderReplacements(DatabaseConnection dbConnection, Statement statement) {
      // For each table, the name in the default locale is compared with the default name. A rename
      // is issued only when the two differ, the default table is absent and the localized one
      // exists, so an existing default table is left alone.
      try {
         Table[] rules = Table.all();
         for (Table rule : rules) {
            // The default locale is read again for each table, so a change during the loop affects
            // later tables.
            Locale locale = Locale.getDefault();
            Checks.requireNonNull(locale, strings[83]);
            String localizedName = rule.localize(locale);
            String defaultName = Table.getName(rule, null, 1, null);
            if (!Checks.areEqual(localizedName, defaultName)) {
               if (!dbConnection.hasTable(defaultName) && dbConnection.hasTable(localizedName)) {
                  String message = strings[84] + localizedName + strings[85] + defaultName + '"';
                  PluginHooks plugin = this.plugin;
                  Checks.requireNonNull(plugin, strings[86]);
                  plugin.getLogger().info(message);
                  // The rename statement joins two table entries with both names, and it runs on
                  // the caller's statement.
                  statement.execute(strings[87] + localizedName + strings[88] + defaultName);
               }
            }
         }
      } catch (Throwable thrown) {
         // Any failure, checked SQL exceptions included, leaves the method as is through
         // sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

    /**
     * Turns each configured driver line into a TaggedString of four fields. The first field is
     * lowercased with the English locale, the second is kept as is, the third has a placeholder
     * replaced by the fourth, and the fourth is kept. Example: a line splitting into three fields
     * yields the lowercased first field, the second field, the third field unchanged and a null
     * fourth field. The result keeps the order of the config lines.
     */
    public final List parseConfigEntries(@NotNull PluginBootstrap core) {
        String[] lines = core.getConfig().getEntryLines();
        List<TaggedString> entries = new ArrayList<>(lines.length);
        for (String line : lines) {
            // The limit of 4 leaves any further separators inside the fourth field. A line that
            // splits into one field (a blank one) names no driver and is passed over.
            String[] parts = Pattern.compile(strings[89]).split(line, 4);
            // In debug mode every split line is logged in full.
            if (core.isDebugging()) {
                core.logInfo(strings[91] + Arrays.toString(parts));
            }
            if (parts.length < 2) {
                continue;
            }
            // Missing third or fourth fields become null.
            String value = parts.length > 2 ? parts[2] : null;
            String replacement = parts.length > 3 ? parts[3] : null;
            if (replacement != null) {
                // The placeholder is replaced only when a fourth field exists; a null third field
                // stays null.
                value = value != null ? value.replace(strings[93], replacement) : null;
            }
            entries.add(new TaggedString(parts[0].toLowerCase(Locale.ENGLISH), parts[1], value, replacement));
        }
        return entries;
    }

   /**
    * Finds a cached server entry by id with a linear search of entries. On a miss it logs the
    * exception and, when retry is set, refreshes and searches once more with retry off, so there
    * is at most one extra pass; it returns null when the id is still missing.
    */
   public final ServerEntry findEntry(@NotNull DatabaseConnection database, long id, boolean retry) {
      try {
         try {
            for (ServerEntry entry : this.entries) {
               if (entry.getId() == id) {
                  return entry;
               }
            }

            // The miss is signalled through this exception so that it lands in the catch just
            // below.
            throw new NoSuchElementException(strings[97]);
         } catch (NoSuchElementException e) {
            PluginBootstrap.logMessage$default(getCore(), e, 0, 2, null);
            if (retry) {
               // The default mask 4 sets force to false. If the last refresh ran within 3000 ms,
               // this refresh does nothing and the second search sees the same array.
               refresh$default(this, database, false, false, 4, null);
               return findEntry(database, id, false);
            }

            return null;
         }
      } catch (Throwable undeclared$) {
         // Undeclared checked exceptions leave the method unchanged.
         throw sneakyThrow(undeclared$);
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
        // A SilentException is dropped only when the two looked-up messages are equal; otherwise
        // it is handled like any other throwable.
        PluginBootstrap core = (PluginBootstrap) plugin.getModule(PluginBootstrap.class);
        if (thrown instanceof SilentException && Objects.equals(Errors.get(core), Message.get(core, false, true))) {
            return;
        } else if (thrown instanceof OutOfMemoryError) {
            // Out-of-memory errors get only a raw stack trace, so no more strings are built while
            // memory is short.
            thrown.printStackTrace();
            return;
        }

        // While the plugin is enabled the throwable is logged in full; once disabled, only a raw
        // stack trace is printed.
        if (this.plugin.isEnabled()) {
            try {
                // The full trace as text, causes included, so the substring checks below also
                // match messages from nested causes.
                StringWriter trace = new StringWriter();
                thrown.printStackTrace(new PrintWriter(trace));
                String message = trace.toString();
                if (thrown instanceof SQLException) {
                    this.plugin.getLogger().severe(strings[100]);
                    String driver = core.getConfig().getDriver();
                    ResourceWriter writer = this.plugin.getSettings();
                    Throwable error = writer.getError();
                    // The configured maximum connections; below 5 a warning with the number is
                    // logged.
                    int retries = core.getConfig().getMaxConnections();
                    if (retries < 5) {
                        this.plugin.getLogger().warning(strings[103] + retries + strings[104]);
                    }

                    // For a transient connection error, the pool's lifecycle limit is compared
                    // with the maximum minus one. Example: maximum 10 and limit 9 logs the pool
                    // state; limit 8 does not. With no pool the limit counts as 0.
                    if (thrown instanceof SQLTransientConnectionException) {
                        ConnectionHolder pool = getPool();
                        Lifecycle lifecycle;
                        int allocated;
                        if (pool != null && (lifecycle = pool.getLifecycle()) != null) {
                            allocated = lifecycle.getLimit();
                        } else {
                            allocated = 0;
                        }
                        if (allocated >= (retries - 1)) {
                            logConnectionState();
                        }
                    }

                    // Either pair of markers found together in the trace marks the manager failed,
                    // so later sessions fall back until setFailed clears it.
                    if (message.contains(strings[106]) && message.contains(strings[107])
                            || message.contains(strings[108]) && message.contains(strings[109])) {
                        markFailed();
                    }

                    // A stored settings error gets its own line and takes the place of the
                    // driver-specific hint.
                    if (error != null) {
                        this.plugin.getLogger().severe(strings[110]);
                    } else if ((Objects.equals(driver, strings[112]) || Objects.equals(driver, strings[113]))
                            && message.contains(strings[114])) {
                        this.plugin.getLogger().severe(strings[115]);
                    }
                }

                // The whole trace is logged one line at a time, filtered unless debugging is on.
                this.logMultiLine(message);
            } catch (Throwable handlerError) {
                // If handling fails, both the handler's trace and the original one are printed
                // raw, each after a severe line.
                this.plugin.getLogger().severe(strings[117]);
                handlerError.printStackTrace();
                this.plugin.getLogger().severe(strings[119]);
                thrown.printStackTrace();
            }

        } else {
            // The plugin is disabled, so the logger is not used.
            thrown.printStackTrace();
        }
    }

    /**
     * compareAndSet lets exactly one caller see false; that caller logs the warning and fires the
     * named hook with the plugin context, and every other call logs only a severe line.
     */
    private final void reportFailure() {
        if (this.failureReported.compareAndSet(false, true)) {
            plugin.getLogger().warning(strings[121]);
            Hook hook = (Hook) plugin.getHooks().get(strings[124]);
            // A hook not found under that name is skipped without error.
            if (hook != null) {
                hook.trigger(plugin.getContext());
            }
        } else {
            plugin.getLogger().severe(strings[126]);
        }
    }

    /**
     * Logs the pool's active count against the maximum. When statements are open it adds two more
     * lines and, if any open connection entries exist, lists them joined by a separator inside
     * square brackets.
     */
    private final void logConnectionState() {
        int threadLimit = ((PluginBootstrap) plugin.getModule(PluginBootstrap.class)).getConfig().getMaxConnections();
        ConnectionHolder pool = getPool();
        Lifecycle lifecycle;
        int activeConnections;
        if (pool != null && (lifecycle = pool.getLifecycle()) != null) {
            activeConnections = lifecycle.getLimit();
        } else {
            activeConnections = 0;
        }
        Database database = Database.get();
        // Throws NullPointerException when no Database is registered; the registered one must be a
        // SqlBanDatabase or the cast fails.
        if (database == null) {
            throw new NullPointerException(strings[128]);
        }
        int statementLimit = ((SqlBanDatabase) database).getStatementCount();
        // Lazy, so the supplier runs only when statements are open, and the second getValue reuses
        // the first result.
        Lazy openConnectionsLazy = LazyKt.lazy(new EntrySupplier(this));
        plugin.getLogger().severe(strings[129] + activeConnections + strings[130] + threadLimit);
        if (statementLimit > 0) {
            plugin.getLogger().severe(strings[132] + statementLimit + strings[133]);
            plugin.getLogger().severe(strings[135] + threadLimit + strings[136]);
            Collection openConnections = (Collection) openConnectionsLazy.getValue();
            if (!openConnections.isEmpty()) {
                String joined = ((Collection<?>) openConnectionsLazy.getValue()).stream()
                        .map(String::valueOf)
                        .collect(Collectors.joining(strings[139]));
                plugin.getLogger().severe(strings[138] + joined + ']');
            }
        }
    }

    /**
     * Loads the JDBC driver for a config entry from a jar in a library folder. Order: move a
     * legacy jar in place, try the loader, download from the entry's label when the first try
     * gives null, try the loader again, and for a broken archive delete the jar and run once more
     * with retry off. Any failure returns null after reporting it; a non-null result is a loaded
     * Driver.
     */
    public final Driver loadDriver(@NotNull TaggedString source, boolean retry) {
        PluginBootstrap driverManager = (PluginBootstrap) this.plugin.getModule(PluginBootstrap.class);
        // The entry's first component names the driver in every message; the loader itself is
        // keyed by getId.
        String driverClass = source.component1();
        String plugMessage = strings[141] + source;
        if (!DatabaseManager.connectedFlag(this).get()) {
            this.plugin.getLogger().info(plugMessage);
        }
        if (driverManager.isDebugging()) {
            // The jar name is the part of the label after its last '/'. Example: a label ending in
            // /lib/driver.jar gives driver.jar, and a label with no '/' gives the first component
            // plus a suffix. A null label also uses the first component plus a suffix.
            CharSequence sourcePrefix = strings[143] + (source.getLabel() == null ? source.component1() + strings[144] : (StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) >= 0 && StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) <= source.getLabel().length() - 1 ? source.getLabel().substring(StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) + 1) : source.component1() + strings[145]));
            driverManager.logDebug(sourcePrefix.toString());
        }
        // The library folder is created when missing.
        File libFolder = FileUtils.createDirectory(new File(this.plugin.getDataFolder(), strings[150]));
        File libFile = new File(libFolder, source.getLabel() == null ? source.component1() + strings[151] : (StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) >= 0 && StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) <= source.getLabel().length() - 1 ? source.getLabel().substring(StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) + 1) : source.component1() + strings[152]));
        File legacyFile = new File(this.plugin.getDataFolder(), source.getLabel() == null ? source.component1() + strings[157] : (StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) >= 0 && StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) <= source.getLabel().length() - 1 ? source.getLabel().substring(StringUtils.lastIndexOf(source.getLabel(), '/', 0, false, 6, null) + 1) : source.component1() + strings[158]));
        // A jar left in the data folder from an older layout is moved into the library folder, but
        // only when none is there yet.
        if (legacyFile.exists() && !libFile.exists()) {
            legacyFile.renameTo(libFile);
        }
        Driver driver = null;
        try {
            // First attempt with the jar that may already be present. If it throws, the outer
            // catch reports it and returns null without a download.
            driver = registry.loadDriver(source.getId(), libFile);
            if (driver == null) {
                if (!DatabaseManager.connectedFlag(this).get()) {
                    this.plugin.getLogger().info(strings[161]);
                }
                String url = source.getLabel();
                // Without a label there is no url, so nothing is downloaded and the second attempt
                // below uses whatever jar exists.
                if (url != null) {
                    String message = strings[163] + driverClass + strings[164] + url;
                    if (!DatabaseManager.connectedFlag(this).get()) {
                        this.plugin.getLogger().info(message);
                    }
                    message = strings[166] + driverClass + strings[167];
                    if (!DatabaseManager.connectedFlag(this).get()) {
                        this.plugin.getLogger().info(message);
                    }
                    try {
                        // Downloads the url to the jar path; the default mask fills the remaining
                        // parameters.
                        ResourceDownloader.download$default(PluginBootstrap.downloader, libFile.toString(), url, null, null, 12, null);
                    }
                    catch (Exception e) {
                        // A failed download returns null at once, before the second attempt.
                        message = strings[170] + driverClass + strings[171];
                        this.plugin.getLogger().severe(message);
                        this.handleException(e);
                        return null;
                    }
                    // After the download the jar is checked; a missing file only logs a warning
                    // and the second attempt still runs.
                    if (libFile.exists()) {
                        message = strings[173] + driverClass + strings[174];
                        if (!DatabaseManager.connectedFlag(this).get()) {
                            this.plugin.getLogger().info(message);
                        }
                    } else {
                        this.plugin.getLogger().warning(strings[176]);
                    }
                }
            }
            if (driver == null) {
                try {
                    // Second attempt; null here is final and returns null.
                    driver = registry.loadDriver(source.getId(), libFile);
                    if (driver == null) {
                        this.plugin.getLogger().severe(strings[178]);
                        return null;
                    }
                    String loadedMessage = strings[180] + driverClass + strings[181];
                    if (!DatabaseManager.connectedFlag(this).get()) {
                        this.plugin.getLogger().info(loadedMessage);
                    }
                }
                catch (Throwable e) {
                    // Any failure of the second attempt is logged with the entry and reported.
                    String failMessage = strings[183] + source + '.';
                    this.plugin.getLogger().severe(failMessage);
                    this.handleException(e);
                    // a broken archive is deleted and downloaded once more
                    if (e instanceof ZipException && retry) {
                        this.plugin.getLogger().severe(strings[185]);
                        if (libFile.exists() && libFile.delete()) {
                            String deletedMessage = strings[187] + libFile;
                            this.plugin.getLogger().severe(deletedMessage);
                        }
                        // Called again with retry false, so a jar that is broken again returns
                        // null instead of looping.
                        return this.loadDriver(source, false);
                    }
                    return null;
                }
            }
        }
        catch (Exception e) {
            // Failures outside the inner catches, such as a throwing first attempt, report the jar
            // path and return null.
            String errorMessage = strings[189] + libFile + ':';
            if (!DatabaseManager.connectedFlag(this).get()) {
                this.plugin.getLogger().info(errorMessage);
            }
            this.handleException(e);
            return null;
        }
        return driver;
    }

    /**
     * Rebuilds the cached server list from the servers table and picks the row whose key equals
     * the configured server secret. Calls within 3000 ms of the last full run return at once
     * unless forced. A matching row at level 65535 or above starts a rebuild instead and returns
     * before entries or lastRefresh change.
     */
    public final void refresh(@NotNull DatabaseConnection db, boolean notify, boolean force) {
        try {
            // Example: last run at 10000 ms and now 12500 gives 2500, which is below 3000, so the
            // call returns; at 13000 it runs. force always runs.
            if (System.currentTimeMillis() - lastRefresh.get() < 3000L && !force) {
                return;
            }

            String serverSecret = getCore().getConfig().getServerSecret();
            boolean foundValidEntry = false;
            List<ServerEntry> entriesList = new ArrayList<>();

            // The prepared statement and its result set are closed by try-with-resources, also on
            // the early return below.
            try (StatementWrapper query = db.prepare(SqlBuilder.compile(SqlBuilder.expand(strings[191] + Table.DEFAULT)));
                 ResultSet resultSet = query(query)) {
                while (resultSet.next()) {
                    // Each row becomes an entry of id, key and one more column.
                    ServerEntry entry = new ServerEntry(resultSet.getLong(strings[192]), resultSet.getString(strings[193]), resultSet.getString(strings[194]));
                    entriesList.add(entry);
                    // Only the first row with the matching key becomes the current entry; later
                    // duplicates stay in the list only.
                    if (!foundValidEntry && Objects.equals(entry.getKey(), serverSecret)) {
                        foundValidEntry = true;
                        currentEntry = entry;
                        // Entries at the maximum level are reset and the tables resynchronised
                        if (entry.getLevel() >= 65535) {
                            plugin.getLogger().severe(strings[195]);
                            // The servers table is reset and all tables built again. createTables
                            // also sets currentEntry to null and, when sync is on, calls
                            // syncServerName, which refreshes again with force.
                            resetTable(db, Table.DEFAULT);
                            createTables(System.nanoTime(), false, false, true);
                            DatabaseConnection.log$default(db, EventType.SYNC, null, 0L, 2, null);
                            DatabaseConnection.log$default(db, EventType.SYNC, null, 1L, 2, null);
                            // A ResyncTask runs after three poll intervals.
                            plugin.scheduleDelayed(new ResyncTask(this), coreOf(this).getConfig().getPollInterval() * 3);
                            return;
                        }
                    }
                }
            }

            // The array is replaced only after the loop ends, so readers never see a half-filled
            // list.
            entries = entriesList.toArray(new ServerEntry[0]);
            ServerEntry current = currentEntry;
            // With notify, the current entry's name and then its key and level are logged;
            // requireNonNull throws if either is null.
            if (notify && current != null) {
                getCore().logInfo(strings[199] + Objects.requireNonNull(current.getName()));
                String level = String.valueOf(current.getLevel());
                if (current.isMarked())
                    level += strings[200];
                getCore().logInfo(strings[201] + Objects.requireNonNull(current.getKey()) + strings[202] + level + '>');
            }
            // Set last, so a refresh that threw or returned early does not count for the 3000 ms
            // guard.
            lastRefresh.set(System.currentTimeMillis());
        } catch (Throwable thrown) {
            // Undeclared exceptions leave the method unchanged.
            throw sneakyThrow(thrown);
        }
    }

   /**
    * Logs a message one line at a time as warnings. It splits on the system line separator,
    * filters the lines of long messages, and drops lines that end up empty.
    */
   public final void logMultiLine(@NotNull String multiLineMessage) {
      String separator = System.lineSeparator();
      Checks.requireNonNull(separator, strings[204]);
      List lines = StringUtils.split(multiLineMessage, new String[]{separator}, false, 0, 6, null);
      PluginBootstrap debugging = (PluginBootstrap) this.plugin.getModule(PluginBootstrap.class);
      // Messages longer than two lines pass through filterTraceLine unless debugging is on.
      // Short messages are logged unchanged.
      if (lines.size() > 2 && (debugging == null || !debugging.isDebugging())) {
         // Each line is replaced by what filterTraceLine returns, so hidden trace lines become its
         // replacement text.
         Collection sanitized = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(lines, 10));
         for (String line : (Iterable<String>) lines) {
            sanitized.add(this.filterTraceLine(line));
         }

         lines = (List) sanitized;
      }

      // Empty lines are dropped after filtering, so blank lines of the trace and any empty
      // replacement never reach the log.
      Collection nonEmpty = new ArrayList<>();
      for (Object element : lines) {
         String line = (String) element;
         if (line.length() > 0) {
            nonEmpty.add(element);
         }
      }

      for (String line : (Iterable<String>) nonEmpty) {
         PluginHooks plugin = this.plugin;
         Checks.requireNonNull(plugin, strings[205]);
         // Each line is logged as a separate warning.
         plugin.getLogger().warning(line);
      }
   }

    /**
     * Hides trace lines that begin with one of nine prefixes by returning a fixed replacement, and
     * returns the input untouched otherwise. Only the test uses the trimmed form; a kept line
     * keeps its leading whitespace.
     */
    public final String filterTraceLine(@NotNull String name) {
        CharSequence sequence = name;
        int startIndex = 0;
        int endIndex = sequence.length() - 1;
        boolean startFound = false;
        // Manual trim of every char up to and including the space character. The loop first moves
        // startIndex past leading whitespace; once a visible char is found it moves endIndex back
        // from the end. Example: two spaces, abc, one tab gives startIndex 2 and endIndex 4, so
        // the trimmed text is abc.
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
        // A line of only whitespace leaves startIndex one past endIndex, so subSequence returns an
        // empty string instead of failing.
        String trimmed = sequence.subSequence(startIndex, endIndex + 1).toString();
        return !StringUtils.startsWith(trimmed, strings[206], false, 2, null) && !StringUtils.startsWith(trimmed, strings[207], false, 2, null)
                && !StringUtils.startsWith(trimmed, strings[208], false, 2, null) && !StringUtils.startsWith(trimmed, queryRowPrefix, false, 2, null)
                && !StringUtils.startsWith(trimmed, queryEntryPrefix, false, 2, null) && !StringUtils.startsWith(trimmed, statementWrapperPrefix, false, 2, null)
                && !StringUtils.startsWith(trimmed, strings[209], false, 2, null) && !StringUtils.startsWith(trimmed, strings[210], false, 2, null)
                && !StringUtils.startsWith(trimmed, strings[211], false, 2, null) ? name : strings[212];
    }

    /**
     * Borrows a pooled connection and wraps it in a session; the caller owns and closes the
     * session. With status 0 a call on the main thread without allowMainThread throws
     * AssertionError. The throw statement is used, so JVM assertion flags have no effect on it.
     */
    public final DatabaseConnection openSession(boolean allowMainThread) {
        if (this.plugin.getStatus() == 0 && KickMessenger.INSTANCE.isOnMainThread() && !allowMainThread) {
            throw new AssertionError(strings[214]);
        }
        // A connection is taken even when a fallback session results, so the fallback wraps the
        // same borrowed connection or null.
        Connection connection = getConnection();
        DatabaseConnection session;
        // A real session requires an open connection, availability, and the failed flag to be
        // off. Any other combination yields a fallback session wrapping the same, possibly null,
        // connection.
        if (connection != null && isAvailable() && !this.failed) {
            session = new DatabaseConnection(this.plugin, connection);
        } else {
            session = new FallbackSession(this.plugin, connection);
        }
        return session;
    }

    /**
     * True only while the plugin is disabled or disabling and the message contains one of five
     * markers. While the plugin runs normally it returns false, so reload and migrateDatabase
     * rethrow their SQL errors.
     */
    public final boolean isConnectionError(@NotNull Throwable e) {
        String message = e.getMessage();
        if (message == null) {
            // A null message becomes a table entry so the contains checks can run.
            message = strings[218];
        }
        PluginHooks hooks = this.plugin;
        return (!hooks.isEnabled() || hooks.isDisabling())
                && (message.contains(strings[220])
                || message.contains(strings[221])
                || message.contains(strings[222])
                || message.contains(strings[223])
                || message.contains(strings[224]));
    }

    /**
     * Builds the CREATE statement for a table from 18 column definitions, which the builder
     * formats for the table and the dialect. UNIQUE gets a different unique clause, BASIC puts one
     * date-time piece in slot 6 instead of a four-column block, and slots 0 and 9 depend on the
     * configured driver.
     */
    public final CharSequence buildCreateSql(@NotNull Table table, @NotNull CreateTableBuilder settings) {
        String dateTime = strings[241];
        String unique = strings[242];
        // Only UNIQUE gets the two-part unique clause; every other table gets the single default.
        if (table == Table.UNIQUE) {
            unique = strings[243] + strings[244];
        }
        // For tables other than BASIC, slot 6 holds four column definitions in one string, with
        // widths 36, 128 and 2048 and one without a width.
        String scopeColumn = table == Table.BASIC ? dateTime : new StringBuilder()
                .append(strings[245] + strings[247] + 36 + ')' + strings[246]).append(strings[248])
                .append(strings[249] + strings[251] + 128 + ')' + strings[250]).append(strings[252])
                .append(strings[253] + strings[255] + 2048 + ')' + strings[254]).append(strings[256])
                .append(strings[257] + strings[259] + strings[258]).toString();
        String[] stringArray = new String[18];
        String dialect = settings.getConfig().getMessage();
        // The first column's type depends on whether the configured dialect matches one name.
        stringArray[0] = strings[260] + (dialect.equals(strings[261]) ? strings[262] : strings[263]);
        stringArray[1] = strings[264] + strings[266] + 36 + ')' + strings[265];
        stringArray[2] = strings[267] + strings[269] + 45 + ')' + strings[268];
        stringArray[3] = strings[270] + strings[272] + 2048 + ')' + strings[271];
        stringArray[4] = strings[273] + strings[275] + 36 + ')' + strings[274];
        stringArray[5] = strings[276] + strings[278] + 128 + ')' + strings[277];
        stringArray[6] = scopeColumn;
        stringArray[7] = strings[279] + strings[280];
        stringArray[8] = strings[281] + strings[282];
        // The suffix is a table entry followed by the unsigned text of the byte -1.
        String suffix = strings[284] + ByteFormatter.toUnsignedString((byte) -1);
        String driverName = settings.getConfig().getMessage();
        // Same pattern as the column updateDatabase adds when missing: a fixed type for two driver
        // names, otherwise a type built around the configured prefix, then the suffix.
        stringArray[9] = strings[283] + (driverName.equals(strings[285]) || driverName.equals(strings[286]) ? strings[287] + suffix : strings[288] + settings.getConfig().getPrefix() + strings[289] + suffix);
        stringArray[10] = strings[290] + strings[292] + 32 + ')' + strings[291];
        stringArray[11] = strings[293] + strings[295] + 32 + ')' + strings[294];
        stringArray[12] = strings[296] + strings[297];
        stringArray[13] = strings[298] + strings[299];
        stringArray[14] = strings[300] + strings[301];
        stringArray[15] = strings[302] + strings[303];
        // Slot 16 is the unique clause chosen above and slot 17 closes the definition list.
        stringArray[16] = unique;
        stringArray[17] = strings[305] + strings[304] + ')';
        // The builder receives the table and all 18 slots in order, so a new column must go at the
        // matching position.
        return SqlBuilder.format(settings.formatMessage(table, stringArray));
    }

    // Creates the rule's table as createTables does, when it is not there yet (CreateTablesAction: every punishment table).
    public final void createTable(@NotNull Table rule) {
        // Without a pool nothing is created and nothing is logged.
        Connection connection = getConnection();
        if (connection != null) {
            // try-with-resources closes the statement and then the pooled connection, even when
            // execute fails.
            try (Connection conn = connection; Statement statement = conn.createStatement()) {
                statement.execute(buildCreateSql(rule, createSettings()).toString());
            } catch (SQLException e) {
                // An SQL failure is reported and not thrown to the caller.
                handleException(e);
            }
        }
    }

    /**
     * True between reset and the end of the update that follows.
     */
    public final boolean isRunning() {
        return this.running.get();
    }

    // TableRebuildAction, for each punishment table it counted: the table is reset by the statement refresh runs on the servers
    // table before building that one again; update builds these again. A reset that fails ends the rebuild.
    public final void reset(@NotNull Table rule) {
        // Set before the reset statement runs, so callers of isRunning already see the rebuild
        // while it runs; on success it stays set until update clears it.
        this.running.set(true);
        try {
            resetTable(getDatabase(), rule);
        } catch (Throwable thrown) {
            this.running.set(false);
            throw sneakyThrow(thrown);
        }
    }

    // The statement that resets a table before it is built again (refresh: the servers table; reset: a punishment table).
    private final void resetTable(@NotNull DatabaseConnection db, @NotNull Table rule) {
        // Prepares the reset statement built from a table entry and the table's name, and runs it
        // as an update.
        SqlResultHelper.executeUpdate(db.prepare(SqlBuilder.compile(SqlBuilder.expand(strings[197] + rule))));
    }

    // TableRebuildAction, after the resets: the tables built again as createTables builds them, timed from startTime; the rebuild ends.
    public final void update(long startTime, boolean indexes, boolean extras, boolean informationSchema) {
        // createTables with the caller's flags, timed from startTime.
        try {
            createTables(startTime, indexes, extras, informationSchema);
        } finally {
            // Cleared in finally, so an exception from createTables still ends the rebuild.
            this.running.set(false);
        }
    }

    // ScheduleDelayAction, at start: a time on the database's clock, a random while after the start; setLastUpdate under
    // another name, it records the time that getLastUsed reads.
    public final void setNext(long time) {
        // Stores the time in lastUpdate through setLastUpdate.
        this.setLastUpdate(time);
    }

    /**
     * Creates and upgrades every table on one pooled connection. It runs updateDatabase first,
     * batches the CREATE statements chosen by the three flags plus META, starts two follow-up
     * tasks, and when sync is on runs syncServerName, which refreshes at once with force. Without
     * a pool it does nothing.
     */
    public final void createTables(long startTime, boolean indexes, boolean extras, boolean informationSchema) {
        try {
            Config config = getCore().getConfig();
            CreateTableBuilder dialect = createSettings();
            Connection connection = getConnection();
            if (connection != null) {
                // Resources close in reverse order: the session, then the statement, then the
                // pooled connection.
                try (Connection conn = connection;
                     Statement statement = conn.createStatement();
                     DatabaseConnection db = new DatabaseConnection(this.plugin, conn)) {
                    // True only when the settings fingerprint matched; a false value later allows
                    // the extra statement on the servers table.
                    boolean schemaReady = updateDatabase(db, dialect, false);
                    // Whether the configured database type is one the loader accepts; it gates the
                    // informationSchema tables and the sync step.
                    boolean extraTables = registry.isValidName(config.getDatabaseType());
                    // With indexes set, four tables join the batch.
                    if (indexes) {
                        statement.addBatch(buildCreateSql(Table.RECORDS, dialect).toString());
                        statement.addBatch(buildCreateSql(Table.ENTRIES, dialect).toString());
                        statement.addBatch(buildCreateSql(Table.ARCHIVE, dialect).toString());
                        statement.addBatch(buildCreateSql(Table.AUDIT, dialect).toString());
                    }
                    if (extras) {
                        String[] columns = new String[6];
                        String idColumn = strings[378];
                        String driverName = dialect.getConfig().getMessage();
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
                        // The remaining player columns have fixed widths 16, 36 and 45 and a
                        // closing clause.
                        columns[1] = strings[382] + strings[384] + strings[383];
                        columns[2] = strings[385] + strings[387] + 16 + ')' + strings[386];
                        columns[3] = strings[388] + strings[390] + 36 + ')' + strings[389];
                        columns[4] = strings[391] + strings[393] + 45 + ')' + strings[392];
                        columns[5] = strings[395] + strings[394] + ')';
                        statement.addBatch(SqlBuilder.format(dialect.formatMessage(Table.PLAYERS, columns)).toString());
                    }
                    // The servers, messages and settings tables are batched only when
                    // informationSchema is set and the database type is valid.
                    if (informationSchema && extraTables) {
                        String[] serverColumns = new String[5];
                        String serverIdColumn = strings[397];
                        String serverDriverName = dialect.getConfig().getMessage();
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
                        // Each server column is a name, a width of 32 and two trailing clauses.
                        serverColumns[1] = strings[401] + strings[403] + 32 + ')' + strings[402] + strings[404];
                        serverColumns[2] = strings[405] + strings[407] + 32 + ')' + strings[406] + strings[408];
                        serverColumns[3] = strings[409] + strings[411] + strings[410];
                        serverColumns[4] = strings[413] + strings[412] + ')';
                        statement.addBatch(SqlBuilder.format(dialect.formatMessage(Table.SERVERS, serverColumns)).toString());

                        String[] messageColumns = new String[5];
                        String messageIdColumn = strings[414];
                        String messageDriverName = dialect.getConfig().getMessage();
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
                        // The second message column carries the configured prefix, and the third
                        // has width 4096.
                        messageColumns[1] = strings[418] + strings[419] + dialect.getConfig().getPrefix() + strings[420];
                        messageColumns[2] = strings[421] + strings[423] + 4096 + ')' + strings[422] + strings[424];
                        messageColumns[3] = strings[425] + strings[427] + strings[426];
                        messageColumns[4] = strings[429] + strings[428] + ')';
                        statement.addBatch(SqlBuilder.format(dialect.formatMessage(Table.MESSAGES, messageColumns)).toString());

                        String[] settingsColumns = new String[3];
                        // Three settings columns with widths 128, 128 and 64.
                        settingsColumns[0] = strings[430] + strings[432] + 128 + ')' + strings[431] + strings[433];
                        settingsColumns[1] = strings[434] + strings[436] + 128 + ')' + strings[435] + strings[437];
                        settingsColumns[2] = strings[438] + strings[440] + 64 + ')' + strings[439] + strings[441];
                        statement.addBatch(SqlBuilder.format(dialect.formatMessage(Table.SETTINGS, settingsColumns)).toString());
                    }
                    // The META table is batched on every call, whatever the flags.
                    String[] columns = new String[4];
                    String idColumn = strings[443];
                    String driverName = dialect.getConfig().getMessage();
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
                    String nameDriverName = dialect.getConfig().getMessage();
                    // The second META column has its own type for one driver name and a width of
                    // 16 for all others.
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
                    String valueDriverName = dialect.getConfig().getMessage();
                    boolean plainValueType;
                    // plainValueType is true only when the name both has one of the two hashes and
                    // equals the matching entry; a hash collision alone gives false.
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
                        // All other drivers get a value type built around the configured prefix.
                        columns[2] = valueColumn + strings[457] + dialect.getConfig().getPrefix() + strings[458] + valueSuffix;
                    }
                    columns[3] = strings[460] + strings[459] + ')';
                    statement.addBatch(SqlBuilder.format(dialect.formatMessage(Table.META, columns)).toString());
                    try {
                        // The whole batch runs through the executor; a failure is reported and the
                        // setup continues.
                        executeBatch(statement);
                    } catch (Exception e) {
                        handleException(e);
                    }
                    // one follow-up task right away, another after a delay of 200
                    this.plugin.runAsync(new TableSetupTask(statement, conn, this, dialect, config, indexes, extras, informationSchema, startTime));
                    // Both tasks get the same statement and connection and all settings passed to
                    // this method.
                    this.plugin.scheduleAfter(new TableSetupFollowUp(statement, conn, this, dialect, config, indexes, extras, informationSchema, startTime), 200L);
                    try {
                        // A failure to finish the session is reported, and the method continues.
                        db.finish();
                    } catch (Exception e) {
                        handleException(e);
                    }
                    // Cleared so the next refresh picks the current entry again; until then
                    // getServerName uses the configured value.
                    this.currentEntry = null;
                    // Sync runs only when the database type is valid and the config enables it.
                    if (registry.isValidName(config.getDatabaseType()) && config.shouldSync()) {
                        // For supported types whose fingerprint did not match, one statement
                        // naming the servers table twice runs first; its failure is only logged.
                        if (registry.isSupportedName(config.getDatabaseType()) && !schemaReady) {
                            try {
                                statement.execute(strings[461] + Table.SERVERS + strings[462] + Table.SERVERS + strings[463]);
                            } catch (SQLException e) {
                                PluginBootstrap.logMessage$default(getCore(), e, 0, 2, null);
                            }
                        }
                        // Mask 2 sets the delay to 0 and leaves force true, so syncServerName
                        // refreshes at once and bypasses the 3000 ms guard.
                        syncServerName$default(this, db, 0L, true, 2, null);
                    }
                    // Nanoseconds divided twice by 1000 give milliseconds. Example: 12,345,678 ns
                    // gives 12.345678 ms before formatting.
                    String elapsed = NumberFormatter.format((System.nanoTime() - startTime) / 1000.0 / 1000.0);
                    this.plugin.getLogger().info(strings[464] + elapsed + strings[465]);
                }
            }
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }

    /**
     * Keeps this server's row in step with the config. A missing row is inserted with name and
     * secret. When the stored name differs from the configured one, the row is renamed and two
     * updates per enabled table replace the old name with the new one. It then refreshes at once
     * when delay is 0 or less, or schedules a DeferredCall after delay.
     */
    public final void syncServerName(@NotNull DatabaseConnection db, long delay, boolean force) {
        try {
            Config config = getCore().getConfig();
            String serverName = config.getServerName();
            String serverSecret = config.getServerSecret();

            String selectSql = SqlBuilder.expand(strings[467] + Table.DEFAULT);
            CharSequence selectWhere = strings[468];
            // Each part of the select must be non-empty, or IllegalArgumentException is thrown
            // before anything is prepared.
            for (CharSequence part : new CharSequence[]{selectSql, selectWhere}) {
                if (part.length() == 0) {
                    throw new IllegalArgumentException(strings[469]);
                }
            }
            StatementWrapper select = db.prepare(SqlBuilder.compile(SqlBuilder.expand(SqlBuilder.normalize(selectSql) + strings[470] + selectWhere)));
            // The select is keyed by the server secret only, so a secret change looks like a new
            // server.
            select.bind(serverSecret);
            ResultSet resultSet = SqlResultHelper.executeStatement(select);
            try {
                if (!resultSet.next()) {
                    // No row, so insert one. The placeholder list is built from the column list:
                    // one unit per column, where columns is commas plus one.
                    String columns = strings[471];
                    int commas = 0;
                    for (int index = 0; index < columns.length(); index++) {
                        if (columns.charAt(index) == ',') {
                            commas++;
                        }
                    }
                    String placeholders = strings[472];
                    if (commas > 0) {
                        // One placeholder per column, without the trailing separator
                        StringBuilder builder = new StringBuilder(commas * 2);
                        // Example: one comma means two columns, so two units are appended and the
                        // last character of the result is cut off. With no commas the fixed
                        // default placeholder text is used.
                        for (int column = 0; column <= commas; column++) {
                            builder.append(strings[473]);
                        }
                        String joined = builder.toString();
                        placeholders = joined.substring(0, Math.max(0, joined.length() - 1));
                    }
                    StatementWrapper insert = db.prepare(SqlBuilder.compile(SqlBuilder.expand(strings[475] + Table.DEFAULT + '(' + columns
                            + strings[476] + placeholders + ')')));
                    // Values are bound in the order name then secret, matching the column list of
                    // the insert.
                    insert.bind(serverName);
                    insert.bind(serverSecret);
                    SqlResultHelper.executeStatement(insert);
                } else {
                    String storedName = resultSet.getString(strings[477]);
                    // Nothing changes when the stored name already equals the configured one.
                    if (!Objects.equals(serverName, storedName)) {
                        getCore().logInfo(strings[478] + storedName + strings[479] + serverName + '"');

                        String updateSql = SqlBuilder.append(SqlBuilder.expand(strings[480] + Table.DEFAULT), strings[481]);
                        CharSequence updateWhere = strings[482];
                        for (CharSequence part : new CharSequence[]{updateSql, updateWhere}) {
                            if (part.length() == 0) {
                                throw new IllegalArgumentException(strings[483]);
                            }
                        }
                        StatementWrapper update = db.prepare(SqlBuilder.compile(SqlBuilder.expand(SqlBuilder.normalize(updateSql) + strings[484] + updateWhere)));
                        // The servers row gets the new name and is found by the secret.
                        update.bind(serverName);
                        update.bind(serverSecret);
                        SqlResultHelper.executeStatement(update);

                        // For each enabled table, two updates bind the new name first and the old
                        // name second, so rows saved under the old name follow the rename.
                        for (Table rule : Table.all()) {
                            if (rule.isEnabled()) {
                                String firstSql = SqlBuilder.append(SqlBuilder.expand(strings[485] + rule), strings[486]);
                                CharSequence firstWhere = strings[487];
                                for (CharSequence part : new CharSequence[]{firstSql, firstWhere}) {
                                    if (part.length() == 0) {
                                        throw new IllegalArgumentException(strings[488]);
                                    }
                                }
                                StatementWrapper first = db.prepare(SqlBuilder.compile(SqlBuilder.expand(SqlBuilder.normalize(firstSql) + strings[489] + firstWhere)));
                                first.bind(serverName);
                                first.bind(storedName);
                                SqlResultHelper.executeStatement(first);

                                String secondSql = SqlBuilder.append(SqlBuilder.expand(strings[490] + rule), strings[491]);
                                CharSequence secondWhere = strings[492];
                                for (CharSequence part : new CharSequence[]{secondSql, secondWhere}) {
                                    if (part.length() == 0) {
                                        throw new IllegalArgumentException(strings[493]);
                                    }
                                }
                                StatementWrapper second = db.prepare(SqlBuilder.compile(SqlBuilder.expand(SqlBuilder.normalize(secondSql) + strings[494] + secondWhere)));
                                second.bind(serverName);
                                second.bind(storedName);
                                SqlResultHelper.executeStatement(second);
                            }
                        }
                    }
                }
                // A delay of 0 or less refreshes on this thread with the given force; a positive
                // delay schedules the refresh.
                if (delay <= 0L) {
                    refresh(db, true, force);
                } else {
                    plugin.scheduleDelayed(new DeferredCall(this, db, force), delay);
                }
            } catch (Exception e) {
                // SQL errors go to handleException, where they can mark the manager failed; others
                // are only logged.
                if (e instanceof SQLException) {
                    handleException(e);
                } else {
                    PluginBootstrap.logMessage$default(getCore(), e, 0, 2, null);
                }
            }
        } catch (Throwable thrown) {
            // Undeclared exceptions leave the method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts storage and copies an old store into the configured one when needed. Copying happens
     * only when from equals one storage name, this manager may migrate, and the old file exists.
     * In that case a second manager opens the old store, the config is switched, this manager
     * connects and builds its tables, every table is imported, and the old file is renamed or
     * deleted on exit. In every other case this manager connects and builds its tables once, timed
     * from startTime.
     */
    private final void migrateDatabase(String from, long startTime) {
        try {
            boolean hadExistingDatabase = false;
            Config config = this.getCore().getConfig();
            if (Intrinsics.areEqual(from, strings[498]) && this.migrateOldStorage) {
                String databasePath = config.getHost();
                // A host containing ':' or equal to one of two names is replaced by a fixed file
                // in the data folder; any other host is taken as the file path.
                if (StringUtils.contains(databasePath, ':', false, 2, null) || Intrinsics.areEqual(databasePath, strings[499]) || Intrinsics.areEqual(databasePath, strings[500])) {
                    File dataFolder = this.plugin.getDataFolder();
                    databasePath = new File(dataFolder, strings[503]).getPath();
                }
                File indexFile = new File(databasePath);
                if (indexFile.exists()) {
                    this.plugin.getLogger().info(strings[505]);
                    // The second manager enables before the config changes, so it connects to the
                    // old store; with migrateOldStorage false it does not migrate again.
                    DatabaseManager oldDatabase = new DatabaseManager(this.plugin);
                    oldDatabase.migrateOldStorage = false;
                    oldDatabase.enable();
                    // After this the config and settings name the new storage, so this manager's
                    // connect opens it.
                    config.setStorageType(strings[508]);
                    this.settings().setLabels(strings[509]);
                    long migrationStart = System.nanoTime();
                    this.connect(this.getCore());
                    // Mask 14 sets bits 2, 4 and 8, so indexes, extras and informationSchema all
                    // become true despite the false arguments, timed from migrationStart.
                    DatabaseManager.createTables$default(this, migrationStart, false, false, false, 14, null);
                    // Set before the import, so even a failed import does not connect a second
                    // time below.
                    hadExistingDatabase = true;
                    try {
                        // The main thread is allowed here; the session is bound to this thread for
                        // the import and unbound in the finally below.
                        DatabaseConnection destConn = this.openSession(true);
                        this.getConnectionHolder().set(destConn);
                        Closeable sessionCloseable = destConn;
                        Throwable sessionError = null;
                        try {
                            AutoCloseable connectionCloseable = oldDatabase.getConnection();
                            Throwable connectionError = null;
                            try {
                                Connection sqliteSession = (Connection) connectionCloseable;
                                // Without a connection to the old store nothing is imported, and
                                // the old file is left in place.
                                if (sqliteSession == null) {
                                    this.plugin.getLogger().severe(strings[510]);
                                } else {
                                    // copy every table from the old database into the current one
                                    for (Table rule : Table.all()) {
                                        // Every table is imported, whether enabled or not.
                                        destConn.importFrom(sqliteSession, rule, true);
                                    }
                                    // The session's running count of imported rows goes into the
                                    // message sent to the console.
                                    long total = destConn.getImportedCount();
                                    Sender console = this.plugin.getConsoleSender();
                                    String message = Message.migrated.format(strings[514], Long.valueOf(total));
                                    AbstractPunishmentTask.logger.send(console, message);
                                    // The old connection is closed and the second manager
                                    // reloaded, which closes its pool, before the service locator
                                    // is refreshed.
                                    sqliteSession.close();
                                    oldDatabase.reload();
                                    ServiceLocator.defaultHolder.refresh(this.plugin);
                                    if (indexFile.exists()) {
                                        try {
                                            File parentFile = indexFile.getParentFile();
                                            // The backup sits next to the old file, with a suffix
                                            // added to its name.
                                            File backupFile = new File(parentFile, indexFile.getName() + strings[518]);
                                            if (indexFile.renameTo(backupFile)) {
                                                String renamedMessage = strings[519] + indexFile.getName() + strings[520] + backupFile.getName();
                                                this.plugin.getLogger().info(renamedMessage);
                                            } else {
                                                this.plugin.getLogger().warning(strings[522]);
                                                // When renaming fails, the old file is deleted when
                                                // the JVM exits, so the next start does not migrate
                                                // it again.
                                                indexFile.deleteOnExit();
                                            }
                                        }
                                        catch (Throwable t) {
                                            this.plugin.getLogger().severe(strings[524]);
                                            this.logException(t);
                                            indexFile.deleteOnExit();
                                        }
                                    } else {
                                        // If the old file disappeared during the import, only a
                                        // warning is logged.
                                        this.plugin.getLogger().warning(strings[526]);
                                    }
                                    this.plugin.getLogger().info(strings[528]);
                                }
                            }
                            catch (Throwable t) {
                                connectionError = t;
                                throw t;
                            }
                            finally {
                                Closeables.closeFinally(connectionCloseable, connectionError);
                            }
                        }
                        catch (Throwable t) {
                            sessionError = t;
                            throw t;
                        }
                        finally {
                            Closeables.closeFinally(sessionCloseable, sessionError);
                        }
                    }
                    catch (SQLException e) {
                        // An SQL error is swallowed only while the plugin is stopping and the
                        // message matches; any other error is rethrown to the outer catch and
                        // leaves the method.
                        if (!this.isConnectionError(e)) {
                            throw e;
                        }
                    }
                    finally {
                        this.getConnectionHolder().remove();
                    }
                } else {
                    // No old file: the storage type is switched without any import, and the
                    // connect below uses it.
                    config.setStorageType(strings[530]);
                    this.settings().setLabels(strings[531]);
                }
            }
            // Connects and builds tables when no copy took place.
            if (!hadExistingDatabase) {
                this.connect(this.getCore());
                DatabaseManager.createTables$default(this, startTime, false, false, false, 14, null);
            }
        }
        catch (Throwable undeclared) {
            // Undeclared exceptions leave the method unchanged.
            throw sneakyThrow(undeclared);
        }
    }

   /**
    * Builds the JDBC url and pool settings from the config and creates the ConnectionHolder. It
    * returns early with no holder when no driver entry matches the storage type, when the driver
    * cannot load, or when building the pool throws. Only a full success sets the connected flag
    * and logs the elapsed time.
    */
   private final void connect(PluginBootstrap bootstrap) {
      long start = System.nanoTime();
      // Cleared first, so a failed attempt never leaves the previous holder in use.
      this.connection = null;
      Config config = bootstrap.getConfig();
      String storageType = config.getStorageType();
      List possibleDrivers = parseConfigEntries(bootstrap);
      TaggedString driverClass = findDriver(bootstrap, storageType);
      if (driverClass == null) {
         // When no entry matches, the first component of every entry is listed in the error to
         // show the valid choices.
         List<Object> names = new ArrayList<>(possibleDrivers.size());
         for (TaggedString candidate : (Iterable<TaggedString>)possibleDrivers) {
            names.add(candidate.component1());
         }
         String message = new StringBuilder().append(strings[532]).append(storageType).append(strings[533]).append(names).toString();
         this.plugin.getLogger().severe(message);
         return;
      }

      // Mask 2 forces retry to true, so a broken jar is downloaded once more.
      Driver driver = loadDriver$default(this, driverClass, false, 2, null);
      if (driver == null) {
         return;
      }

      String host = config.getHost();
      // Two storage types count as local: no database path is added to their url and their
      // parameters do not get a leading '?'.
      boolean isLocal = Arrays.asList(strings[535], strings[536]).contains(storageType);
      // the host carries no port of its own
      if (!StringUtils.containsChar$default(host, ':', false, 2, null)) {
         // A port suffix is added by backend: supported names get one suffix, two other names
         // another, and any other backend keeps the host as is.
         String backend = coreOf(this).getConfig().getStorageType();
         if (registry.isSupportedName(backend)) {
            host = host + strings[537];
         } else {
            host = Objects.equals(backend, strings[538]) || Objects.equals(backend, strings[539]) ? host + strings[540] : host;
         }
      }

      // String switch by hash code. One type uses a file in the data folder as host and swaps in a
      // LockedSqlExecutor, another uses an absolute file path, and a third is renamed for the url
      // scheme.
      switch(storageType.hashCode()) {
         case -894935028:
            if (storageType.equals(strings[541])) {
               host = new File(this.plugin.getDataFolder(), strings[550]).getPath();
               this.executor = new LockedSqlExecutor(this.plugin);
            }
            break;
         case 3274:
            if (storageType.equals(strings[542])) {
               host = new File(this.plugin.getDataFolder(), strings[546]).getAbsolutePath();
            }
            break;
         case 106616951:
            if (storageType.equals(strings[543])) {
               storageType = strings[553];
            }
            break;
         default:
            break;
      }

      // The host passes through the executor before it goes into the url.
      String userSection = this.executor.passthrough(host);
      String url = strings[554] + storageType + strings[555] + userSection;
      // Non-local types get '/' and the database name.
      if (!isLocal) {
         url = url + '/' + config.getDatabase();
      }

      String parameters = config.getServerTag();
      if (parameters.length() > 0) {
         // Example: a non-local type with parameters a=b gets ?a=b; parameters that already start
         // with '?' are kept.
         if (!isLocal && !StringUtils.startsWithChar$default(parameters, '?', false, 2, null)) {
            parameters = '?' + parameters;
         }

         // Parameters are left off for one type and one other type when they equal either of two
         // values, and always left off for another type; every other case appends them.
         if ((!Objects.equals(storageType, strings[556]) || !Objects.equals(parameters, strings[557]) && !Objects.equals(parameters, strings[558])) && !Objects.equals(storageType, strings[559])) {
            url = url + parameters;
         }
      }

      // the form of the url that goes into the log
      String displayUrl = StringUtils.replace$default(url, strings[560], strings[561], false, 4, null);
      // This suffix is added after displayUrl is taken, so it never shows in the logged url.
      if (Objects.equals(storageType, strings[562])) {
         url = url + strings[563];
      }

      // At least 2000 ms. Example: expiry 500 gives 2000, and expiry 10000 gives 10000; the same
      // value is used for two data source properties and the pool timeout.
      long timeout = Math.max(2000L, config.getExpiryTime());
      if (bootstrap.isDebugging()) {
         // Debug mode logs the full url, not the display form.
         bootstrap.logDebug(url);
      }

      if (!connectedFlag(this).get()) {
         this.plugin.getLogger().info(strings[564]);
      }

      try {
         // Installs a logging hook on the plugin logger before the pool is configured.
         LoggerHook.install(this.plugin.getLogger());
         PoolSettings settings = new PoolSettings();
         settings.setPoolName(strings[567]);
         settings.setJdbcUrl(url);
         // Username and password go in as data source properties, followed by the two timeouts as
         // text and fixed pairs from the string table.
         settings.addDataSourceProperty(strings[568], config.getUsername());
         settings.addDataSourceProperty(strings[569], config.getPassword());
         settings.addDataSourceProperty(strings[570], Long.valueOf(timeout).toString());
         settings.addDataSourceProperty(strings[571], Long.valueOf(timeout).toString());
         settings.addDataSourceProperty(strings[572], strings[573]);
         settings.addDataSourceProperty(strings[574], strings[575]);
         settings.addDataSourceProperty(strings[576], strings[577]);
         settings.addDataSourceProperty(strings[578], strings[579]);
         settings.addDataSourceProperty(strings[580], strings[581]);
         settings.addDataSourceProperty(strings[582], strings[583]);
         settings.addDataSourceProperty(strings[584], strings[585]);
         settings.addDataSourceProperty(strings[586], strings[587]);
         settings.addDataSourceProperty(strings[588], strings[589]);
         settings.addDataSourceProperty(strings[590], strings[591]);
         settings.addDataSourceProperty(strings[592], strings[593]);
         settings.addDataSourceProperty(strings[594], strings[595]);
         settings.addDataSourceProperty(strings[596], strings[597]);
         settings.addDataSourceProperty(strings[598], strings[599]);
         settings.addDataSourceProperty(strings[600], strings[601]);
         settings.setConnectionTimeout(timeout);
         settings.setLeakDetectionThreshold(config.getLeakDetectionThreshold());
         // Validation timeout is capped at 8000 ms; minimum idle, maximum pool size and idle
         // timeout are clamped to at least 0, 1 and 0.
         settings.setValidationTimeout(Math.min(8000L, timeout));
         settings.setMinimumIdle(Math.max(0, config.getPoolSize()));
         settings.setMaximumPoolSize(Math.max(1, config.getMaxConnections()));
         settings.setIdleTimeout(Math.max(0L, config.getCleanupInterval()));
         // leave room in the plugin's thread pool for every pooled connection
         int maxThreads = Math.max(20, settings.getMaximumPoolSize() + 8);
         // Example: a maximum pool of 10 gives max(20, 18) = 20 threads, and 30 gives 38.
         ThreadPoolExecutor pool = this.plugin.getExecutor();
         pool.setMaximumPoolSize(maxThreads);
         // Tasks rejected by the executor go to a FallbackRejectionHandler that holds this
         // manager.
         this.plugin.getExecutor().setRejectedExecutionHandler(new FallbackRejectionHandler(this));
         // Core size is minimum idle plus one, capped by the maximum. Example: 4 idle gives 5 core
         // threads; idle threads time out after 4 minutes.
         this.plugin.getExecutor().setCorePoolSize(Math.min(maxThreads, settings.getMinimumIdle() + 1));
         this.plugin.getExecutor().setKeepAliveTime(4L, TimeUnit.MINUTES);
         // One type gets a test query and another an init statement; the UTC statement applies
         // only when forceUtc is set and the type is supported, and is never combined with the
         // other two.
         if (Objects.equals(storageType, strings[609])) {
            settings.setConnectionTestQuery(strings[610]);
         } else if (Objects.equals(storageType, strings[611])) {
            settings.setConnectionInitSql(strings[612]);
         } else if (config.getForceUtc() && registry.isSupportedName(storageType)) {
            settings.setConnectionInitSql(strings[613]);
         }

         Properties properties = settings.getDataSourceProperties();
         // The data source uses the loaded Driver object directly with the same url and the
         // collected properties.
         DriverDataSource dataSource = new DriverDataSource(url, driver, properties);
         // The login timeout is in seconds: the clamped timeout's.
         dataSource.setLoginTimeout((int)TimeUnit.MILLISECONDS.toSeconds(timeout));
         // The pool uses this data source instead of building its own from the url.
         settings.setDataSource(dataSource);
         // With status 1 a platform thread factory is set; if that fails the error is reported and
         // the pool is built without it.
         if (this.plugin.getStatus() == 1) {
            try {
               settings.setThreadFactory(BungeePlugins.instance.getThreadFactory(this.plugin));
            } catch (Throwable e) {
               this.handleException(e);
            }
         }

         // Only when this succeeds does the manager have a pool; an exception goes to the catch
         // below.
         this.connection = new ConnectionHolder(settings);
      } catch (Exception e) {
         // The failure log uses the display form of the url.
         this.plugin.getLogger().severe(strings[617] + displayUrl + strings[618]);
         // For types other than two, blank username and password add a hint line.
         if (!Objects.equals(storageType, strings[620]) && !Objects.equals(storageType, strings[621]) && StringUtils.isBlank(config.getUsername()) && StringUtils.isBlank(config.getPassword())) {
            this.plugin.getLogger().severe(strings[622]);
         }

         // The exception message is logged unless it equals one fixed text.
         if (!Objects.equals(e.getMessage(), strings[624])) {
            this.plugin.getLogger().severe(strings[625] + e.getMessage());
         }

         // Level 1 prints the full stack trace too.
         if (bootstrap.isAtLevel((byte)1)) {
            e.printStackTrace();
         }

         // walk the cause chain, logging each distinct message once
         String lastMessage = null;
         // At most 16 causes are walked, so a long or looping cause chain still ends. A cause
         // whose localized message holds either of two markers is skipped entirely, and
         // lastMessage keeps its earlier value.
         Throwable current = e;
         int depth = 16;
         while (depth-- > 0) {
            Throwable cause = current.getCause();
            if (cause == null) {
               break;
            }

            current = cause;
            String detail = current.getLocalizedMessage();
            if (detail != null && (StringUtils.contains$default(detail, strings[627], false, 2, null) || StringUtils.contains$default(detail, strings[628], false, 2, null))) {
               continue;
            }

            if (detail == null) {
               detail = current.getMessage();
            }

            // Unknown host causes get a prefix before their text.
            if (current instanceof UnknownHostException) {
               detail = strings[629] + detail;
            }

            if (!Objects.equals(detail, strings[630]) && !Objects.equals(detail, lastMessage)) {
               this.plugin.getLogger().severe(strings[631] + detail);
            }

            String message = current.getMessage();
            if (message != null) {
               // A message starting with one marker adds two hints naming the configured database,
               // plus a third when the database name equals one entry.
               if (StringUtils.startsWith$default(message, strings[633], false, 2, null)) {
                  this.plugin.getLogger().severe(strings[634] + config.getDatabase() + strings[635]);
                  this.plugin.getLogger().severe(strings[637] + config.getDatabase() + strings[638]);
                  if (Objects.equals(config.getDatabase(), strings[640])) {
                     this.plugin.getLogger().severe(strings[641]);
                  }
               }

               lastMessage = message;
            }
         }

         // Returns with no holder and the connected flag unchanged.
         return;
      }

      // Elapsed milliseconds since the start of this method, formatted.
      String elapsed = NumberFormatter.format((System.nanoTime() - start) / 1000.0 / 1000.0);
      // Level 1 logs the display url; other levels log the mapped driver name. Both lines are
      // suppressed while the connected flag is already set.
      if (bootstrap.isAtLevel((byte)1)) {
         String message = strings[643] + displayUrl + strings[644] + elapsed + strings[645];
         if (!connectedFlag(this).get()) {
            this.plugin.getLogger().info(message);
         }
      } else {
         String message = strings[647] + registry.mapDriverName(storageType) + strings[648] + elapsed + strings[649];
         if (!connectedFlag(this).get()) {
            this.plugin.getLogger().info(message);
         }
      }

      // Set last, so only a full success counts as connected.
      this.connected.set(true);
      // For one storage type the username and password are also saved to a config file in the data
      // folder; a failure prints a trace and does not undo the connection.
      if (Objects.equals(storageType, strings[651])) {
         try {
            File file = FileUtils.createIfMissing(new File(this.plugin.getDataFolder(), strings[654]));
            this.plugin.loadConfig(file).edit().set(strings[655], config.getUsername()).set(strings[656], config.getPassword()).save();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

    /**
     * Tables that report hasIndexes get nine indexes; STANDARD gets three when it does not report
     * them; every other table gets none.
     */
    private final void createAllIndexes(Statement stmt) {
        String[] indexes = {strings[684], strings[685], strings[686], strings[687], strings[688], strings[689],
                strings[690], strings[691], strings[692]};
        String[] fastIndexes = {strings[693], strings[694], strings[695]};
        for (Table rule : Table.all()) {
            if (rule.hasIndexes()) {
                this.createIndexes(indexes, stmt, rule);
            } else if (rule == Table.STANDARD) {
                this.createIndexes(fastIndexes, stmt, rule);
            }
        }
    }

    /**
     * Builds one CREATE INDEX text per column, named after the table and the column joined by '_',
     * then runs them in order. The first SQL failure stops the remaining statements for this table
     * and is only logged.
     */
    private final void createIndexes(String[] columns, Statement st, Table type) {
        try {
            List<String> statements = new ArrayList<>(columns.length);
            for (String column : columns) {
                statements.add(strings[696] + type + '_' + column + strings[697] + type + strings[698] + column + ')');
            }
            for (String sql : statements) {
                st.execute(sql);
            }
        }
        catch (SQLException ex) {
            PluginBootstrap.logMessage$default(this.getCore(), ex, 0, 2, null);
        }
    }

    /**
     * Null before connect, after a failed connect and after reload.
     */
    public final ConnectionHolder getPool() {
        return this.connection;
    }

    /**
     * Static bridge so other classes can borrow a connection the same way this class does.
     */
    public static final Connection access$getConnection(DatabaseManager database) {
        return database.getConnection();
    }

    /**
     * Mask bit 4 sets force to false. notify has no default, and marker is ignored.
     */
    public static void refresh$default(DatabaseManager database, DatabaseConnection connection, boolean notify, boolean force, int mask, Object marker) {
        // Only bit 4 of the mask is read; other bits leave the arguments unchanged.
        if ((mask & 4) != 0) {
            force = false;
        }

        database.refresh(connection, notify, force);
    }

    /**
     * Stored in timestamp and read back by getTimestamp.
     */
    public final void setInterval(long interval) {
        this.timestamp = interval;
    }

    /**
     * Each mask bit forces one flag to true: 2 for indexes, 4 for extras and 8 for
     * informationSchema. Example: 14 sets all three, and 2 sets only indexes and keeps the passed
     * values of the others.
     */
    public static void createTables$default(DatabaseManager database, long startTime, boolean indexes, boolean extras, boolean informationSchema, int mask, Object marker) {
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

   /**
    * Bit 1 of the mask sets reserve to 1 before the check runs.
    */
   public static boolean useSingleWrites$default(DatabaseManager database, int reserve, int mask, Object unused) {
      if ((mask & 1) != 0) {
         reserve = 1;
      }

      return database.useSingleWrites(reserve);
   }

   /**
    * The same ThreadLocal for every caller, so set and remove must pair up on the same thread.
    */
   public final ThreadLocal<DatabaseConnection> getConnectionHolder() {
      return this.connectionHolder;
   }

   /**
    * Runs the batch through the current executor and returns its update counts.
    */
   public final int[] executeBatch(@NotNull Statement statement) {
      return this.executor.executeBatch(statement);
   }

   /**
    * Returns lastUpdate, the value set by setLastUpdate or setNext.
    */
   public final long getLastUsed() {
      return this.lastUpdate;
   }

   /**
    * The update count from the executor is discarded, and the shared store instance is returned
    * instead of a result of the statement.
    */
   public final ResultSet modify(@NotNull StatementWrapper statement) {
      this.executor.executeUpdate(statement);
      return SharedStore.getInstance();
   }

   /**
    * Turns the full stack trace into text and logs it line by line, with the same filtering as
    * handleException.
    */
   public final void logException(@NotNull Throwable e) {
      StringWriter trace = new StringWriter();
      e.printStackTrace(new PrintWriter(trace));
      String text = trace.toString();
      this.logMultiLine(text);
   }

   /**
    * The first call builds the Settings through ServiceSupplier; later calls return the same
    * object.
    */
   private final Settings settings() {
      return (Settings)this.dataLazy.getValue();
   }

    /**
     * Flushes queued entries to the database and closes the connection pool.
     */
    @Override
    public void reload() {
        // Queued entries are written through a session bound to this thread before the pool
        // closes; with an empty queue no session is opened.
        try {
            BatchFlushTask batchFlush = (BatchFlushTask) plugin.getModule(BatchFlushTask.class);
            if (!batchFlush.getQueue().isEmpty()) {
                /*
                 * Attempt to push queued entries to database
                 */
                try (DatabaseConnection conn = openSession(true)) {
                    // Bound so code running during the writes can reach the session through
                    // getDatabase, and removed in the finally block.
                    getConnectionHolder().set(conn);
                    // Each queued item is a PlayerInfo written with its three parts, false and
                    // mask 8.
                    for (Object queued : batchFlush.getQueue()) {
                        PlayerInfo entry = (PlayerInfo) queued;
                        DatabaseConnection.writeEntry$default(conn, entry.getFirst(), entry.getSecondValue(),
                                entry.getThird(), false, 8, null);
                    }
                } catch (SQLException e) {
                    // An SQL error is swallowed only while the plugin is stopping and the message
                    // matches; otherwise it leaves reload before the pool is closed.
                    if (!isConnectionError(e)) {
                        throw e;
                    }
                } finally {
                    getConnectionHolder().remove();
                }
            }
            // Cleared before closing, so the next connect logs its progress messages again.
            connected.set(false);
            ConnectionHolder connection = this.connection;
            if (connection != null) {
                connection.close();
            }
            // Set to null so getConnection and isConnected see no pool until the next connect.
            this.connection = null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Starts again after reload() closed the pool: connects as the start does. */
    @Override
    public void disable() {
        // Runs the same start as the plugin enable: core enable, then migration and connect unless
        // the manager has failed.
        this.enable();
    }

    /**
     * While true, sessions fall back and enable does not connect; false lets the next enable
     * connect again.
     */
    public final void setFailed(boolean failed) {
        this.failed = failed;
    }

    public final String getServerName() {
        // The current entry is preferred, and the configured server name is the fallback when
        // there is none.
        ServerEntry entry = this.currentEntry;
        // Uses the entry's toString, unlike the Sender overload, which uses its getValue.
        if (entry != null) {
            return entry.toString();
        } else {
            return this.getCore().getConfig().getUrl();
        }
    }

    /**
     * Returns the tablePrefix field.
     */
    public final String getDescription() {
        return this.tablePrefix;
    }

    public final void setState(byte state) {
        this.state = state;
    }

   /**
    * Only the value returned by getDescription changes; table names built elsewhere do not read
    * this field.
    */
   public final void setTablePrefix(@NotNull String prefix) {
      this.tablePrefix = prefix;
   }

   /**
    * True when the active count reaches the maximum minus required and the maximum is at least 3.
    * Example: maximum 10 and required 1 gives true at 9 active and false at 8; with a maximum of 2
    * it is always false.
    */
   public final boolean useSingleWrites(int required) {
      int max = this.getCore().getConfig().getMaxConnections();
      ConnectionHolder poolValue = this.getPool();
      Lifecycle lifecycle;
      int active;
      if (poolValue != null && (lifecycle = poolValue.getLifecycle()) != null) {
         active = lifecycle.getLimit();
      } else {
         active = 0;
      }
      return active >= max - required && max >= 3;
   }

   /**
    * Adds clockOffset to the system clock in milliseconds.
    */
   public final long getAdjustedTime() {
      // The clock is shifted by clockOffset. For example, an offset of -500 reads 500 ms earlier.
      return System.currentTimeMillis() + this.clockOffset;
   }

   public static void syncServerName$default(DatabaseManager database, DatabaseConnection dbConnection, long time, boolean force, int mask, Object marker) {
      // Bit 2 sets the delay to 0, so the refresh runs at once; bit 4 sets force to false.
      if ((mask & 2) != 0) {
         time = 0L;
      }

      if ((mask & 4) != 0) {
         force = false;
      }

      database.syncServerName(dbConnection, time, force);
   }

   /**
    * Returns the update count from the executor.
    */
   public final int update(@NotNull StatementWrapper statement) {
      return this.executor.executeUpdate(statement);
   }

   public static Driver loadDriver$default(DatabaseManager database, TaggedString source, boolean retry, int mask, Object marker) {
      // Bit 2 of mask forces retry to true.
      if ((mask & 2) != 0) {
         // With retry true, a broken jar is downloaded once more.
         retry = true;
      }

      return database.loadDriver(source, retry);
   }

    /**
     * Returns the flag object itself, so a caller can read or change the shared connected state
     * directly.
     */
    public static final AtomicBoolean connectedFlag(DatabaseManager database) {
        // Returns the flag object itself, not a copy of its value.
        return database.connected;
    }

    /**
     * Runs the prepared statement through the current executor and returns its result set.
     */
    public final ResultSet query(@NotNull StatementWrapper statement) {
        return this.executor.query(statement);
    }

    /**
     * Runs the prepared statement through the current executor without the update or query form.
     */
    public final ResultSet execute(@NotNull StatementWrapper statement) {
        return this.executor.execute(statement);
    }

    /**
     * Returns a pooled connection, or null when there is no holder, the holder is closed, or
     * borrowing throws an SQL error; that error is reported. The caller must close a non-null
     * result to return it to the pool.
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
     * True only when locking is enabled and the current entry is held; without a current entry it
     * is false.
     */
    public final boolean isAsync() {
        if (getCore().getConfig().isLockingEnabled()) {
            ServerEntry entry = this.currentEntry;
            if (entry != null && entry.isHeld()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value stored by setInterval.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Requires a session bound to this thread by getConnectionHolder().set; throws
     * NullPointerException otherwise.
     */
    public final DatabaseConnection getDatabase() {
        DatabaseConnection session = this.connectionHolder.get();
        Objects.requireNonNull(session);
        return session;
    }

    // A session of its own for a task that has none bound to its thread; the caller closes it.
    public final DatabaseConnection getCurrentDatabase() {
        return openSession(false);
    }

    /**
     * The sender bound to this thread is used, or the plugin default when none is bound; the
     * command then runs asynchronously in a CommandTask.
     */
    public final void submit(@NotNull Action cmd) {
        Sender context = (Sender) AbstractPunishmentTask.getSenderHolder().get();
        if (context == null) {
            context = this.plugin.getDefaultContext();
        }
        this.plugin.runAsync(new CommandTask(this, context, cmd));
    }

    /**
     * A new builder on every call, so config changes are picked up; it needs both the storage type
     * and the server type from the config.
     */
    public final CreateTableBuilder createSettings() {
        Config config = this.getCore().getConfig();
        return new CreateTableBuilder(SqlDialect.Companion.formatMessage(config.getStorageType(), config.getServerType()));
    }

    /**
     * Returns the byte stored by setState.
     */
    public final byte getState() {
        return this.state;
    }

    /**
     * Enables the core first, returns early when failed, and otherwise starts migration with the
     * current storage type; mask 2 takes the current nanoTime as the start. Every throwable is
     * reported, not thrown.
     */
    @Override
    public void enable() {
        this.getCore().enable();
        try {
            if (this.failed) {
                return;
            }
            DatabaseManager.migrateDatabaseDefault(this, this.getCore().getConfig().getStorageType(), 0L, 2, null);
        }
        catch (Throwable t) {
            this.handleException(t);
        }
    }

    /**
     * Stores the value that getLastUsed returns.
     */
    public final void setLastUpdate(long n) {
        this.lastUpdate = n;
    }

    /**
     * Cached after the first lookup.
     */
    private final PluginBootstrap getCore() {
        return (PluginBootstrap) this.coreLazy.getValue();
    }

    /**
     * Parses the config again on every call and returns the first entry whose first component
     * equals name exactly, or null. Entry names are lowercased by parseConfigEntries, so a name
     * with capitals never matches.
     */
    public final TaggedString findDriver(@NotNull PluginBootstrap core, @NotNull String name) {
        for (Object element : this.parseConfigEntries(core)) {
            TaggedString it = (TaggedString) element;
            if (!Intrinsics.areEqual(it.component1(), name)) continue;
            return it;
        }
        return null;
    }

    static void migrateDatabaseDefault(DatabaseManager database, String from, long startTime, int mask, Object unused) {
        // bit 2 of the mask: no start time given, use the current one
        if ((mask & 2) != 0) {
            // Without this bit, the passed startTime is used for the timing message.
            startTime = System.nanoTime();
        }
        database.migrateDatabase(from, startTime);
    }

    /**
     * Static bridge to close; a null or closed statement is ignored.
     */
    public static final void closeStatement(DatabaseManager database, Statement statement) {
        database.close(statement);
    }

    /**
     * Static bridge that adds the indexes on the given statement.
     */
    static final void access$createAllIndexes(DatabaseManager database, Statement statement) {
        database.createAllIndexes(statement);
    }

    // Closes a statement and the connection it came from; a failure is reported, not thrown.
    private final void close(Statement statement) {
        // The connection is taken before the statement is closed, because JDBC throws when
        // getConnection is called on a closed statement. A null or closed statement is ignored.
        try {
            if (statement != null && !statement.isClosed()) {
                Connection owner = statement.getConnection();
                statement.close();
                if (owner != null) {
                    owner.close();
                }
            }
        } catch (SQLException e) {
            handleException(e);
        }
    }

    // After a fatal connection error, sessions fall back until the next start.
    private final void markFailed() {
        // Set before reporting, so sessions opened during the report are already fallbacks.
        this.failed = true;
        reportFailure();
    }

    /**
     * All three must hold: a holder exists, it is not closed, and the flag set by connect is still
     * true.
     */
    public final boolean isConnected() {
        ConnectionHolder connection = this.connection;
        return connection != null && (!connection.isClosed() && connected.get());
    }

    /**
     * Same as getCurrentDatabase: a session that is not bound to the thread, with the main-thread
     * check applied.
     */
    public final DatabaseConnection openConnection() {
        return openSession(false);
    }

    /**
     * Null until a refresh finds the row matching the secret, and set back to null by
     * createTables.
     */
    public final ServerEntry getCurrentEntry() {
        return currentEntry;
    }

    /**
     * Returns the array itself; refresh replaces the field, so a caller's copy does not change.
     */
    public final ServerEntry[] getEntries() {
        return this.entries;
    }

    /**
     * Static bridge to the lazily resolved core module.
     */
    public static final PluginBootstrap coreOf(DatabaseManager database) {
        return database.getCore();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so a checked exception leaves as itself; the method never
        // returns, and callers write throw in front only to end their own branch.
        throw (T) thrown;
    }

                                                                                        // Fills the table of decoded strings used by this class.
                                                                                        private final static void initStrings () {
                                                                                            // 731 entries, indexes 0 to 730; every index used in
                                                                                            // this class must fall inside that range.
                                                                                            final String[] array = new String[731];
                                                                                            array[0] = StringDecoder.decode("", -1215213409);
                                                                                            array[1] = StringDecoder.decode("", 2079446965);
                                                                                            array[2] = StringDecoder.decode("", 1310682839);
                                                                                            array[3] = StringDecoder.decode("", -1390599133);
                                                                                            array[4] = StringDecoder.decode("", 51575862);
                                                                                            array[5] = StringDecoder.decode("", -1320327952);
                                                                                            array[6] = StringDecoder.decode("", 1839799134);
                                                                                            array[7] = StringDecoder.decode("", -556386159);
                                                                                            array[8] = StringDecoder.decode("", -1233987174);
                                                                                            array[9] = StringDecoder.decode("", -1482564572);
                                                                                            array[10] = StringDecoder.decode("", 1271519874);
                                                                                            array[11] = StringDecoder.decode("", 1858835311);
                                                                                            array[12] = StringDecoder.decode("", -35226209);
                                                                                            array[13] = StringDecoder.decode("", -1829930225);
                                                                                            array[14] = StringDecoder.decode("", 1691276146);
                                                                                            array[15] = StringDecoder.decode("", 997657025);
                                                                                            array[16] = StringDecoder.decode("", -446606121);
                                                                                            array[17] = StringDecoder.decode("", 1292076659);
                                                                                            array[18] = StringDecoder.decode("", -1989305310);
                                                                                            array[19] = StringDecoder.decode("", 985592411);
                                                                                            array[20] = StringDecoder.decode("", -392553278);
                                                                                            array[21] = StringDecoder.decode("", -42165446);
                                                                                            array[22] = StringDecoder.decode("", -1754725156);
                                                                                            array[23] = StringDecoder.decode("", -717973578);
                                                                                            array[24] = StringDecoder.decode("", 1804138857);
                                                                                            array[25] = StringDecoder.decode("", 771340555);
                                                                                            array[26] = StringDecoder.decode("", -481168847);
                                                                                            array[27] = StringDecoder.decode("", -769255136);
                                                                                            array[28] = StringDecoder.decode("", -1169725494);
                                                                                            array[29] = StringDecoder.decode("", -2098293177);
                                                                                            array[30] = StringDecoder.decode("", -1726433446);
                                                                                            array[31] = StringDecoder.decode("", -46685883);
                                                                                            array[32] = StringDecoder.decode("", 797252088);
                                                                                            array[33] = StringDecoder.decode("", 170733930);
                                                                                            array[34] = StringDecoder.decode("", -1938016272);
                                                                                            array[35] = StringDecoder.decode("", 183533331);
                                                                                            array[36] = StringDecoder.decode("", 1445025351);
                                                                                            array[37] = StringDecoder.decode("", -231364521);
                                                                                            array[38] = StringDecoder.decode("", 1606283813);
                                                                                            array[39] = StringDecoder.decode("", 1144712167);
                                                                                            array[40] = StringDecoder.decode("", 1060039021);
                                                                                            array[41] = StringDecoder.decode("", -1390974822);
                                                                                            array[42] = StringDecoder.decode("", -673228);
                                                                                            array[43] = StringDecoder.decode("", 1318928676);
                                                                                            array[44] = StringDecoder.decode("", -224883493);
                                                                                            array[45] = StringDecoder.decode("", 85553129);
                                                                                            array[46] = StringDecoder.decode("", 1968659295);
                                                                                            array[47] = StringDecoder.decode("", -545561276);
                                                                                            array[48] = StringDecoder.decode("", 1588808741);
                                                                                            array[49] = StringDecoder.decode("", 347670411);
                                                                                            array[50] = StringDecoder.decode("", -431288933);
                                                                                            array[51] = StringDecoder.decode("", -8290974);
                                                                                            array[52] = StringDecoder.decode("", -794945500);
                                                                                            array[53] = StringDecoder.decode("", -1380103179);
                                                                                            array[54] = StringDecoder.decode("", 1029410084);
                                                                                            array[55] = StringDecoder.decode("", -240110912);
                                                                                            array[56] = StringDecoder.decode("", 722528783);
                                                                                            array[57] = StringDecoder.decode("", -1779565814);
                                                                                            array[58] = StringDecoder.decode("", 651287325);
                                                                                            array[59] = StringDecoder.decode("", 36661955);
                                                                                            array[60] = StringDecoder.decode("", 1386058498);
                                                                                            array[61] = StringDecoder.decode("", -891807877);
                                                                                            array[62] = StringDecoder.decode("", 2038858495);
                                                                                            array[63] = StringDecoder.decode("", -1440719791);
                                                                                            array[64] = StringDecoder.decode("", 1204400987);
                                                                                            array[65] = StringDecoder.decode("", -297136499);
                                                                                            array[66] = StringDecoder.decode("", -1876344103);
                                                                                            array[67] = StringDecoder.decode("", 824911788);
                                                                                            array[68] = StringDecoder.decode("", 18799352);
                                                                                            array[69] = StringDecoder.decode("", 1826310838);
                                                                                            array[70] = StringDecoder.decode("", 64337815);
                                                                                            array[71] = StringDecoder.decode("", 584045831);
                                                                                            array[72] = StringDecoder.decode("", -28059818);
                                                                                            array[73] = StringDecoder.decode("", -1692699535);
                                                                                            array[74] = StringDecoder.decode("", 1315122622);
                                                                                            array[75] = StringDecoder.decode("", -956149093);
                                                                                            array[76] = StringDecoder.decode("", -2030923791);
                                                                                            array[77] = StringDecoder.decode("", 496652856);
                                                                                            array[78] = StringDecoder.decode("", -97337459);
                                                                                            array[79] = StringDecoder.decode("", 751390003);
                                                                                            array[80] = StringDecoder.decode("", -2063190657);
                                                                                            array[81] = StringDecoder.decode("", -1997377738);
                                                                                            array[82] = StringDecoder.decode("", -1248805112);
                                                                                            array[83] = StringDecoder.decode("", -1416410762);
                                                                                            array[84] = StringDecoder.decode("", 2042968144);
                                                                                            array[85] = StringDecoder.decode("", 1726135454);
                                                                                            array[86] = StringDecoder.decode("", -75986471);
                                                                                            array[87] = StringDecoder.decode("", -1244713343);
                                                                                            array[88] = StringDecoder.decode("", -204295690);
                                                                                            array[89] = StringDecoder.decode("", 758324952);
                                                                                            array[90] = StringDecoder.decode("", 1583964151);
                                                                                            array[91] = StringDecoder.decode("", 1961947805);
                                                                                            array[92] = StringDecoder.decode("", 9464962);
                                                                                            array[93] = StringDecoder.decode("", -268156302);
                                                                                            array[94] = StringDecoder.decode("", -1301198048);
                                                                                            array[95] = StringDecoder.decode("", -1371965950);
                                                                                            array[96] = StringDecoder.decode("", -1527409669);
                                                                                            array[97] = StringDecoder.decode("", -465822446);
                                                                                            array[98] = StringDecoder.decode("", -1871826887);
                                                                                            array[99] = StringDecoder.decode("", 1378117457);
                                                                                            array[100] = StringDecoder.decode("", -199311704);
                                                                                            array[101] = StringDecoder.decode("", -968968611);
                                                                                            array[102] = StringDecoder.decode("", -1824629142);
                                                                                            array[103] = StringDecoder.decode("", 2040194950);
                                                                                            array[104] = StringDecoder.decode("", 549182850);
                                                                                            array[105] = StringDecoder.decode("", 1315383446);
                                                                                            array[106] = StringDecoder.decode("", 1619709422);
                                                                                            array[107] = StringDecoder.decode("", 1313712385);
                                                                                            array[108] = StringDecoder.decode("", 117232200);
                                                                                            array[109] = StringDecoder.decode("", -1219058200);
                                                                                            array[110] = StringDecoder.decode("", -916764085);
                                                                                            array[111] = StringDecoder.decode("", -1829521223);
                                                                                            array[112] = StringDecoder.decode("", -751446692);
                                                                                            array[113] = StringDecoder.decode("", 771775152);
                                                                                            array[114] = StringDecoder.decode("", -98157703);
                                                                                            array[115] = StringDecoder.decode("", -528616973);
                                                                                            array[116] = StringDecoder.decode("", 837597611);
                                                                                            array[117] = StringDecoder.decode("", 617638422);
                                                                                            array[118] = StringDecoder.decode("", 556817284);
                                                                                            array[119] = StringDecoder.decode("", 2133038160);
                                                                                            array[120] = StringDecoder.decode("", 2006852773);
                                                                                            array[121] = StringDecoder.decode("", -1639484262);
                                                                                            array[122] = StringDecoder.decode("", -786811344);
                                                                                            array[123] = StringDecoder.decode("", -1986618276);
                                                                                            array[124] = StringDecoder.decode("", 824446793);
                                                                                            array[125] = StringDecoder.decode("", 1186500554);
                                                                                            array[126] = StringDecoder.decode("", 1544422619);
                                                                                            array[127] = StringDecoder.decode("", -426268460);
                                                                                            array[128] = StringDecoder.decode("", -956536745);
                                                                                            array[129] = StringDecoder.decode("", -242507423);
                                                                                            array[130] = StringDecoder.decode("", -961959619);
                                                                                            array[131] = StringDecoder.decode("", 1812127984);
                                                                                            array[132] = StringDecoder.decode("", -747156941);
                                                                                            array[133] = StringDecoder.decode("", 301123256);
                                                                                            array[134] = StringDecoder.decode("", 1413019997);
                                                                                            array[135] = StringDecoder.decode("", 2145803706);
                                                                                            array[136] = StringDecoder.decode("", 1668512555);
                                                                                            array[137] = StringDecoder.decode("", 11011677);
                                                                                            array[138] = StringDecoder.decode("", -187411265);
                                                                                            array[139] = StringDecoder.decode("", -1135377938);
                                                                                            array[140] = StringDecoder.decode("", -2089660459);
                                                                                            array[141] = StringDecoder.decode("", 806715433);
                                                                                            array[142] = StringDecoder.decode("", -480878489);
                                                                                            array[143] = StringDecoder.decode("", -65120663);
                                                                                            array[144] = StringDecoder.decode("", 604854984);
                                                                                            array[145] = StringDecoder.decode("", -1262470893);
                                                                                            array[146] = StringDecoder.decode("", -374202077);
                                                                                            array[147] = StringDecoder.decode("", -2089371872);
                                                                                            array[148] = StringDecoder.decode("", 1633997235);
                                                                                            array[149] = StringDecoder.decode("", 155491205);
                                                                                            array[150] = StringDecoder.decode("", 1785805298);
                                                                                            array[151] = StringDecoder.decode("", -1576480136);
                                                                                            array[152] = StringDecoder.decode("", -46631546);
                                                                                            array[153] = StringDecoder.decode("", -248537675);
                                                                                            array[154] = StringDecoder.decode("", 1223891971);
                                                                                            array[155] = StringDecoder.decode("", 1119273738);
                                                                                            array[156] = StringDecoder.decode("", -1572371200);
                                                                                            array[157] = StringDecoder.decode("", 1596622172);
                                                                                            array[158] = StringDecoder.decode("", -896887612);
                                                                                            array[159] = StringDecoder.decode("", -16111467);
                                                                                            array[160] = StringDecoder.decode("", 1493083212);
                                                                                            array[161] = StringDecoder.decode("", 1965954352);
                                                                                            array[162] = StringDecoder.decode("", 1905614079);
                                                                                            array[163] = StringDecoder.decode("", -377723208);
                                                                                            array[164] = StringDecoder.decode("", -951466665);
                                                                                            array[165] = StringDecoder.decode("", 1080593081);
                                                                                            array[166] = StringDecoder.decode("", 331687095);
                                                                                            array[167] = StringDecoder.decode("", 2020330383);
                                                                                            array[168] = StringDecoder.decode("", -955090111);
                                                                                            array[169] = StringDecoder.decode("", -1927622828);
                                                                                            array[170] = StringDecoder.decode("", 429150295);
                                                                                            array[171] = StringDecoder.decode("", 1164879673);
                                                                                            array[172] = StringDecoder.decode("", 259705431);
                                                                                            array[173] = StringDecoder.decode("", -865026037);
                                                                                            array[174] = StringDecoder.decode("", 298921329);
                                                                                            array[175] = StringDecoder.decode("", -1151347813);
                                                                                            array[176] = StringDecoder.decode("", 794206809);
                                                                                            array[177] = StringDecoder.decode("", 1744329992);
                                                                                            array[178] = StringDecoder.decode("", 585136299);
                                                                                            array[179] = StringDecoder.decode("", -966161270);
                                                                                            array[180] = StringDecoder.decode("", -1831158403);
                                                                                            array[181] = StringDecoder.decode("", -353784300);
                                                                                            array[182] = StringDecoder.decode("", -1981404989);
                                                                                            array[183] = StringDecoder.decode("", 2063105942);
                                                                                            array[184] = StringDecoder.decode("", 805690319);
                                                                                            array[185] = StringDecoder.decode("", -2072536194);
                                                                                            array[186] = StringDecoder.decode("", 1273189510);
                                                                                            array[187] = StringDecoder.decode("", -123945134);
                                                                                            array[188] = StringDecoder.decode("", 1293077777);
                                                                                            array[189] = StringDecoder.decode("", 2012951799);
                                                                                            array[190] = StringDecoder.decode("", 1474234491);
                                                                                            array[191] = StringDecoder.decode("", 1738336844);
                                                                                            array[192] = StringDecoder.decode("", 1929887171);
                                                                                            array[193] = StringDecoder.decode("", 1696315964);
                                                                                            array[194] = StringDecoder.decode("", 152505582);
                                                                                            array[195] = StringDecoder.decode("", -1498706197);
                                                                                            array[196] = StringDecoder.decode("", -2036247561);
                                                                                            array[197] = StringDecoder.decode("", 1799985378);
                                                                                            array[198] = StringDecoder.decode("", -581655959);
                                                                                            array[199] = StringDecoder.decode("", -1262124704);
                                                                                            array[200] = StringDecoder.decode("", 747184408);
                                                                                            array[201] = StringDecoder.decode("", 838302337);
                                                                                            array[202] = StringDecoder.decode("", 1583136861);
                                                                                            array[203] = StringDecoder.decode("", 1974777055);
                                                                                            array[204] = StringDecoder.decode("", 242304971);
                                                                                            array[205] = StringDecoder.decode("", 1729420469);
                                                                                            array[206] = StringDecoder.decode("", 1026809053);
                                                                                            array[207] = StringDecoder.decode("", -423115080);
                                                                                            array[208] = StringDecoder.decode("", -1575480224);
                                                                                            array[209] = StringDecoder.decode("", 1403018777);
                                                                                            array[210] = StringDecoder.decode("", 1655612266);
                                                                                            array[211] = StringDecoder.decode("", -812262662);
                                                                                            array[212] = StringDecoder.decode("", 1856375592);
                                                                                            array[213] = StringDecoder.decode("", -211878102);
                                                                                            array[214] = StringDecoder.decode("", -871100867);
                                                                                            array[215] = StringDecoder.decode("", 546661186);
                                                                                            array[216] = StringDecoder.decode("", 271167810);
                                                                                            array[217] = StringDecoder.decode("", 280090223);
                                                                                            array[218] = StringDecoder.decode("", 1843541089);
                                                                                            array[219] = StringDecoder.decode("", -540280963);
                                                                                            array[220] = StringDecoder.decode("", 529134100);
                                                                                            array[221] = StringDecoder.decode("", 1816638390);
                                                                                            array[222] = StringDecoder.decode("", 909071096);
                                                                                            array[223] = StringDecoder.decode("", -1430991765);
                                                                                            array[224] = StringDecoder.decode("", -966702938);
                                                                                            array[225] = StringDecoder.decode("", 956256221);
                                                                                            array[226] = StringDecoder.decode("", -1492095643);
                                                                                            array[227] = StringDecoder.decode("", -389490528);
                                                                                            array[228] = StringDecoder.decode("", 1039333711);
                                                                                            array[229] = StringDecoder.decode("", -1013214818);
                                                                                            array[230] = StringDecoder.decode("", -1902429691);
                                                                                            array[231] = StringDecoder.decode("", 739090723);
                                                                                            array[232] = StringDecoder.decode("", -1372311105);
                                                                                            array[233] = StringDecoder.decode("", -2051881769);
                                                                                            array[234] = StringDecoder.decode("", 2001550729);
                                                                                            array[235] = StringDecoder.decode("", 347832362);
                                                                                            array[236] = StringDecoder.decode("", -77602650);
                                                                                            array[237] = StringDecoder.decode("", -850275722);
                                                                                            array[238] = StringDecoder.decode("", -1231911839);
                                                                                            array[239] = StringDecoder.decode("", -836042007);
                                                                                            array[240] = StringDecoder.decode("", 395726117);
                                                                                            array[241] = StringDecoder.decode("", 972843231);
                                                                                            array[242] = StringDecoder.decode("", 1416500715);
                                                                                            array[243] = StringDecoder.decode("", 1757425105);
                                                                                            array[244] = StringDecoder.decode("", 489453818);
                                                                                            array[245] = StringDecoder.decode("", 1805356808);
                                                                                            array[246] = StringDecoder.decode("", -1028736808);
                                                                                            array[247] = StringDecoder.decode("", 883238396);
                                                                                            array[248] = StringDecoder.decode("", 1302695058);
                                                                                            array[249] = StringDecoder.decode("", 192237514);
                                                                                            array[250] = StringDecoder.decode("", -212583510);
                                                                                            array[251] = StringDecoder.decode("", 502886119);
                                                                                            array[252] = StringDecoder.decode("", -544766176);
                                                                                            array[253] = StringDecoder.decode("", 869159166);
                                                                                            array[254] = StringDecoder.decode("", -1548543561);
                                                                                            array[255] = StringDecoder.decode("", 147328438);
                                                                                            array[256] = StringDecoder.decode("", -169733445);
                                                                                            array[257] = StringDecoder.decode("", 1992039686);
                                                                                            array[258] = StringDecoder.decode("", 643384519);
                                                                                            array[259] = StringDecoder.decode("", -21461675);
                                                                                            array[260] = StringDecoder.decode("", 1912487596);
                                                                                            array[261] = StringDecoder.decode("", -365382940);
                                                                                            array[262] = StringDecoder.decode("", 1053545226);
                                                                                            array[263] = StringDecoder.decode("", 3348771);
                                                                                            array[264] = StringDecoder.decode("", -883308210);
                                                                                            array[265] = StringDecoder.decode("", -2136872051);
                                                                                            array[266] = StringDecoder.decode("", -1822735256);
                                                                                            array[267] = StringDecoder.decode("", -1346984547);
                                                                                            array[268] = StringDecoder.decode("", -1263508279);
                                                                                            array[269] = StringDecoder.decode("", 582429091);
                                                                                            array[270] = StringDecoder.decode("", -1629075690);
                                                                                            array[271] = StringDecoder.decode("", 2067109359);
                                                                                            array[272] = StringDecoder.decode("", 2107247167);
                                                                                            array[273] = StringDecoder.decode("", -779770255);
                                                                                            array[274] = StringDecoder.decode("", -299752337);
                                                                                            array[275] = StringDecoder.decode("", -718946901);
                                                                                            array[276] = StringDecoder.decode("", 1001637674);
                                                                                            array[277] = StringDecoder.decode("", 1879538367);
                                                                                            array[278] = StringDecoder.decode("", -1072853975);
                                                                                            array[279] = StringDecoder.decode("", 1848366159);
                                                                                            array[280] = StringDecoder.decode("", -1877751461);
                                                                                            array[281] = StringDecoder.decode("", -1793372157);
                                                                                            array[282] = StringDecoder.decode("", -946512112);
                                                                                            array[283] = StringDecoder.decode("", 1106685222);
                                                                                            array[284] = StringDecoder.decode("", 295260092);
                                                                                            array[285] = StringDecoder.decode("", 1506307813);
                                                                                            array[286] = StringDecoder.decode("", 608480750);
                                                                                            array[287] = StringDecoder.decode("", -1659455140);
                                                                                            array[288] = StringDecoder.decode("", -1485922881);
                                                                                            array[289] = StringDecoder.decode("", -892660663);
                                                                                            array[290] = StringDecoder.decode("", 865999022);
                                                                                            array[291] = StringDecoder.decode("", -405585464);
                                                                                            array[292] = StringDecoder.decode("", 1209652023);
                                                                                            array[293] = StringDecoder.decode("", 578403642);
                                                                                            array[294] = StringDecoder.decode("", 1330002334);
                                                                                            array[295] = StringDecoder.decode("", 441869621);
                                                                                            array[296] = StringDecoder.decode("", 994956891);
                                                                                            array[297] = StringDecoder.decode("", 1518379278);
                                                                                            array[298] = StringDecoder.decode("", -466849053);
                                                                                            array[299] = StringDecoder.decode("", -1449117470);
                                                                                            array[300] = StringDecoder.decode("", -1099052208);
                                                                                            array[301] = StringDecoder.decode("", -1953814113);
                                                                                            array[302] = StringDecoder.decode("", 708075789);
                                                                                            array[303] = StringDecoder.decode("", 188985409);
                                                                                            array[304] = StringDecoder.decode("", -469755743);
                                                                                            array[305] = StringDecoder.decode("", 11393733);
                                                                                            array[306] = StringDecoder.decode("", -1881603306);
                                                                                            array[307] = StringDecoder.decode("", 763286453);
                                                                                            array[308] = StringDecoder.decode("", 56673042);
                                                                                            array[309] = StringDecoder.decode("", 332329770);
                                                                                            array[310] = StringDecoder.decode("", 1887331192);
                                                                                            array[311] = StringDecoder.decode("", -714533202);
                                                                                            array[312] = StringDecoder.decode("", -999002160);
                                                                                            array[313] = StringDecoder.decode("", -544864107);
                                                                                            array[314] = StringDecoder.decode("", -992263662);
                                                                                            array[315] = StringDecoder.decode("", -465342891);
                                                                                            array[316] = StringDecoder.decode("", 1674134293);
                                                                                            array[317] = StringDecoder.decode("", -971061283);
                                                                                            array[318] = StringDecoder.decode("", 2038477672);
                                                                                            array[319] = StringDecoder.decode("", -1648607172);
                                                                                            array[320] = StringDecoder.decode("", -590046837);
                                                                                            array[321] = StringDecoder.decode("", -831030981);
                                                                                            array[322] = StringDecoder.decode("", -171220910);
                                                                                            array[323] = StringDecoder.decode("", 2060418660);
                                                                                            array[324] = StringDecoder.decode("", 315310998);
                                                                                            array[325] = StringDecoder.decode("", -490200342);
                                                                                            array[326] = StringDecoder.decode("", 1877870369);
                                                                                            array[327] = StringDecoder.decode("", -904164308);
                                                                                            array[328] = StringDecoder.decode("", -370118091);
                                                                                            array[329] = StringDecoder.decode("", -1729659154);
                                                                                            array[330] = StringDecoder.decode("", -1205295528);
                                                                                            array[331] = StringDecoder.decode("", 2145876353);
                                                                                            array[332] = StringDecoder.decode("", -345168761);
                                                                                            array[333] = StringDecoder.decode("", 298172601);
                                                                                            array[334] = StringDecoder.decode("", 778302604);
                                                                                            array[335] = StringDecoder.decode("", 960917493);
                                                                                            array[336] = StringDecoder.decode("", -1854203101);
                                                                                            array[337] = StringDecoder.decode("", -2070831698);
                                                                                            array[338] = StringDecoder.decode("", -1433521187);
                                                                                            array[339] = StringDecoder.decode("", 1880066862);
                                                                                            array[340] = StringDecoder.decode("", 1016969617);
                                                                                            array[341] = StringDecoder.decode("", -1021255777);
                                                                                            array[342] = StringDecoder.decode("", 1146087859);
                                                                                            array[343] = StringDecoder.decode("", 278560825);
                                                                                            array[344] = StringDecoder.decode("", -1036337549);
                                                                                            array[345] = StringDecoder.decode("", 243927929);
                                                                                            array[346] = StringDecoder.decode("", 1105016153);
                                                                                            array[347] = StringDecoder.decode("", -1505378385);
                                                                                            array[348] = StringDecoder.decode("", -1430923290);
                                                                                            array[349] = StringDecoder.decode("", -1145994773);
                                                                                            array[350] = StringDecoder.decode("", 1444343694);
                                                                                            array[351] = StringDecoder.decode("", -1009975812);
                                                                                            array[352] = StringDecoder.decode("", -794164680);
                                                                                            array[353] = StringDecoder.decode("", -339374672);
                                                                                            array[354] = StringDecoder.decode("", 1509420234);
                                                                                            array[355] = StringDecoder.decode("", 1786497128);
                                                                                            array[356] = StringDecoder.decode("", -542331635);
                                                                                            array[357] = StringDecoder.decode("", -1696825002);
                                                                                            array[358] = StringDecoder.decode("", -618248284);
                                                                                            array[359] = StringDecoder.decode("", -1756411508);
                                                                                            array[360] = StringDecoder.decode("", 1510583383);
                                                                                            array[361] = StringDecoder.decode("", 1119350922);
                                                                                            array[362] = StringDecoder.decode("", -737821451);
                                                                                            array[363] = StringDecoder.decode("", 1765260569);
                                                                                            array[364] = StringDecoder.decode("", 162958811);
                                                                                            array[365] = StringDecoder.decode("", 918362494);
                                                                                            array[366] = StringDecoder.decode("", -1844817259);
                                                                                            array[367] = StringDecoder.decode("", 1331626614);
                                                                                            array[368] = StringDecoder.decode("", -1410112623);
                                                                                            array[369] = StringDecoder.decode("", -432684462);
                                                                                            array[370] = StringDecoder.decode("", -1378713753);
                                                                                            array[371] = StringDecoder.decode("", 1469722655);
                                                                                            array[372] = StringDecoder.decode("", -874393169);
                                                                                            array[373] = StringDecoder.decode("", 1058319657);
                                                                                            array[374] = StringDecoder.decode("", -1839462104);
                                                                                            array[375] = StringDecoder.decode("", -1975867721);
                                                                                            array[376] = StringDecoder.decode("", 183428563);
                                                                                            array[377] = StringDecoder.decode("", -785656803);
                                                                                            array[378] = StringDecoder.decode("", -1773126036);
                                                                                            array[379] = StringDecoder.decode("", 1616570355);
                                                                                            array[380] = StringDecoder.decode("", -2063908344);
                                                                                            array[381] = StringDecoder.decode("", 1303631992);
                                                                                            array[382] = StringDecoder.decode("", 694315654);
                                                                                            array[383] = StringDecoder.decode("", -469682698);
                                                                                            array[384] = StringDecoder.decode("", 472206401);
                                                                                            array[385] = StringDecoder.decode("", -788757056);
                                                                                            array[386] = StringDecoder.decode("", -1158934295);
                                                                                            array[387] = StringDecoder.decode("", -1080319823);
                                                                                            array[388] = StringDecoder.decode("", -702647939);
                                                                                            array[389] = StringDecoder.decode("", -2134971841);
                                                                                            array[390] = StringDecoder.decode("", 165443051);
                                                                                            array[391] = StringDecoder.decode("", -511645008);
                                                                                            array[392] = StringDecoder.decode("", -823511323);
                                                                                            array[393] = StringDecoder.decode("", -795983401);
                                                                                            array[394] = StringDecoder.decode("", -1152378770);
                                                                                            array[395] = StringDecoder.decode("", 450932842);
                                                                                            array[396] = StringDecoder.decode("", 385874105);
                                                                                            array[397] = StringDecoder.decode("", -1031192574);
                                                                                            array[398] = StringDecoder.decode("", 1653188474);
                                                                                            array[399] = StringDecoder.decode("", -1655476694);
                                                                                            array[400] = StringDecoder.decode("", -1319612742);
                                                                                            array[401] = StringDecoder.decode("", 1583882792);
                                                                                            array[402] = StringDecoder.decode("", -1546013899);
                                                                                            array[403] = StringDecoder.decode("", 1473242632);
                                                                                            array[404] = StringDecoder.decode("", -3887375);
                                                                                            array[405] = StringDecoder.decode("", 169752840);
                                                                                            array[406] = StringDecoder.decode("", -288000250);
                                                                                            array[407] = StringDecoder.decode("", 2116407371);
                                                                                            array[408] = StringDecoder.decode("", -509677241);
                                                                                            array[409] = StringDecoder.decode("", 503808504);
                                                                                            array[410] = StringDecoder.decode("", -1710228999);
                                                                                            array[411] = StringDecoder.decode("", 1339444928);
                                                                                            array[412] = StringDecoder.decode("", 589971796);
                                                                                            array[413] = StringDecoder.decode("", -1215420672);
                                                                                            array[414] = StringDecoder.decode("", -798709446);
                                                                                            array[415] = StringDecoder.decode("", 769096025);
                                                                                            array[416] = StringDecoder.decode("", -1238750464);
                                                                                            array[417] = StringDecoder.decode("", 733809171);
                                                                                            array[418] = StringDecoder.decode("", 2133502548);
                                                                                            array[419] = StringDecoder.decode("", 828394276);
                                                                                            array[420] = StringDecoder.decode("", 924479757);
                                                                                            array[421] = StringDecoder.decode("", -1240094528);
                                                                                            array[422] = StringDecoder.decode("", 817255004);
                                                                                            array[423] = StringDecoder.decode("", 1301312454);
                                                                                            array[424] = StringDecoder.decode("", 230298318);
                                                                                            array[425] = StringDecoder.decode("", -650824981);
                                                                                            array[426] = StringDecoder.decode("", 1785954984);
                                                                                            array[427] = StringDecoder.decode("", 1553161146);
                                                                                            array[428] = StringDecoder.decode("", -875383403);
                                                                                            array[429] = StringDecoder.decode("", -2040087429);
                                                                                            array[430] = StringDecoder.decode("", -1763794574);
                                                                                            array[431] = StringDecoder.decode("", -1608253216);
                                                                                            array[432] = StringDecoder.decode("", 720726586);
                                                                                            array[433] = StringDecoder.decode("", 1050191443);
                                                                                            array[434] = StringDecoder.decode("", -1394938794);
                                                                                            array[435] = StringDecoder.decode("", 1451474052);
                                                                                            array[436] = StringDecoder.decode("", -648736430);
                                                                                            array[437] = StringDecoder.decode("", 163752096);
                                                                                            array[438] = StringDecoder.decode("", 1701829622);
                                                                                            array[439] = StringDecoder.decode("", -726485083);
                                                                                            array[440] = StringDecoder.decode("", -1993091305);
                                                                                            array[441] = StringDecoder.decode("", -1139704589);
                                                                                            array[442] = StringDecoder.decode("", -1987937819);
                                                                                            array[443] = StringDecoder.decode("", -1712883002);
                                                                                            array[444] = StringDecoder.decode("", -1253786396);
                                                                                            array[445] = StringDecoder.decode("", 1291595819);
                                                                                            array[446] = StringDecoder.decode("", 1143146720);
                                                                                            array[447] = StringDecoder.decode("", -1325492111);
                                                                                            array[448] = StringDecoder.decode("", 488138760);
                                                                                            array[449] = StringDecoder.decode("", 1589861380);
                                                                                            array[450] = StringDecoder.decode("", 2053958455);
                                                                                            array[451] = StringDecoder.decode("", 1135421513);
                                                                                            array[452] = StringDecoder.decode("", 1005232442);
                                                                                            array[453] = StringDecoder.decode("", 1727845292);
                                                                                            array[454] = StringDecoder.decode("", -876092838);
                                                                                            array[455] = StringDecoder.decode("", 1238159413);
                                                                                            array[456] = StringDecoder.decode("", -1079152443);
                                                                                            array[457] = StringDecoder.decode("", -100355967);
                                                                                            array[458] = StringDecoder.decode("", -2136092751);
                                                                                            array[459] = StringDecoder.decode("", -2099992809);
                                                                                            array[460] = StringDecoder.decode("", 1988681927);
                                                                                            array[461] = StringDecoder.decode("", 17271335);
                                                                                            array[462] = StringDecoder.decode("", 290653706);
                                                                                            array[463] = StringDecoder.decode("", -724197150);
                                                                                            array[464] = StringDecoder.decode("", -1142415368);
                                                                                            array[465] = StringDecoder.decode("", -441632459);
                                                                                            array[466] = StringDecoder.decode("", -1122573275);
                                                                                            array[467] = StringDecoder.decode("", -659876004);
                                                                                            array[468] = StringDecoder.decode("", 1177339570);
                                                                                            array[469] = StringDecoder.decode("", 2091046248);
                                                                                            array[470] = StringDecoder.decode("", -645305417);
                                                                                            array[471] = StringDecoder.decode("", 432470510);
                                                                                            array[472] = StringDecoder.decode("", 1702182324);
                                                                                            array[473] = StringDecoder.decode("", 196735354);
                                                                                            array[474] = StringDecoder.decode("", 389429512);
                                                                                            array[475] = StringDecoder.decode("", 985340764);
                                                                                            array[476] = StringDecoder.decode("", 854247402);
                                                                                            array[477] = StringDecoder.decode("", 2078408554);
                                                                                            array[478] = StringDecoder.decode("", -2076333120);
                                                                                            array[479] = StringDecoder.decode("", -937954614);
                                                                                            array[480] = StringDecoder.decode("", 2108936620);
                                                                                            array[481] = StringDecoder.decode("", 1958926500);
                                                                                            array[482] = StringDecoder.decode("", -371802067);
                                                                                            array[483] = StringDecoder.decode("", -1409309118);
                                                                                            array[484] = StringDecoder.decode("", 766975544);
                                                                                            array[485] = StringDecoder.decode("", -1600437551);
                                                                                            array[486] = StringDecoder.decode("", 1174285305);
                                                                                            array[487] = StringDecoder.decode("", 1013029250);
                                                                                            array[488] = StringDecoder.decode("", -2094415231);
                                                                                            array[489] = StringDecoder.decode("", 489230521);
                                                                                            array[490] = StringDecoder.decode("", 1870243371);
                                                                                            array[491] = StringDecoder.decode("", 1128185026);
                                                                                            array[492] = StringDecoder.decode("", -666538511);
                                                                                            array[493] = StringDecoder.decode("", -1176467307);
                                                                                            array[494] = StringDecoder.decode("", -1917055584);
                                                                                            array[495] = StringDecoder.decode("", 1199158627);
                                                                                            array[496] = StringDecoder.decode("", -1029503657);
                                                                                            array[497] = StringDecoder.decode("", -2136470702);
                                                                                            array[498] = StringDecoder.decode("", -650062775);
                                                                                            array[499] = StringDecoder.decode("", 1497906695);
                                                                                            array[500] = StringDecoder.decode("", 1722149035);
                                                                                            array[501] = StringDecoder.decode("", 798714501);
                                                                                            array[502] = StringDecoder.decode("", 79845239);
                                                                                            array[503] = StringDecoder.decode("", -2147032370);
                                                                                            array[504] = StringDecoder.decode("", 1116719957);
                                                                                            array[505] = StringDecoder.decode("", -1543172142);
                                                                                            array[506] = StringDecoder.decode("", 683082182);
                                                                                            array[507] = StringDecoder.decode("", -105586654);
                                                                                            array[508] = StringDecoder.decode("", -2136826133);
                                                                                            array[509] = StringDecoder.decode("", -833402517);
                                                                                            array[510] = StringDecoder.decode("", -1819875256);
                                                                                            array[511] = StringDecoder.decode("", -1408738590);
                                                                                            array[512] = StringDecoder.decode("", -648220574);
                                                                                            array[513] = StringDecoder.decode("", 1035532061);
                                                                                            array[514] = StringDecoder.decode("", -1481149965);
                                                                                            array[515] = StringDecoder.decode("", 1303521890);
                                                                                            array[516] = StringDecoder.decode("", -694620782);
                                                                                            array[517] = StringDecoder.decode("", -480504722);
                                                                                            array[518] = StringDecoder.decode("", -1029996631);
                                                                                            array[519] = StringDecoder.decode("", 416434919);
                                                                                            array[520] = StringDecoder.decode("", -779928467);
                                                                                            array[521] = StringDecoder.decode("", -1920302399);
                                                                                            array[522] = StringDecoder.decode("", -817271977);
                                                                                            array[523] = StringDecoder.decode("", 1114900955);
                                                                                            array[524] = StringDecoder.decode("", 171274495);
                                                                                            array[525] = StringDecoder.decode("", -356549061);
                                                                                            array[526] = StringDecoder.decode("", -1705786856);
                                                                                            array[527] = StringDecoder.decode("", -752635362);
                                                                                            array[528] = StringDecoder.decode("", -289629305);
                                                                                            array[529] = StringDecoder.decode("", -1319585711);
                                                                                            array[530] = StringDecoder.decode("", -774110158);
                                                                                            array[531] = StringDecoder.decode("", 788977733);
                                                                                            array[532] = StringDecoder.decode("", 1774923992);
                                                                                            array[533] = StringDecoder.decode("", 170594063);
                                                                                            array[534] = StringDecoder.decode("", -1486280165);
                                                                                            array[535] = StringDecoder.decode("", -1771464409);
                                                                                            array[536] = StringDecoder.decode("", -4041054);
                                                                                            array[537] = StringDecoder.decode("", -888304887);
                                                                                            array[538] = StringDecoder.decode("", 862242966);
                                                                                            array[539] = StringDecoder.decode("", -554833104);
                                                                                            array[540] = StringDecoder.decode("", -413611477);
                                                                                            array[541] = StringDecoder.decode("", 1622588921);
                                                                                            array[542] = StringDecoder.decode("", -1189371550);
                                                                                            array[543] = StringDecoder.decode("", 1615068950);
                                                                                            array[544] = StringDecoder.decode("", -614542220);
                                                                                            array[545] = StringDecoder.decode("", 371870941);
                                                                                            array[546] = StringDecoder.decode("", 2039814975);
                                                                                            array[547] = StringDecoder.decode("", 1884707244);
                                                                                            array[548] = StringDecoder.decode("", -1347230188);
                                                                                            array[549] = StringDecoder.decode("", -1547865911);
                                                                                            array[550] = StringDecoder.decode("", 2046637760);
                                                                                            array[551] = StringDecoder.decode("", 457186517);
                                                                                            array[552] = StringDecoder.decode("", 102624406);
                                                                                            array[553] = StringDecoder.decode("", 1213159061);
                                                                                            array[554] = StringDecoder.decode("", 20892784);
                                                                                            array[555] = StringDecoder.decode("", -807126899);
                                                                                            array[556] = StringDecoder.decode("", -14558429);
                                                                                            array[557] = StringDecoder.decode("", -343120393);
                                                                                            array[558] = StringDecoder.decode("", -1584963739);
                                                                                            array[559] = StringDecoder.decode("", 998066820);
                                                                                            array[560] = StringDecoder.decode("", 1673508693);
                                                                                            array[561] = StringDecoder.decode("", 2019828277);
                                                                                            array[562] = StringDecoder.decode("", 2114403957);
                                                                                            array[563] = StringDecoder.decode("", -948553896);
                                                                                            array[564] = StringDecoder.decode("", -2080702987);
                                                                                            array[565] = StringDecoder.decode("", 881134503);
                                                                                            array[566] = StringDecoder.decode("", 633023477);
                                                                                            array[567] = StringDecoder.decode("", -48281143);
                                                                                            array[568] = StringDecoder.decode("", -164275132);
                                                                                            array[569] = StringDecoder.decode("", -55413351);
                                                                                            array[570] = StringDecoder.decode("", -843604237);
                                                                                            array[571] = StringDecoder.decode("", -57026648);
                                                                                            array[572] = StringDecoder.decode("", 924255851);
                                                                                            array[573] = StringDecoder.decode("", -1148884215);
                                                                                            array[574] = StringDecoder.decode("", 2125300081);
                                                                                            array[575] = StringDecoder.decode("", -1611603990);
                                                                                            array[576] = StringDecoder.decode("", 1992720562);
                                                                                            array[577] = StringDecoder.decode("", 1579015096);
                                                                                            array[578] = StringDecoder.decode("", -363279900);
                                                                                            array[579] = StringDecoder.decode("", -1285083561);
                                                                                            array[580] = StringDecoder.decode("", -46381559);
                                                                                            array[581] = StringDecoder.decode("", -2074700167);
                                                                                            array[582] = StringDecoder.decode("", 1933085972);
                                                                                            array[583] = StringDecoder.decode("", 1424912072);
                                                                                            array[584] = StringDecoder.decode("", -2145363507);
                                                                                            array[585] = StringDecoder.decode("", 285709819);
                                                                                            array[586] = StringDecoder.decode("", -1779429759);
                                                                                            array[587] = StringDecoder.decode("", 818275173);
                                                                                            array[588] = StringDecoder.decode("", 698767258);
                                                                                            array[589] = StringDecoder.decode("", 1959476783);
                                                                                            array[590] = StringDecoder.decode("", -2103928731);
                                                                                            array[591] = StringDecoder.decode("", 910744985);
                                                                                            array[592] = StringDecoder.decode("", 291297660);
                                                                                            array[593] = StringDecoder.decode("", -325602828);
                                                                                            array[594] = StringDecoder.decode("", -1167346089);
                                                                                            array[595] = StringDecoder.decode("", -1853132549);
                                                                                            array[596] = StringDecoder.decode("", -1984568463);
                                                                                            array[597] = StringDecoder.decode("", -1264812503);
                                                                                            array[598] = StringDecoder.decode("", -1190823523);
                                                                                            array[599] = StringDecoder.decode("", 198705901);
                                                                                            array[600] = StringDecoder.decode("", 290046211);
                                                                                            array[601] = StringDecoder.decode("", 385472737);
                                                                                            array[602] = StringDecoder.decode("", 1347184352);
                                                                                            array[603] = StringDecoder.decode("", 609269271);
                                                                                            array[604] = StringDecoder.decode("", 1064534730);
                                                                                            array[605] = StringDecoder.decode("", -125183899);
                                                                                            array[606] = StringDecoder.decode("", -1169877191);
                                                                                            array[607] = StringDecoder.decode("", 799203835);
                                                                                            array[608] = StringDecoder.decode("", 665675271);
                                                                                            array[609] = StringDecoder.decode("", 1096369338);
                                                                                            array[610] = StringDecoder.decode("", 65207447);
                                                                                            array[611] = StringDecoder.decode("", -860539178);
                                                                                            array[612] = StringDecoder.decode("", -2537798);
                                                                                            array[613] = StringDecoder.decode("", 1144992881);
                                                                                            array[614] = StringDecoder.decode("", 979973709);
                                                                                            array[615] = StringDecoder.decode("", -513038344);
                                                                                            array[616] = StringDecoder.decode("", 102542505);
                                                                                            array[617] = StringDecoder.decode("", -1102682602);
                                                                                            array[618] = StringDecoder.decode("", 1789745911);
                                                                                            array[619] = StringDecoder.decode("", 1354941404);
                                                                                            array[620] = StringDecoder.decode("", -1796671677);
                                                                                            array[621] = StringDecoder.decode("", 1563705223);
                                                                                            array[622] = StringDecoder.decode("", -2021420014);
                                                                                            array[623] = StringDecoder.decode("", -1432758632);
                                                                                            array[624] = StringDecoder.decode("", -1481371114);
                                                                                            array[625] = StringDecoder.decode("", -587241591);
                                                                                            array[626] = StringDecoder.decode("", -1310595010);
                                                                                            array[627] = StringDecoder.decode("", -1348865510);
                                                                                            array[628] = StringDecoder.decode("", -1207398597);
                                                                                            array[629] = StringDecoder.decode("", 1485302119);
                                                                                            array[630] = StringDecoder.decode("", -1234588907);
                                                                                            array[631] = StringDecoder.decode("", -579985623);
                                                                                            array[632] = StringDecoder.decode("", 629684089);
                                                                                            array[633] = StringDecoder.decode("", 1623408973);
                                                                                            array[634] = StringDecoder.decode("", 1295872902);
                                                                                            array[635] = StringDecoder.decode("", -2106452104);
                                                                                            array[636] = StringDecoder.decode("", 1731845865);
                                                                                            array[637] = StringDecoder.decode("", -1229477724);
                                                                                            array[638] = StringDecoder.decode("", -1614101689);
                                                                                            array[639] = StringDecoder.decode("", -71055453);
                                                                                            array[640] = StringDecoder.decode("", -863633999);
                                                                                            array[641] = StringDecoder.decode("", 467187266);
                                                                                            array[642] = StringDecoder.decode("", -870248333);
                                                                                            array[643] = StringDecoder.decode("", -1677259472);
                                                                                            array[644] = StringDecoder.decode("", -1243932332);
                                                                                            array[645] = StringDecoder.decode("", -1643265161);
                                                                                            array[646] = StringDecoder.decode("", -618062020);
                                                                                            array[647] = StringDecoder.decode("", -1846244155);
                                                                                            array[648] = StringDecoder.decode("", -894259097);
                                                                                            array[649] = StringDecoder.decode("", 117002582);
                                                                                            array[650] = StringDecoder.decode("", 682499713);
                                                                                            array[651] = StringDecoder.decode("", 1365492278);
                                                                                            array[652] = StringDecoder.decode("", 1573283373);
                                                                                            array[653] = StringDecoder.decode("", -1032982612);
                                                                                            array[654] = StringDecoder.decode("", -1090348589);
                                                                                            array[655] = StringDecoder.decode("", -815095314);
                                                                                            array[656] = StringDecoder.decode("", 1762771663);
                                                                                            array[657] = StringDecoder.decode("", -228124586);
                                                                                            array[658] = StringDecoder.decode("", 454102710);
                                                                                            array[659] = StringDecoder.decode("", 1125545498);
                                                                                            array[660] = StringDecoder.decode("", 1135669965);
                                                                                            array[661] = StringDecoder.decode("", -1045302676);
                                                                                            array[662] = StringDecoder.decode("", -1660934059);
                                                                                            array[663] = StringDecoder.decode("", 618532751);
                                                                                            array[664] = StringDecoder.decode("", 357256838);
                                                                                            array[665] = StringDecoder.decode("", -1006734708);
                                                                                            array[666] = StringDecoder.decode("", 992670693);
                                                                                            array[667] = StringDecoder.decode("", -861133679);
                                                                                            array[668] = StringDecoder.decode("", -439194821);
                                                                                            array[669] = StringDecoder.decode("", -1663328837);
                                                                                            array[670] = StringDecoder.decode("", -556899467);
                                                                                            array[671] = StringDecoder.decode("", 1708306129);
                                                                                            array[672] = StringDecoder.decode("", -1317394624);
                                                                                            array[673] = StringDecoder.decode("", 204261349);
                                                                                            array[674] = StringDecoder.decode("", 93615121);
                                                                                            array[675] = StringDecoder.decode("", 1294118265);
                                                                                            array[676] = StringDecoder.decode("", 59021926);
                                                                                            array[677] = StringDecoder.decode("", 518607792);
                                                                                            array[678] = StringDecoder.decode("", 1047420400);
                                                                                            array[679] = StringDecoder.decode("", 1221678911);
                                                                                            array[680] = StringDecoder.decode("", -1144017315);
                                                                                            array[681] = StringDecoder.decode("", 386912327);
                                                                                            array[682] = StringDecoder.decode("", -1918412886);
                                                                                            array[683] = StringDecoder.decode("", -1494831055);
                                                                                            array[684] = StringDecoder.decode("", -561422705);
                                                                                            array[685] = StringDecoder.decode("", -233507782);
                                                                                            array[686] = StringDecoder.decode("", 1969218132);
                                                                                            array[687] = StringDecoder.decode("", -965418242);
                                                                                            array[688] = StringDecoder.decode("", 1501725437);
                                                                                            array[689] = StringDecoder.decode("", -518547356);
                                                                                            array[690] = StringDecoder.decode("", 1887366470);
                                                                                            array[691] = StringDecoder.decode("", -1546873691);
                                                                                            array[692] = StringDecoder.decode("", -1832972114);
                                                                                            array[693] = StringDecoder.decode("", 677068269);
                                                                                            array[694] = StringDecoder.decode("", -57810216);
                                                                                            array[695] = StringDecoder.decode("", -1583730827);
                                                                                            array[696] = StringDecoder.decode("", -361897619);
                                                                                            array[697] = StringDecoder.decode("", 325822612);
                                                                                            array[698] = StringDecoder.decode("", -1894914265);
                                                                                            array[699] = StringDecoder.decode("", -1868304383);
                                                                                            array[700] = StringDecoder.decode("", -450476232);
                                                                                            array[701] = StringDecoder.decode("", -1568896375);
                                                                                            array[702] = StringDecoder.decode("", -2050776027);
                                                                                            array[703] = StringDecoder.decode("", 1151971933);
                                                                                            array[704] = StringDecoder.decode("", 1732669150);
                                                                                            array[705] = StringDecoder.decode("", 103705521);
                                                                                            array[706] = StringDecoder.decode("", 577814408);
                                                                                            array[707] = StringDecoder.decode("", 331371346);
                                                                                            array[708] = StringDecoder.decode("", -1495931720);
                                                                                            array[709] = StringDecoder.decode("", -2115835050);
                                                                                            array[710] = StringDecoder.decode("", 195338089);
                                                                                            array[711] = StringDecoder.decode("", 1113809341);
                                                                                            array[712] = StringDecoder.decode("", -1866598801);
                                                                                            array[713] = StringDecoder.decode("", 1075965967);
                                                                                            array[714] = StringDecoder.decode("", -821061120);
                                                                                            array[715] = StringDecoder.decode("", -293192015);
                                                                                            array[716] = StringDecoder.decode("", 933209086);
                                                                                            array[717] = StringDecoder.decode("", 997344239);
                                                                                            array[718] = StringDecoder.decode("", 1269167126);
                                                                                            array[719] = StringDecoder.decode("", 1913667342);
                                                                                            array[720] = StringDecoder.decode("", 748664728);
                                                                                            array[721] = StringDecoder.decode("", -938460298);
                                                                                            array[722] = StringDecoder.decode("", 1668168692);
                                                                                            array[723] = StringDecoder.decode("", -293345398);
                                                                                            array[724] = StringDecoder.decode("", -416611598);
                                                                                            array[725] = StringDecoder.decode("", 1471811019);
                                                                                            array[726] = StringDecoder.decode("", -116879379);
                                                                                            array[727] = StringDecoder.decode("", -2110367415);
                                                                                            array[728] = StringDecoder.decode("", -1957240279);
                                                                                            array[729] = StringDecoder.decode("", -957315145);
                                                                                            array[730] = StringDecoder.decode("", 1227531886);
                                                                                            // Assigned only after every entry is filled, so no
                                                                                            // reader sees a partly filled table.
                                                                                            DatabaseManager.strings = array;
                                                                                        }
}
