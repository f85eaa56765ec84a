package welsara;
import java.io.Closeable;
import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipException;

import org.jetbrains.annotations.NotNull;

final class Database2 extends PluginComponent {
    private final ThreadLocal threadLocal = new ThreadLocal<>();
    private ConnectionHolder connection;
    private final LazyValue2 coreLazy = LazyFactory.lazy((Supplier2) new CoreSupplier(this));
    private final LazyValue2 dataLazy = LazyFactory.lazy((Supplier2) new ServiceSupplier(this));
    private QueryExecutor executor;
    private long timestamp2;
    private LockHandle currentEntry;
    private AtomicLong counter;
    private boolean enabled2;
    private final AtomicBoolean closed;
    private boolean enabled;
    private byte state;
    private long timestamp;
    private long lastUpdate;
    private String tablePrefix;
    protected static final int retryLimit;
    private static final String defaultName;
    protected static final DriverLoader driverRegistry;
    private static String[] strings;

    public final MessageFormatter createSettings() {
        Config config = this.getCore().getConfig();
        return new MessageFormatter(Dialects.registry.resolve(config.getStorageType(), config.getServerType()));
    }

    private final void createIndexes(String[] columns, Statement st, Rule type) {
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
            PluginBootstrap.handleError(this.getCore(), (Throwable) ex, 0, 2, null);
        }
    }

    public final CharSequence buildCreateSql(@NotNull Rule table, @NotNull MessageFormatter settings) {
        String dateTime = strings[241];
        String unique = strings[242];
        if (table == Rule.UNIQUE) {
            unique = strings[243] + strings[244];
        }
        String scopeColumn = table == Rule.BASIC ? dateTime : new StringBuilder()
                .append(strings[245] + strings[247] + 36 + ')' + strings[246]).append(strings[248])
                .append(strings[249] + strings[251] + 128 + ')' + strings[250]).append(strings[252])
                .append(strings[253] + strings[255] + 2048 + ')' + strings[254]).append(strings[256])
                .append(strings[257] + strings[259] + strings[258]).toString();
        String[] stringArray = new String[18];
        String dialect = settings.getConfig().getThreadCount();
        stringArray[0] = strings[260] + (dialect.equals(strings[261]) ? strings[262] : strings[263]);
        stringArray[1] = strings[264] + strings[266] + 36 + ')' + strings[265];
        stringArray[2] = strings[267] + strings[269] + 45 + ')' + strings[268];
        stringArray[3] = strings[270] + strings[272] + 2048 + ')' + strings[271];
        stringArray[4] = strings[273] + strings[275] + 36 + ')' + strings[274];
        stringArray[5] = strings[276] + strings[278] + 128 + ')' + strings[277];
        stringArray[6] = scopeColumn;
        stringArray[7] = strings[279] + strings[280];
        stringArray[8] = strings[281] + strings[282];
        String suffix = strings[284] + ByteFormatter.toUnsignedString((byte) -1);
        String dialect2 = settings.getConfig().getThreadCount();
        stringArray[9] = strings[283] + (dialect2.equals(strings[285]) || dialect2.equals(strings[286]) ? strings[287] + suffix : strings[288] + settings.getConfig().getLookupNames() + strings[289] + suffix);
        stringArray[10] = strings[290] + strings[292] + 32 + ')' + strings[291];
        stringArray[11] = strings[293] + strings[295] + 32 + ')' + strings[294];
        stringArray[12] = strings[296] + strings[297];
        stringArray[13] = strings[298] + strings[299];
        stringArray[14] = strings[300] + strings[301];
        stringArray[15] = strings[302] + strings[303];
        stringArray[16] = unique;
        stringArray[17] = strings[305] + strings[304] + ')';
        return SqlBuilder.format(settings.createTable(table, stringArray));
    }

    public final byte getState() {
        return this.state;
    }

    @Override
    public void enable() {
        this.getCore().enable();
        try {
            if (this.enabled) {
                return;
            }
            Database2.migrateDatabaseDefault(this, this.getCore().getConfig().getStorageType(), 0L, 2, null);
        }
        catch (Throwable t) {
            this.handleException(t);
        }
    }

    public final void setLastUpdate(long n) {
        this.lastUpdate = n;
    }

    private final void migrateDatabase(String from, long startTime) {
        try {
            boolean hadExistingDatabase = false;
            Config config = this.getCore().getConfig();
            if (Intrinsics.areEqual((Object) from, (Object) strings[498]) && this.enabled2) {
                String databasePath = config.getHost();
                if (StringUtils.contains((CharSequence) databasePath, ':', false, 2, null) || Intrinsics.areEqual((Object) databasePath, (Object) strings[499]) || Intrinsics.areEqual((Object) databasePath, (Object) strings[500])) {
                    File dataFolder = this.plugin.getDataFolder();
                    databasePath = new File(dataFolder, strings[503]).getPath();
                }
                File indexFile = new File(databasePath);
                if (indexFile.exists()) {
                    this.plugin.getLogger().info(strings[505]);
                    Database2 indexDb = new Database2(this.plugin);
                    indexDb.enabled2 = false;
                    indexDb.enable();
                    config.setStorageType(strings[508]);
                    this.getSessionInfo().setType(strings[509]);
                    long start1 = System.nanoTime();
                    this.connect(this.getCore());
                    Database2.createTablesDefault(this, start1, false, false, false, 14, null);
                    hadExistingDatabase = true;
                    try {
                        DatabaseConnection destConn = this.openSession(true);
                        this.getConnectionHolder().set(destConn);
                        Closeable sessionCloseable = (Closeable) destConn;
                        Throwable sessionError = null;
                        try {
                            AutoCloseable connectionCloseable = (AutoCloseable) indexDb.getConnection();
                            Throwable connectionError = null;
                            try {
                                Connection sqliteSession = (Connection) connectionCloseable;
                                if (sqliteSession == null) {
                                    this.plugin.getLogger().severe(strings[510]);
                                } else {
                                    // copy every table from the old database into the current one
                                    for (Rule rule : Rule.all()) {
                                        destConn.importFrom(sqliteSession, rule, true);
                                    }
                                    long total = destConn.getImportedCount();
                                    CommandSender2 console = this.plugin.getConsole();
                                    String message = MessageKey.migrated.format(strings[514], Long.valueOf(total));
                                    Messenger.instance.send(console, (CharSequence) message);
                                    sqliteSession.close();
                                    indexDb.reload();
                                    ServiceLocator.defaultHolder.refresh(this.plugin);
                                    if (indexFile.exists()) {
                                        try {
                                            File parentFile = indexFile.getParentFile();
                                            File backupFile = new File(parentFile, indexFile.getName() + strings[518]);
                                            if (indexFile.renameTo(backupFile)) {
                                                String renamedMessage = strings[519] + indexFile.getName() + strings[520] + backupFile.getName();
                                                this.plugin.getLogger().info(renamedMessage);
                                            } else {
                                                this.plugin.getLogger().warning(strings[522]);
                                                indexFile.deleteOnExit();
                                            }
                                        }
                                        catch (Throwable t) {
                                            this.plugin.getLogger().severe(strings[524]);
                                            this.logException(t);
                                            indexFile.deleteOnExit();
                                        }
                                    } else {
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
                                ResourceCloser.closeFinally(connectionCloseable, connectionError);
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
                        if (!this.handlePoolTimeout((Throwable) e)) {
                            throw e;
                        }
                    }
                    finally {
                        this.getConnectionHolder().remove();
                    }
                } else {
                    config.setStorageType(strings[530]);
                    this.getSessionInfo().setType(strings[531]);
                }
            }
            if (!hadExistingDatabase) {
                this.connect(this.getCore());
                Database2.createTablesDefault(this, startTime, false, false, false, 14, null);
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private final PluginBootstrap getCore() {
        return (PluginBootstrap) this.coreLazy.getValue();
    }

    public final TaggedString findEntryByName(@NotNull PluginBootstrap core, @NotNull String name) {
        for (Object element : (Iterable) this.getDriverSources(core)) {
            TaggedString it = (TaggedString) element;
            if (!Intrinsics.areEqual((Object) it.getName(), (Object) name)) continue;
            return it;
        }
        return null;
    }

    public final Driver loadDriver(@NotNull TaggedString source, boolean retry) {
        PluginBootstrap driverManager = (PluginBootstrap) this.plugin.getComponent(PluginBootstrap.class);
        String driverClass = source.getName();
        String plugMessage = strings[141] + source;
        if (!Database2.quietMode(this).get()) {
            this.plugin.getLogger().info(plugMessage);
        }
        if (driverManager.isDebug()) {
            CharSequence sourcePrefix = strings[143] + (source.getUrl() == null ? source.getName() + strings[144] : (StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) >= 0 && StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) <= source.getUrl().length() - 1 ? source.getUrl().substring(StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) + 1) : source.getName() + strings[145]));
            driverManager.debug((Object) sourcePrefix.toString());
        }
        File libFolder = FileUtils.createDirectory(new File(this.plugin.getDataFolder(), strings[150]));
        File libFile = new File(libFolder, source.getUrl() == null ? source.getName() + strings[151] : (StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) >= 0 && StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) <= source.getUrl().length() - 1 ? source.getUrl().substring(StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) + 1) : source.getName() + strings[152]));
        File legacyFile = new File(this.plugin.getDataFolder(), source.getUrl() == null ? source.getName() + strings[157] : (StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) >= 0 && StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) <= source.getUrl().length() - 1 ? source.getUrl().substring(StringUtils.indexOf((CharSequence) source.getUrl(), '/', 0, false, 6, null) + 1) : source.getName() + strings[158]));
        if (legacyFile.exists() && !libFile.exists()) {
            legacyFile.renameTo(libFile);
        }
        Driver driver = null;
        try {
            driver = driverRegistry.loadDriver(source.getClassName(), libFile);
            if (driver == null) {
                if (!Database2.quietMode(this).get()) {
                    this.plugin.getLogger().info(strings[161]);
                }
                String url = source.getUrl();
                if (url != null) {
                    String message = strings[163] + driverClass + strings[164] + url;
                    if (!Database2.quietMode(this).get()) {
                        this.plugin.getLogger().info(message);
                    }
                    message = strings[166] + driverClass + strings[167];
                    if (!Database2.quietMode(this).get()) {
                        this.plugin.getLogger().info(message);
                    }
                    try {
                        ResourceDownloader.download(PluginBootstrap.tasksHolder, libFile.toString(), url, null, null, 12, null);
                    }
                    catch (Exception e) {
                        message = strings[170] + driverClass + strings[171];
                        this.plugin.getLogger().severe(message);
                        this.handleException((Throwable) e);
                        return null;
                    }
                    if (libFile.exists()) {
                        message = strings[173] + driverClass + strings[174];
                        if (!Database2.quietMode(this).get()) {
                            this.plugin.getLogger().info(message);
                        }
                    } else {
                        this.plugin.getLogger().warning(strings[176]);
                    }
                }
            }
            if (driver == null) {
                try {
                    driver = driverRegistry.loadDriver(source.getClassName(), libFile);
                    if (driver == null) {
                        this.plugin.getLogger().severe(strings[178]);
                        return null;
                    }
                    String loadedMessage = strings[180] + driverClass + strings[181];
                    if (!Database2.quietMode(this).get()) {
                        this.plugin.getLogger().info(loadedMessage);
                    }
                }
                catch (Throwable e) {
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
                        return this.loadDriver(source, false);
                    }
                    return null;
                }
            }
        }
        catch (Exception e) {
            String errorMessage = strings[189] + libFile + ':';
            if (!Database2.quietMode(this).get()) {
                this.plugin.getLogger().info(errorMessage);
            }
            this.handleException((Throwable) e);
            return null;
        }
        return driver;
    }

    static void migrateDatabaseDefault(Database2 database, String from, long startTime, int mask, Object unused) {
        // bit 2 of the mask: no start time given, use the current one
        if ((mask & 2) != 0) {
            startTime = System.nanoTime();
        }
        database.migrateDatabase(from, startTime);
    }
}
