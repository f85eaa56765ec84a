package welsara;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.Driver;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

final class DatabaseConnectTask implements Runnable {
    protected final Config config;
    protected final Database2 database;
    protected final CommandSender2 sender;
    protected final PluginHooks plugin;
    protected final PluginBootstrap databaseType;
    protected final WelsaRaCommand3 taskManager;
    private static String[] StringTable;

    static {
        initStrings();
    }

    @Override
    public void run() {
    
        try {
            String database_type = config.getBanTable().toLowerCase(Locale.ENGLISH);
            if(database_type.contains(StringTable[0])) {
                database_type = database_type.replace(StringTable[1], StringTable[2]);
            }
            boolean databaseIsSQLite = database_type.equals(StringTable[3]) || database_type.contains(StringTable[4]) || database_type.contains(StringTable[5]);
            DatabaseConnection dbConn = database.openConnection();
            try {
                if(dbConn.isUnavailable()) {
                    AbstractPunishmentTask.reply(sender, Message.DATABASE_UNAVAILABLE);
                    return;
                }
                Connection destConn = null;
                try {
                    // only the other source types need a separate JDBC connection
                    if(!databaseIsSQLite) {
                        Properties connProps = new Properties();
                        String timeZone = null;
                        String userName = null;
                        String driverName = StringTable[6];
                        String connectionString;
                        if(this.config.getUseExtended()) {
                            String path = this.config.getJdbcUrl();
                            boolean isSQLiteDatabase = database_type.equals(StringTable[7]);
                            if(isSQLiteDatabase) {
                                driverName = StringTable[8];
                                path = new File(this.plugin.getDataFolder(), StringTable[9]).getAbsolutePath();
                                timeZone = this.config.getTimeZone();
                                userName = this.config.getPoolName();
                            }
                            File f = new File(path);
                            if(!isSQLiteDatabase && !f.exists()) {
                                throw new FileNotFoundException(path);
                            }
                            AbstractPunishmentTask.reply(sender, Message.CONNECT_INFO.format(StringTable[10], path));
                            connectionString = StringTable[11] + driverName + StringTable[12] + f.getAbsolutePath();
                        } else {
                            driverName = StringTable[13];
                            timeZone = this.config.getTimeZone();
                            userName = this.config.getPoolName();
                            connectionString = StringTable[14] + this.config.getDriverName() + '/' + this.config.getTableSuffix();
                            AbstractPunishmentTask.reply(sender, Message.CONNECT_INFO.format(StringTable[15], connectionString));
                        }
                        final Driver d = database.loadDriver(Objects.requireNonNull(database.findDriver(databaseType, driverName)), true);
                        String unusedOption = StringTable[16];
                        connProps.put(StringTable[17], StringTable[18]);
                        connProps.put(StringTable[19], StringTable[20]);
                        connProps.put(StringTable[21], StringTable[22]);
                        connProps.put(StringTable[23], StringTable[24]);
                        connProps.put(StringTable[25], StringTable[26]);
                        connProps.put(StringTable[27], StringTable[28]);
                        connProps.put(StringTable[29], StringTable[30]);
                        connProps.put(StringTable[31], StringTable[32]);
                        if(timeZone != null && !timeZone.isEmpty()) {
                            connProps.put(StringTable[33], timeZone);
                        }
                        if(userName != null && !userName.isEmpty()) {
                            connProps.put(StringTable[34], userName);
                        }
                        destConn = d.connect(connectionString, connProps);
                    } else {
                        AbstractPunishmentTask.reply(sender, Message.CONNECT_INFO.format(StringTable[35], StringTable[36]));
                    }
                    boolean isInsertSuccess = false;
                    boolean debug = this.config.getDebugFlag();
                    
                    List<CacheTask> taskList = this.plugin.getScanner().newInstancesFromJarOf(CacheTask.class, new Class[]{PluginHooks.class}, new Object[]{plugin});
                    // the first task matching the type runs; tasks flagged by isReady() also need a connection
                    for(CacheTask cr : taskList) {
                        if(cr.matchesName(database_type)) {
                            if(!cr.isReady() || destConn != null) {
                                this.taskManager.logInfo(cr.getName());
                                cr.insertRecord(database_type, sender, dbConn, destConn, debug);
                                isInsertSuccess = true;
                                cr.sendStatus(sender);
                                if(!cr.isEnabled()) {
                                    return;
                                }
                                break;
                            }
                        }

                    }
                    if(isInsertSuccess) {
                        WelsaRaCommand3.syncPunishments(database, sender);
                        return;
                    }
                    AbstractPunishmentTask.reply(sender, Message.UNSUPPORTED_TYPE.format(StringTable[37], database_type));
                } finally {
                    if(destConn != null) {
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
            AbstractPunishmentTask.reply(sender, Message.TASK_FAILED);
            database.reportError(err);
        }
        finally {
            this.taskManager.entries.clear();
        }
    }

    DatabaseConnectTask( WelsaRaCommand3 taskManager, Config config, Database2 database, CommandSender2 console, PluginHooks plugin, PluginBootstrap databaseType) {
        this.taskManager = taskManager;
        this.config = config;
        this.database = database;
        this.sender = console;
        this.plugin = plugin;
        this.databaseType = databaseType;
    }

    private static final void initStrings() {
        StringTable = new String[]{StringCipher.decode("", 708618377), StringCipher.decode("", 1118428196), StringCipher.decode("", -706384920),
                StringCipher.decode("", -1729386666),
                StringCipher.decode("", 1115469239),
                StringCipher.decode("", 1011971487),
                StringCipher.decode("", 959761238),
                StringCipher.decode("", -1084580883), StringCipher.decode("", 1972137834),
                StringCipher.decode("", 711878480), StringCipher.decode("", 783423476),
                StringCipher.decode("", 132004961), StringCipher.decode("", 53775111),
                StringCipher.decode("", 36668614),
                StringCipher.decode("", 1553115172),
                StringCipher.decode("", -1224390632), StringCipher.decode("", 2042712422),
                StringCipher.decode("", 1335246835),
                StringCipher.decode("", 1948347111),
                StringCipher.decode("", -645131090),
                StringCipher.decode("", -1299884078),
                StringCipher.decode("", -1373541729),
                StringCipher.decode("", 1651483226),
                StringCipher.decode("", 359596383),
                StringCipher.decode("", -977285882),
                StringCipher.decode("", 881490553), StringCipher.decode("", -360352797),
                StringCipher.decode("", 848972886), StringCipher.decode("", -618637368),
                StringCipher.decode("", -874353403),
                StringCipher.decode("", 1047815373),
                StringCipher.decode("", -104384797),
                StringCipher.decode("", -1060438656), StringCipher.decode("", 1348895393),
                StringCipher.decode("", 1026520963), StringCipher.decode("", 432930999),
                StringCipher.decode("", -1304715498), StringCipher.decode("", -218299514)};
    }
}
