/*
 * Runnable that imports punishments from another source into the plug-in's database. It normalises
 * the configured source type and opens the plug-in's own session. Unless the type sets
 * databaseIsSQLite, it also opens a second JDBC connection through a driver that DatabaseManager
 * finds and loads. It then runs the first Importer from the jar that matches the type and whose
 * connection needs are met, and on success asks WelsaRaCommand3 to sync punishments. Nested
 * finally blocks close both connections. Any failure is reported to the sender and passed to
 * handleException, and the task manager's entries are cleared on every exit.
 */
package welsara;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.Driver;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

final class ImportTask implements Runnable {
    protected final Config config;
    protected final DatabaseManager database;
    protected final Sender sender;
    protected final PluginHooks plugin;
    protected final PluginBootstrap bootstrap;
    protected final WelsaRaCommand3 taskManager;
    private static String[] StringTable;

    static {
        initStrings();
    }

    @Override
    public void run() {
    
        try {
            // Lower-cased with Locale.ENGLISH so that matching does not depend on the server's
            // default locale.
            String sourceType = config.getBanTable().toLowerCase(Locale.ENGLISH);
            // If the type contains StringTable[0], the StringTable[1] part is replaced with
            // StringTable[2] before any matching. Later comparisons and the importer lookup all
            // see the rewritten name.
            if(sourceType.contains(StringTable[0])) {
                sourceType = sourceType.replace(StringTable[1], StringTable[2]);
            }
            // True when the type equals StringTable[3] or contains StringTable[4] or
            // StringTable[5]. In that case no second connection is opened and destConn stays null.
            boolean databaseIsSQLite = sourceType.equals(StringTable[3]) || sourceType.contains(StringTable[4]) || sourceType.contains(StringTable[5]);
            // Opened before the try that closes it, so if openConnection throws there is nothing
            // to close, and the outer catch still reports the failure.
            DatabaseConnection dbConn = database.openConnection();
            try {
                // An unavailable session ends the task after one message, and the finally blocks
                // still run.
                if(dbConn.isUnavailable()) {
                    AbstractPunishmentTask.sendMessage(sender, Message.DATABASE_UNAVAILABLE);
                    return;
                }
                // Stays null until a driver connects; the inner finally closes it only if it was
                // set.
                Connection destConn = null;
                try {
                    // only the other source types need a separate JDBC connection
                    if(!databaseIsSQLite) {
                        Properties connProps = new Properties();
                        String timeZone = null;
                        String userName = null;
                        // This default survives only on the extended path for a type other than
                        // StringTable[7]; both other paths replace it.
                        String driverName = StringTable[6];
                        String connectionString;
                        // Extended path: the source is a file, taken from getJdbcUrl or, for
                        // StringTable[7], a fixed file in the plug-in's data folder.
                        if(this.config.getUseExtended()) {
                            String path = this.config.getJdbcUrl();
                            boolean isSQLiteDatabase = sourceType.equals(StringTable[7]);
                            // Only for StringTable[7] are the time zone and pool name read here.
                            // For other extended types they stay null and are left out of the
                            // properties.
                            if(isSQLiteDatabase) {
                                driverName = StringTable[8];
                                path = new File(this.plugin.getDataFolder(), StringTable[9]).getAbsolutePath();
                                timeZone = this.config.getTimeZone();
                                userName = this.config.getPoolName();
                            }
                            File f = new File(path);
                            // Only a configured path must already exist; the data-folder file used
                            // for StringTable[7] is not checked here.
                            if(!isSQLiteDatabase && !f.exists()) {
                                throw new FileNotFoundException(path);
                            }
                            AbstractPunishmentTask.sendMessage(sender, Message.CONNECT_INFO.format(StringTable[10], path));
                            // The URL is built from the absolute path, so a relative setting
                            // resolves against the process's working directory.
                            connectionString = StringTable[11] + driverName + StringTable[12] + f.getAbsolutePath();
                        } else {
                            // Non-extended path: the URL joins StringTable[14], getDriverName and
                            // getTableSuffix with a slash, and the time zone and pool name are
                            // always read.
                            driverName = StringTable[13];
                            timeZone = this.config.getTimeZone();
                            userName = this.config.getPoolName();
                            connectionString = StringTable[14] + this.config.getDriverName() + '/' + this.config.getTableSuffix();
                            AbstractPunishmentTask.sendMessage(sender, Message.CONNECT_INFO.format(StringTable[15], connectionString));
                        }
                        // If findDriver returns null, requireNonNull throws NullPointerException,
                        // and the outer catch reports it as a failed task.
                        final Driver driver = database.loadDriver(Objects.requireNonNull(database.findDriver(bootstrap, driverName)), true);
                        // Eight fixed property pairs are set for every driver connection.
                        connProps.put(StringTable[17], StringTable[18]);
                        connProps.put(StringTable[19], StringTable[20]);
                        connProps.put(StringTable[21], StringTable[22]);
                        connProps.put(StringTable[23], StringTable[24]);
                        connProps.put(StringTable[25], StringTable[26]);
                        connProps.put(StringTable[27], StringTable[28]);
                        connProps.put(StringTable[29], StringTable[30]);
                        connProps.put(StringTable[31], StringTable[32]);
                        // An absent or empty time zone or pool name is left out rather than sent
                        // as an empty value.
                        if(timeZone != null && !timeZone.isEmpty()) {
                            connProps.put(StringTable[33], timeZone);
                        }
                        if(userName != null && !userName.isEmpty()) {
                            connProps.put(StringTable[34], userName);
                        }
                        // By the JDBC contract, connect returns null when the driver does not
                        // accept the URL. destConn then stays null, and importers whose
                        // isSupported is true are passed over.
                        destConn = driver.connect(connectionString, connProps);
                    } else {
                        // Types that set databaseIsSQLite only report where they read from; no
                        // second connection is made.
                        AbstractPunishmentTask.sendMessage(sender, Message.CONNECT_INFO.format(StringTable[35], StringTable[36]));
                    }
                    boolean imported = false;
                    boolean debug = this.config.getDebugFlag();
                    
                    // Every Importer subclass in the plug-in's jar is built through its
                    // PluginHooks constructor. When several match, the list order decides which
                    // one runs.
                    List<Importer> taskList = this.plugin.getScanner().newInstancesFromJarOf(Importer.class, new Class[]{PluginHooks.class}, new Object[]{plugin});
                    // the first task matching the type runs; tasks flagged by isReady() also need a connection
                    for(Importer importer : taskList) {
                        if(importer.matchesName(sourceType)) {
                            // An importer whose isSupported is false runs without a second
                            // connection. One whose isSupported is true runs only if destConn is
                            // set; otherwise the loop moves on to the next match.
                            if(!importer.isSupported() || destConn != null) {
                                this.taskManager.logInfo(importer.getName());
                                // A throw here skips the status message and the sync and goes to
                                // the outer catch.
                                importer.insertRecord(sourceType, sender, dbConn, destConn, debug);
                                imported = true;
                                importer.sendStatus(sender);
                                // If isEnabled is false, the task stops here, so no sync runs even
                                // though records were imported.
                                if(!importer.isEnabled()) {
                                    return;
                                }
                                break;
                            }
                        }

                    }
                    // The sync runs only after an import by an importer whose isEnabled is true.
                    if(imported) {
                        WelsaRaCommand3.syncPunishments(database, sender);
                        return;
                    }
                    // Reached when no importer matched, or when every match needed a connection
                    // that was not opened.
                    AbstractPunishmentTask.sendMessage(sender, Message.UNSUPPORTED_TYPE.format(StringTable[37], sourceType));
                } finally {
                    if(destConn != null) {
                        // Inner finally, so the source connection closes before dbConn.
                        destConn.close();
                    }
                }

            } finally {
                if(dbConn != null) {
                    dbConn.close();
                }
            }

        }
        catch(Throwable err) {
            AbstractPunishmentTask.sendMessage(sender, Message.TASK_FAILED);
            database.handleException(err);
        }
        finally {
            // Runs on every exit, including the early returns and failures.
            this.taskManager.entries.clear();
        }
    }

    ImportTask( WelsaRaCommand3 taskManager, Config config, DatabaseManager database, Sender console, PluginHooks plugin, PluginBootstrap bootstrap) {
        this.taskManager = taskManager;
        this.config = config;
        this.database = database;
        this.sender = console;
        this.plugin = plugin;
        this.bootstrap = bootstrap;
    }

    private static final void initStrings() {
        // run reads these entries by position, so their order must be kept.
        StringTable = new String[]{StringDecoder.decode("", 708618377), StringDecoder.decode("", 1118428196), StringDecoder.decode("", -706384920),
                StringDecoder.decode("", -1729386666),
                StringDecoder.decode("", 1115469239),
                StringDecoder.decode("", 1011971487),
                StringDecoder.decode("", 959761238),
                StringDecoder.decode("", -1084580883), StringDecoder.decode("", 1972137834),
                StringDecoder.decode("", 711878480), StringDecoder.decode("", 783423476),
                StringDecoder.decode("", 132004961), StringDecoder.decode("", 53775111),
                StringDecoder.decode("", 36668614),
                StringDecoder.decode("", 1553115172),
                StringDecoder.decode("", -1224390632), StringDecoder.decode("", 2042712422),
                StringDecoder.decode("", 1335246835),
                StringDecoder.decode("", 1948347111),
                StringDecoder.decode("", -645131090),
                StringDecoder.decode("", -1299884078),
                StringDecoder.decode("", -1373541729),
                StringDecoder.decode("", 1651483226),
                StringDecoder.decode("", 359596383),
                StringDecoder.decode("", -977285882),
                StringDecoder.decode("", 881490553), StringDecoder.decode("", -360352797),
                StringDecoder.decode("", 848972886), StringDecoder.decode("", -618637368),
                StringDecoder.decode("", -874353403),
                StringDecoder.decode("", 1047815373),
                StringDecoder.decode("", -104384797),
                StringDecoder.decode("", -1060438656), StringDecoder.decode("", 1348895393),
                StringDecoder.decode("", 1026520963), StringDecoder.decode("", 432930999),
                StringDecoder.decode("", -1304715498), StringDecoder.decode("", -218299514)};
    }
}
