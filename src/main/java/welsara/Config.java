/*
 * Reads the plugin settings once, in the two-argument constructor, into fields that the rest of
 * the plugin reads through getters, several of which return the same field under different names.
 * The constructor first registers this instance with the PluginBootstrap module, then reads keys
 * in a fixed order and normalises some of them: the database type is lowercased, some server types
 * are replaced, the table list must start with its first default entry, and word lists get a
 * trailing space. It also parses the limits section into BoundTriple records and loads the server
 * id and secret through loadCredentials. The four-argument constructor can swap in the plugin's
 * own settings before delegating, and every key, default and message comes from the static strings
 * table filled when the class loads.
 */
package welsara;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Typed view of the plugin configuration.
 */
final class Config {
    /**
     * Kept at zero or above while the constructor loads it, but setCacheMode can later store any
     * byte, negatives included. getAsyncCache returns it.
     */
    private byte cacheMode;
    private final String serverName;
    /**
     * Filled from loadCredentials during construction; setServerSecret can replace it afterwards
     * without touching the stored file.
     */
    private String serverSecret;
    /**
     * Filled from loadCredentials during construction and replaceable through setServerId.
     */
    private String serverId;
    /**
     * The lowercased database type. getStorageType, getDriver, getDatabaseType and getDisplayMode
     * all return this one field, so setStorageType changes what all four report.
     */
    private String storageType;
    private final String host;
    private final String username;
    private final String password;
    private final String database;
    private final String tablePrefix;
    private final String serverType;
    private final String serverTag;
    /**
     * Always begins with the first default entry (strings[85]), because the constructor replaces
     * any list that does not; getEntryLines returns the same array.
     */
    private final String[] tableNames;
    private final int poolSize;
    private final int maxConnections;
    private final long cleanupInterval;
    private final long expiryTime;
    private final long delayTime;
    private final long timeoutTime;
    private final boolean logEnabled;
    /**
     * The names from the first word list, each guaranteed to end with a space, in configured
     * order.
     */
    private final List wordPrefixes;
    /**
     * The first word list's names exactly as configured, without the added trailing space, so a
     * name appears here and in wordPrefixes in two forms.
     */
    private final Set wordSet;
    /**
     * Same treatment as wordPrefixes, applied to the second word list.
     */
    private final List altWordPrefixes;
    /**
     * The second word list's names as configured, without the added trailing space.
     */
    private final Set altWordSet;
    private final String[] excludedTables;
    private final boolean silentMode;
    private final boolean useSsl;
    private final String charset;
    private final boolean ignoreErrors;
    private final String collation;
    private final String[] worldNames;
    private final String[] skipTables;
    private final boolean debugFlag;
    private final boolean useExtended;
    private final String jdbcUrl;
    private final String banTable;
    private final String driverName;
    private final String tableSuffix;
    private final String timeZone;
    private final String poolName;
    private final String dbVersion;
    private final int threadCount;
    private final int minLevel;
    private final int maxSize;
    private final int historyLimit;
    private final int pageSize;
    private final boolean sendBroadcast;
    private final boolean broadcastEnabled;
    private final boolean autoMigrate;
    private final boolean logQueries;
    private final boolean debugMode;
    private final boolean verbose;
    private final boolean asyncWrites;
    private final boolean legacyMode;
    private final boolean metricsEnabled;
    private final boolean strictMode;
    private final boolean fixTables;
    private final boolean showWarnings;
    private final boolean ignoreMissing;
    private final boolean compressLogs;
    private final boolean disableSync;
    private final boolean preloadPages;
    private final boolean sendAlerts;
    private final boolean dryRun;
    private final boolean trimValuesUnused;
    /**
     * Forced to true during construction when no players are online and KickMessenger reports
     * strings[233] as present, whatever the key says.
     */
    private final boolean printStack;
    private final boolean verifyOnStart;
    private final boolean fastPath;
    private final boolean useCompression;
    private final boolean forceUtc;
    private final boolean autoSave;
    private final boolean reloadOnChange;
    private final boolean enableBackups;
    private final boolean autoRepair;
    private final boolean keepAlive;
    private final boolean useLocks;
    private final boolean exactMatch;
    private final boolean validateInput;
    private final boolean encryptData;
    private final boolean retryOnFail;
    private final boolean autoDetect;
    private final boolean batchModeFlag;
    private final boolean logSql;
    private final boolean batchMode;
    private final boolean trimValues;
    private final boolean rebuildIndex;
    /**
     * True only when the key is set and no players were online at the moment the constructor ran;
     * it is not re-evaluated later.
     */
    private final boolean requireIp;
    private final boolean hideErrors;
    private final boolean useProxy;
    private final boolean useNative;
    private final boolean retainHistory;
    /**
     * Not read from a key: derived from bannedNames through Strings.hasAny once, after that list
     * is built.
     */
    private final boolean hasAccess;
    private final boolean useFallback;
    private final String logFormat;
    private final String[] ignoredNames;
    private final String[] lookupNames;
    private final String[] defaultNames;
    private final List playerList;
    /**
     * Read from one key, or from a second key when the first is absent; see the constructor.
     */
    private final List bannedNames;
    /**
     * One BoundTriple per subsection of the limits section, in the order getKeys(false) returns
     * them; an empty list when the section is missing.
     */
    private final List banRecords;
    /**
     * A mutable set, so changes made by callers through getIgnoredPlayers or getServers show up
     * for every later reader.
     */
    private final Set ignoredPlayers;
    /**
     * A mutable set shared with every caller of getMutedPlayersSet.
     */
    private final Set mutedPlayers;
    private final long syncTimestamp;
    private final long pollInterval;
    private final int maxRetries;
    private final int bufferSize;
    private final int batchSize;
    /**
     * The configured int cast to a byte and passed through ByteFormatter.convert; getMaxNameLength
     * returns the same value.
     */
    private final byte logLevel;
    /** Plugin facade. */
    private final PluginHooks plugin;
    /** Config resource handle. */
    private final ResourceWriter config;
    /**
     * Indexed table of config keys, defaults and log texts used by every method here; indexes are
     * positional, so inserting or removing an entry shifts every later index.
     */
    private static String[] strings;

    static {
        // Runs when the class loads, before any constructor or static helper, so strings is filled
        // before defaultSettings or the constructor read it.
        initStrings();
    }

    public final boolean getDryRun() {
        return dryRun;
    }

    public final void setStorageType(@NotNull String value) {
        // No normalisation here, unlike the constructor, which lowercases the value and collapses
        // prefixed variants.
        storageType = value;
    }

    public final String getServerTag() {
        return serverTag;
    }

    public final String getTablePrefix() {
        return tablePrefix;
    }

    public final int getMaxSize() {
        return maxSize;
    }

    public final String getCollation() {
        return collation;
    }

    // The world Vault's group look-ups ask about (VaultPermissionHook); it sits with the exempt groups.
    public final String getWorldName() {
        // Shares the collation field with getCollation, so the two always return the same string.
        return collation;
    }

    public final String getTableSuffix() {
        return tableSuffix;
    }

    public final boolean getBatchMode() {
        return batchMode;
    }

    public final String getUsername() {
        return username;
    }

    public final List getPlayerList() {
        return playerList;
    }

    public final String getJdbcUrl() {
        return jdbcUrl;
    }

    public final long getCleanupInterval() {
        return cleanupInterval;
    }

    public final long getSyncTimestamp() {
        return syncTimestamp;
    }

    public final String getHost() {
        return host;
    }

    public final boolean getRebuildIndex() {
        return rebuildIndex;
    }

    public final Set getAltWordSet() {
        return altWordSet;
    }

    /**
     * Loads the server id from the config and the stored value from its own file,
     * writing a new one when missing, invalid or when regeneration is requested.
     * @return the id and the stored value.
     */
    public final ObjectPair loadCredentials(boolean regenerate) {
        // The same module the constructor registered this instance with; its logging level decides
        // which messages below are written.
        final PluginBootstrap hub = (PluginBootstrap) plugin.getModule(PluginBootstrap.class);

        // The id comes from the main config with strings[14] as the default; a value
        // Strings.isInvalid rejects is logged and replaced by strings[17] instead of failing.
        String id = config.getString(strings[13], strings[14]);
        if (Strings.isInvalid(id)) {
            hub.logInfo(strings[15] + id + strings[16]);
            id = strings[17];
        }

        String secret = null;
        // The secret lives in its own file in the plugin data folder, apart from the main config.
        File file = new File(plugin.getDataFolder(), strings[19]);

        try {
            // Starts true when a new value is requested or no file exists yet; the length check
            // below can also force it.
            boolean save = regenerate || !file.exists();

            final ResourceWriter fileConfig = plugin.loadConfig(file).getSettings();
            secret = fileConfig.getString(strings[20], null);
            // Only a stored value of exactly 32 characters is kept. A missing value or one of any
            // other length, for example 36, is dropped and a save is forced.
            if (secret != null && secret.length() == 32) {
                // The kept-value message is written only when the hub's level check for 100
                // passes.
                hub.logIf((byte) 100, strings[21]);
            } else {
                secret = null;
                save = true;
            }

            if (save) {
                // A new value is generated only when none survived the length check. When
                // regenerate is true but the stored value passed, that same value is written back
                // unchanged.
                if (secret == null) {
                    secret = randomSecret();
                }
                fileConfig.set(strings[22], secret);
                fileConfig.save();
            } else {
                // Reached only when the file existed, held a 32-character value and no
                // regeneration was asked for; nothing is written in that case.
                hub.setEnabledFlag(false);
            }
        } catch (final Exception e) {
            // Any failure while loading or saving the file is printed and the hub flag cleared;
            // secret keeps whatever it held, possibly null.
            e.printStackTrace();
            hub.setEnabledFlag(false);
        }

        // When no secret came out of the file step, a fresh one is generated here but not written
        // anywhere, so the next load produces a different value.
        final ObjectPair credentials = PairFactory.newPair(id, secret != null ? secret : randomSecret());

        // At level 10 the secret itself goes to the log, quoted at the end with a double quote.
        if (hub.isAtLevel((byte) 10)) {
            hub.logInfo(strings[23] + (String) credentials.getSecondValue() + '"');
        }

        return credentials;
    }

    public final boolean isDebugFlagSet() {
        return debugFlag;
    }

    public final boolean getDebugFlag() {
        // Returns the same field as isDebugFlagSet.
        return debugFlag;
    }

    private static final void initStrings() {
        // Built once, in this order; the constructor reads indexes 40 to 299, defaultSettings
        // reads 300, loadCredentials reads 13 to 23, and randomSecret reads 24 to 26.
        strings = new String[] {
                StringDecoder.decode("", -314649369), StringDecoder.decode("", -300775963), StringDecoder.decode("", -213995728), StringDecoder.decode("", -867276488),
                StringDecoder.decode("", 687656172), StringDecoder.decode("", 215629216), StringDecoder.decode("", -214563708), StringDecoder.decode("", -862869899),
                StringDecoder.decode("", 933141666), StringDecoder.decode("", 353773704), StringDecoder.decode("", -1716354168), StringDecoder.decode("", -1388978679),
                StringDecoder.decode("", -35562550), StringDecoder.decode("", -468233002), StringDecoder.decode("", 8855887), StringDecoder.decode("", 445287966),
                StringDecoder.decode("", -852454645), StringDecoder.decode("", -463309518), StringDecoder.decode("", -350816554), StringDecoder.decode("", 928772853),
                StringDecoder.decode("", 812100091), StringDecoder.decode("", -1871928354), StringDecoder.decode("", 46497137), StringDecoder.decode("", 1657685270),
                StringDecoder.decode("", 1338063647), StringDecoder.decode("", -1955242568), StringDecoder.decode("", -944459078), StringDecoder.decode("", -263554268),
                StringDecoder.decode("", -1161054399), StringDecoder.decode("", 532608198), StringDecoder.decode("", 1654653762), StringDecoder.decode("", 203453325),
                StringDecoder.decode("", 814290044), StringDecoder.decode("", 168108875), StringDecoder.decode("", -2054657971), StringDecoder.decode("", 1803739298),
                StringDecoder.decode("", 1366366051), StringDecoder.decode("", -513757215), StringDecoder.decode("", 527071816), StringDecoder.decode("", -1648264308),
                StringDecoder.decode("", -1370570343), StringDecoder.decode("", 611017682), StringDecoder.decode("", -1668168014), StringDecoder.decode("", -1355686281),
                StringDecoder.decode("", 1942547846), StringDecoder.decode("", -34456259), StringDecoder.decode("", -871500708), StringDecoder.decode("", 1778612251),
                StringDecoder.decode("", 521040430), StringDecoder.decode("", -1853189725), StringDecoder.decode("", 545456515), StringDecoder.decode("", -991150547),
                StringDecoder.decode("", 1823467247), StringDecoder.decode("", -1222606530), StringDecoder.decode("", -375429405), StringDecoder.decode("", -490117355),
                StringDecoder.decode("", 2003723999), StringDecoder.decode("", 724951405), StringDecoder.decode("", 1377274960), StringDecoder.decode("", 1004211463),
                StringDecoder.decode("", -427428931), StringDecoder.decode("", -976800877), StringDecoder.decode("", 562496205), StringDecoder.decode("", -943903248),
                StringDecoder.decode("", 1538231805), StringDecoder.decode("", -1407438806), StringDecoder.decode("", -364041732), StringDecoder.decode("", 1069795363),
                StringDecoder.decode("", 337905047), StringDecoder.decode("", 1611638183), StringDecoder.decode("", 1278198049), StringDecoder.decode("", 243624424),
                StringDecoder.decode("", 1719367177), StringDecoder.decode("", -188968198), StringDecoder.decode("", 469197520), StringDecoder.decode("", -896633438),
                StringDecoder.decode("", -589028344), StringDecoder.decode("", 79287905), StringDecoder.decode("", -2017795508), StringDecoder.decode("", 1154618942),
                StringDecoder.decode("", -416757026), StringDecoder.decode("", 1065766378), StringDecoder.decode("", 358070957), StringDecoder.decode("", -1351227731),
                StringDecoder.decode("", -353123754), StringDecoder.decode("", 557017374), StringDecoder.decode("", 1403516326), StringDecoder.decode("", -1107396810),
                StringDecoder.decode("", 764411072), StringDecoder.decode("", 258478506), StringDecoder.decode("", 56289390), StringDecoder.decode("", -413964471),
                StringDecoder.decode("", -281290426), StringDecoder.decode("", 1409693946), StringDecoder.decode("", -298872196), StringDecoder.decode("", -1367132388),
                StringDecoder.decode("", -385757353), StringDecoder.decode("", -794316363), StringDecoder.decode("", -639617000), StringDecoder.decode("", 2048842817),
                StringDecoder.decode("", -806658174), StringDecoder.decode("", -1330032461), StringDecoder.decode("", 724095893), StringDecoder.decode("", -1882104212),
                StringDecoder.decode("", -2000336875), StringDecoder.decode("", 1818603748), StringDecoder.decode("", 444814891), StringDecoder.decode("", 568040657),
                StringDecoder.decode("", -1809293422), StringDecoder.decode("", -1243399666), StringDecoder.decode("", -1820205033), StringDecoder.decode("", -1548124719),
                StringDecoder.decode("", 784087077), StringDecoder.decode("", 662273857), StringDecoder.decode("", 1257673335), StringDecoder.decode("", 1484826390),
                StringDecoder.decode("", -291090360), StringDecoder.decode("", 1655610292), StringDecoder.decode("", -2088776392), StringDecoder.decode("", 372735780),
                StringDecoder.decode("", -2064752019), StringDecoder.decode("", -1426078438), StringDecoder.decode("", 1741896398), StringDecoder.decode("", 1601773559),
                StringDecoder.decode("", -973373510), StringDecoder.decode("", -678480196), StringDecoder.decode("", -1620438238), StringDecoder.decode("", 373517098),
                StringDecoder.decode("", 993676103), StringDecoder.decode("", -2028173493), StringDecoder.decode("", 640157671), StringDecoder.decode("", 1946292072),
                StringDecoder.decode("", 1003571055), StringDecoder.decode("", 1499006605), StringDecoder.decode("", -913357201), StringDecoder.decode("", 1386301145),
                StringDecoder.decode("", 923052087), StringDecoder.decode("", -1572890996), StringDecoder.decode("", 252824561), StringDecoder.decode("", -1222008528),
                StringDecoder.decode("", 1596287258), StringDecoder.decode("", -266690531), StringDecoder.decode("", 167345793), StringDecoder.decode("", 1777464799),
                StringDecoder.decode("", 1016001079), StringDecoder.decode("", 1232988149), StringDecoder.decode("", 1336044576), StringDecoder.decode("", 876273436),
                StringDecoder.decode("", 1068406975), StringDecoder.decode("", 765291528), StringDecoder.decode("", 1674663470), StringDecoder.decode("", -1312036127),
                StringDecoder.decode("", 1094309918), StringDecoder.decode("", 760040996), StringDecoder.decode("", 2025349667), StringDecoder.decode("", 507265969),
                StringDecoder.decode("", -686288035), StringDecoder.decode("", -1317299809), StringDecoder.decode("", 270202965), StringDecoder.decode("", 1431620927),
                StringDecoder.decode("", -1200008731), StringDecoder.decode("", -1090928209), StringDecoder.decode("", 1428115738), StringDecoder.decode("", 2045567260),
                StringDecoder.decode("", -1064957206), StringDecoder.decode("", -1651811334), StringDecoder.decode("", -1494397418), StringDecoder.decode("", 357798020),
                StringDecoder.decode("", -113359196), StringDecoder.decode("", -799020854), StringDecoder.decode("", -2115662374), StringDecoder.decode("", -1645903122),
                StringDecoder.decode("", 467815101), StringDecoder.decode("", 1743900914), StringDecoder.decode("", -905352491), StringDecoder.decode("", -1434441485),
                StringDecoder.decode("", 889212622), StringDecoder.decode("", 1288125114), StringDecoder.decode("", -1859622649), StringDecoder.decode("", 1697859940),
                StringDecoder.decode("", 959355746), StringDecoder.decode("", 1100491248), StringDecoder.decode("", 1215439418), StringDecoder.decode("", -1279083583),
                StringDecoder.decode("", 1767392666), StringDecoder.decode("", -36038910), StringDecoder.decode("", 1429277408), StringDecoder.decode("", 1285227266),
                StringDecoder.decode("", 832983161), StringDecoder.decode("", -985425833), StringDecoder.decode("", 1662885752), StringDecoder.decode("", 853671787),
                StringDecoder.decode("", 1706864622), StringDecoder.decode("", -898264803), StringDecoder.decode("", 1740122728), StringDecoder.decode("", 336394175),
                StringDecoder.decode("", 1670371580), StringDecoder.decode("", 1786750335), StringDecoder.decode("", -987395463), StringDecoder.decode("", 1190258632),
                StringDecoder.decode("", 1918941695), StringDecoder.decode("", -694630397), StringDecoder.decode("", -1526226823), StringDecoder.decode("", -1718367551),
                StringDecoder.decode("", -502166005), StringDecoder.decode("", 803726305), StringDecoder.decode("", 512737595), StringDecoder.decode("", 1265269237),
                StringDecoder.decode("", -1927015062), StringDecoder.decode("", 20769325), StringDecoder.decode("", 1407390175), StringDecoder.decode("", 882546092),
                StringDecoder.decode("", 413859687), StringDecoder.decode("", -1130762987), StringDecoder.decode("", -977748208), StringDecoder.decode("", 1039869232),
                StringDecoder.decode("", 257675771), StringDecoder.decode("", -1005051934), StringDecoder.decode("", 1908699846), StringDecoder.decode("", 108365724),
                StringDecoder.decode("", 1693965692), StringDecoder.decode("", 1524765035), StringDecoder.decode("", 909613305), StringDecoder.decode("", -226803150),
                StringDecoder.decode("", 786672916), StringDecoder.decode("", -2131424330), StringDecoder.decode("", -2061265784), StringDecoder.decode("", 2091263987),
                StringDecoder.decode("", -691736457), StringDecoder.decode("", 1650447330), StringDecoder.decode("", -1055002471), StringDecoder.decode("", -111588633),
                StringDecoder.decode("", -1854891394), StringDecoder.decode("", -681181964), StringDecoder.decode("", 379684751), StringDecoder.decode("", 1185407565),
                StringDecoder.decode("", -584927526), StringDecoder.decode("", -550191467), StringDecoder.decode("", -1097599089), StringDecoder.decode("", -1406379378),
                StringDecoder.decode("", -1797461405), StringDecoder.decode("", 1257589710), StringDecoder.decode("", -1718812364), StringDecoder.decode("", 199952146),
                StringDecoder.decode("", -329323079), StringDecoder.decode("", -1668197445), StringDecoder.decode("", 389893282), StringDecoder.decode("", 255882388),
                StringDecoder.decode("", 1792507247), StringDecoder.decode("", 1432912230), StringDecoder.decode("", 1918619059), StringDecoder.decode("", 2021398455),
                StringDecoder.decode("", -204393712), StringDecoder.decode("", -1742023386), StringDecoder.decode("", 1598293895), StringDecoder.decode("", 728241625),
                StringDecoder.decode("", -1639210962), StringDecoder.decode("", 1801088585), StringDecoder.decode("", 1822663704), StringDecoder.decode("", 1587994874),
                StringDecoder.decode("", -694159879), StringDecoder.decode("", 2049074050), StringDecoder.decode("", -1612623688), StringDecoder.decode("", 33877090),
                StringDecoder.decode("", -1940696502), StringDecoder.decode("", 667449352), StringDecoder.decode("", 1848231094), StringDecoder.decode("", 552614301),
                StringDecoder.decode("", -1188057565), StringDecoder.decode("", 1381809385), StringDecoder.decode("", 623865670), StringDecoder.decode("", 788753800),
                StringDecoder.decode("", 716512020), StringDecoder.decode("", -781657199), StringDecoder.decode("", 1305443866), StringDecoder.decode("", -805219863),
                StringDecoder.decode("", 2006823246), StringDecoder.decode("", 90376767), StringDecoder.decode("", -1521417642), StringDecoder.decode("", -20412482),
                StringDecoder.decode("", -1684829169), StringDecoder.decode("", -1529694440), StringDecoder.decode("", -131426433), StringDecoder.decode("", -695253516),
                StringDecoder.decode("", -55572889), StringDecoder.decode("", -1092665685), StringDecoder.decode("", 1767112312), StringDecoder.decode("", 2057146616),
                StringDecoder.decode("", 1618282912), StringDecoder.decode("", -712308613), StringDecoder.decode("", 1104404985), StringDecoder.decode("", 682526109),
                StringDecoder.decode("", -566460810), StringDecoder.decode("", 2036979982), StringDecoder.decode("", 825617946), StringDecoder.decode("", -547745095),
                StringDecoder.decode("", 632007587), StringDecoder.decode("", 2046952915), StringDecoder.decode("", -649680317), StringDecoder.decode("", 1478149160),
                StringDecoder.decode("", 774530018)
        };
    }

    public final boolean isTrimValuesUnused() {
        return trimValuesUnused;
    }

    public final byte getLogLevel() {
        return logLevel;
    }

    public final long getPollInterval() {
        return pollInterval;
    }

    public final boolean getLegacyMode() {
        return legacyMode;
    }

    public final String[] getSkipTables() {
        return skipTables;
    }

    public final byte getAsyncCache() {
        // Returns cacheMode, the value setCacheMode writes.
        return cacheMode;
    }

    public final String getDbVersion() {
        return dbVersion;
    }

    public final String getServerSecret() {
        return serverSecret;
    }

    public final boolean getSendAlertsFlag() {
        // Returns debugMode, the same field as isReasonRequired; getSendAlerts and isBroadcast
        // read sendAlerts instead.
        return debugMode;
    }

    public final boolean getPreloadPages() {
        return preloadPages;
    }

    public final String[] getExcludedTables() {
        return excludedTables;
    }

    public final boolean getUseFallback() {
        return useFallback;
    }

    public final boolean getLogSql() {
        return logSql;
    }

    public final boolean getUseNative() {
        return useNative;
    }

    public final String getCharset() {
        return charset;
    }

    public final String[] getDefaultNames() {
        return defaultNames;
    }

    public final boolean getUseProxy() {
        return useProxy;
    }

    public final int getThreadCount() {
        return threadCount;
    }

    public final String getServerType() {
        return serverType;
    }

    public final boolean getLogQueries() {
        return logQueries;
    }

    public final boolean getCompressLogs() {
        return compressLogs;
    }

    public final boolean getKeepAlive() {
        return keepAlive;
    }

    public final boolean getExactMatch() {
        return exactMatch;
    }

    public final String getStorageType() {
        return storageType;
    }

    // The storage type, as DatabaseManager.handleException's driver hint and createTables read it.
    public final String getDriver() {
        // Same field as getStorageType, getDatabaseType and getDisplayMode.
        return storageType;
    }

    public final String getDatabaseType() {
        // Same field as getStorageType.
        return storageType;
    }

    /**
     * Initializes this instance, taking the plugin's settings when bit 2 of the mask is set.
     * @param plugin reference object.
     * @param config reference object.
     */
    public Config(PluginHooks plugin, ResourceWriter config, int defaults, AuxiliaryKey marker) {
        // Only bit 2 of defaults matters: defaults 3 gives 3 & 2 = 2, so the plugin's own settings
        // are used and the config argument is ignored, while defaults 1 gives 0 and the passed
        // config is kept.
        this(plugin, (defaults & 2) != 0 ? defaultSettings(plugin) : config);
    }

    private static ResourceWriter defaultSettings(PluginHooks plugin) {
        // Fetched from the plugin and null-checked with the message at strings[300] before being
        // handed to the main constructor.
        ResourceWriter settings = plugin.getSettings();
        Checks.checkNotNull(settings, strings[300]);
        return settings;
    }

    public final String getServerName() {
        return serverName;
    }

    public final String getUrl() {
        // Returns serverName, the same field as getServerName and getDefaultName.
        return serverName;
    }

    // The server a player without one is on: this server's name (NotifyCommand, as NotificationTask reads getServerName).
    public final String getDefaultName() {
        // Same field as getServerName and getUrl.
        return serverName;
    }

    public final boolean getAutoDetect() {
        return autoDetect;
    }

    public final ResourceWriter getConfig() {
        // Returns the ResourceWriter the instance was built from, which the constructor also reads
        // lists through.
        return this.config;
    }

    public final boolean getCacheModeFlag() {
        // Returns disableSync, not cacheMode.
        return disableSync;
    }

    public final String[] getLookupNames() {
        // Returns the stored array itself, so writing into it changes what every later caller
        // sees.
        return lookupNames;
    }

    public final long getExpiryTime() {
        return expiryTime;
    }

    /**
     * Initializes this instance.
     * @param plugin reference object.
     * @param config reference object.
     */
    public Config(@NotNull PluginHooks plugin, @NotNull ResourceWriter config) {
        // plugin and config are assigned first because getConfig, getPlugin and loadCredentials,
        // all called further down, read them.
        this.plugin = plugin;
        this.config = config;

        final PluginBootstrap hub = (PluginBootstrap) this.plugin.getModule(PluginBootstrap.class);
        // The hub holds this instance before any field below is assigned, so anything reaching it
        // through the hub while construction runs sees unset fields.
        hub.setConfig(this);

        // Negative values are raised to zero: a configured -3 becomes 0, and 4 stays 4.
        this.cacheMode = (byte) Math.max(0, config.getInt(strings[40], 0));

        legacyMode = config.getBoolean(strings[41], false);

        String rawDb = config.getString(strings[42], strings[43]);
        Checks.checkNotNull(rawDb, strings[44]);
        // Lowercased with Locale.ENGLISH so the result does not depend on the server's default
        // locale, where case mapping of some letters differs.
        String dbType = rawDb.toLowerCase(Locale.ENGLISH);

        // Any type that starts with strings[48] is replaced by the single value strings[49], so
        // every variant sharing that prefix ends up as one storage type.
        if (StringUtils.startsWith(dbType, strings[48], false, 2, null)) {
            dbType = strings[49];
        }

        storageType = dbType;

        String dbHost = config.getString(strings[50], strings[51]);
        String dbUser = config.getString(strings[52], strings[53]);
        String dbPass = config.getString(strings[54], strings[55]);

        // For this storage type the user and password may come from a separate file.
        if (Checks.areEqual(dbType, strings[56])) {
            // Any failure while reading the extra file is printed and the main config's user and
            // password stay in place.
            try {
                File overrideFile = new File(this.plugin.getDataFolder(), strings[58]);
                if (overrideFile.exists()) {
                    final ResourceWriter innerConfig = this.plugin.loadConfig(overrideFile).getSettings();
                    // The main config's values serve as defaults, so the extra file may set only
                    // one of the two.
                    dbUser = innerConfig.getString(strings[59], dbUser);
                    dbPass = innerConfig.getString(strings[60], dbPass);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        host = dbHost;
        username = dbUser;
        password = dbPass;

        database = config.getString(strings[64], strings[65]);
        tablePrefix = config.getString(strings[67], strings[68]);

        String type = config.getString(strings[70], strings[71]);
        // The equality test uses the value as written, while the list test uses its lowercased
        // form; a match on the list that is not strings[73] becomes strings[81].
        if (!Checks.areEqual(type, strings[73])
                && CoreBase.contains(new String[] {strings[74], strings[75], strings[76], strings[77]}, type.toLowerCase(Locale.ENGLISH))) {
            type = strings[81];
        }
        serverType = type;

        serverTag = config.getString(strings[82], strings[83]);

        String[] multiTable = {strings[85], strings[86], strings[87], strings[88], strings[89], strings[90]};
        // A configured list is taken when its key exists at all; otherwise a copy of the six
        // defaults is used, so the later check never changes the defaults array through this
        // reference.
        String[] tables = getConfig().exists(strings[91])
                ? (String[]) getConfig().getStringList(strings[91]).toArray(new String[0])
                : Arrays.copyOf(multiTable, multiTable.length);

        // The configured list must start with the first default entry.
        if (!Checks.areEqual(CoreBase.getOrNull(tables, 0), strings[85])) {
            // The whole configured list is discarded, not just patched: a list starting with any
            // other entry is replaced by the six defaults and a notice is logged.
            tables = multiTable;
            hub.logInfo(strings[94] + strings[85] + strings[95]);
        }
        tableNames = tables;

        // Plain integer keys with defaults 1 and 10; no range check is applied.
        poolSize = config.getInt(strings[96], 1);
        maxConnections = config.getInt(strings[97], 10);
        // The text is parsed with the default text's own parsed value as the fallback, then
        // truncated to long, so an entry parsing to 2.9 becomes 2 and unparsable text falls back
        // to the default.
        cleanupInterval = (long) Numbers.parser.parse(getConfig().getString(strings[98], strings[99]), Numbers.parser.parse(strings[99], 0.0));
        expiryTime = (long) Numbers.parser.parse(getConfig().getString(strings[101], strings[102]), Numbers.parser.parse(strings[102], 0.0));
        delayTime = (long) Numbers.parser.parse(getConfig().getString(strings[104], strings[105]), Numbers.parser.parse(strings[105], 0.0));
        timeoutTime = (long) Numbers.parser.parse(getConfig().getString(strings[107], strings[108]), Numbers.parser.parse(strings[108], 0.0));

        // May be null when the section is absent, which leaves the limits list empty.
        final Resolver limitsSection = config.getSection(strings[110]);

        final List limits = new ArrayList();

        if (limitsSection != null) {
            // getKeys(false) returns only the direct children, so each child is one limit record.
            for (final String key : (Iterable<String>) limitsSection.getKeys(false)) {
                final Resolver limit = limitsSection.resolve(key);
                // Keys that do not resolve to a subsection are skipped silently.
                if (limit != null) {
                    final String[] nested = {strings[112], strings[113], strings[114]};

                    // Warn about every required entry missing from this limit.
                    for (final String pathCheck : Arrays.asList(nested).stream().filter(path -> limit.getValue(path) == null).toArray(String[]::new)) {
                        // A warning is written for each missing entry, but the record is still
                        // built below with defaults, so an incomplete limit is kept rather than
                        // dropped.
                        final String message = strings[116] + key + strings[117] + pathCheck + strings[118];
                        this.plugin.getLogger().warning(strings[119].length() > 0 ? message + strings[120] + strings[119] : message);
                    }

                    // The permission string defaults to strings[124] and is null-checked before
                    // the record is created.
                    final String permission = limit.getString(strings[123], strings[124]);

                    // Both interval values fall back to strings[121] and the four punishment
                    // values to strings[122], each parsed and truncated to long as above.
                    final long interval = (long) Numbers.parser.parse(limit.getString(strings[125], strings[121]), Numbers.parser.parse(strings[121], 0.0));
                    final long intervalWarn = (long) Numbers.parser.parse(limit.getString(strings[127], strings[121]), Numbers.parser.parse(strings[121], 0.0));

                    final long ban = (long) Numbers.parser.parse(limit.getString(strings[129], strings[122]), Numbers.parser.parse(strings[122], 0.0));
                    final long mute = (long) Numbers.parser.parse(limit.getString(strings[131], strings[122]), Numbers.parser.parse(strings[122], 0.0));
                    final long warning = (long) Numbers.parser.parse(limit.getString(strings[133], strings[122]), Numbers.parser.parse(strings[122], 0.0));
                    final long kick = (long) Numbers.parser.parse(limit.getString(strings[135], strings[122]), Numbers.parser.parse(strings[122], 0.0));

                    Checks.checkNotNull(permission, strings[137]);
                    // Each record pairs the permission with its two intervals in a LongPair and
                    // the four lengths in an Endpoint, in the order ban, mute, warning, kick.
                    limits.add(new BoundTriple(permission, new LongPair(interval, intervalWarn), new Endpoint(ban, mute, warning, kick)));
                }
            }
        }

        this.banRecords = limits;

        // Boolean keys default to true here; a missing key therefore enables these options.
        autoSave = config.getBoolean(strings[138], true);
        logEnabled = config.getBoolean(strings[139], true);
        this.fixTables = config.getBoolean(strings[140], true);

        final String[] defaultPlayers = {strings[142], strings[143], strings[144], strings[145]};
        // As with the table list, a present key replaces the four defaults entirely, and an empty
        // configured list stays empty.
        final String[] playerNames = getConfig().exists(strings[141])
                ? (String[]) getConfig().getStringList(strings[141]).toArray(new String[0])
                : Arrays.copyOf(defaultPlayers, defaultPlayers.length);

        final String[] defaultMutedPlayers = {strings[149], strings[150]};
        // The second word list works the same way with two defaults.
        final String[] mutedNames = getConfig().exists(strings[148])
                ? (String[]) getConfig().getStringList(strings[148]).toArray(new String[0])
                : Arrays.copyOf(defaultMutedPlayers, defaultMutedPlayers.length);

        // Prefix lists always end with a space.
        final List names = ListUtil.asList(playerNames);
        // The initial capacity comes from the list's size, with 10 as the fallback CollectionUtil
        // applies.
        final List prefixes = new ArrayList(CollectionUtil.collectionSizeOrDefault(names, 10));
        for (final String name : (Iterable<String>) names) {
            // A name already ending in a space is kept; otherwise one is appended, so "mod"
            // becomes "mod " and "mod " stays as it is.
            prefixes.add(StringUtils.endsWith(name, ' ', false, 2, null) ? name : name + ' ');
        }
        wordPrefixes = prefixes;
        // The set is built from the original names, not from the spaced prefixes.
        wordSet = CollectionUtil.toSet(ListUtil.asList(playerNames));

        final List altNames = ListUtil.asList(mutedNames);
        final List altPrefixes = new ArrayList(CollectionUtil.collectionSizeOrDefault(altNames, 10));
        for (final String name : (Iterable<String>) altNames) {
            altPrefixes.add(StringUtils.endsWith(name, ' ', false, 2, null) ? name : name + ' ');
        }
        altWordPrefixes = altPrefixes;
        altWordSet = CollectionUtil.toSet(ListUtil.asList(mutedNames));

        charset = config.getString(strings[153], strings[154]);

        final String[] defaultExcluded = {};
        // Defaults to an empty array when the key is missing.
        excludedTables = getConfig().exists(strings[156])
                ? (String[]) getConfig().getStringList(strings[156]).toArray(new String[0])
                : Arrays.copyOf(defaultExcluded, defaultExcluded.length);

        silentMode = config.getBoolean(strings[159], false);
        // Read without a default argument, so a missing key yields whatever the ResourceWriter
        // returns for that case.
        useSsl = config.getBoolean(strings[160]);

        // Defaults of 9999999 history entries and 20 per page when the keys are missing.
        historyLimit = config.getInt(strings[161], 9999999);
        pageSize = config.getInt(strings[162], 20);
        sendBroadcast = config.getBoolean(strings[163], true);
        broadcastEnabled = config.getBoolean(strings[164], true);
        autoMigrate = config.getBoolean(strings[165], true);
        logQueries = config.getBoolean(strings[166], true);
        debugMode = config.getBoolean(strings[167], false);
        verbose = config.getBoolean(strings[168], false);
        asyncWrites = config.getBoolean(strings[169], true);
        ignoreErrors = config.getBoolean(strings[170], true);

        // Also returned by getWorldName.
        collation = config.getString(strings[171], strings[172]);

        final String[] defaultWorlds = {};
        // Also returned by getGroups; empty when the key is missing.
        worldNames = getConfig().exists(strings[174])
                ? (String[]) getConfig().getStringList(strings[174]).toArray(new String[0])
                : Arrays.copyOf(defaultWorlds, defaultWorlds.length);

        final String[] defaultSkipTables = {};
        skipTables = getConfig().exists(strings[177])
                ? (String[]) getConfig().getStringList(strings[177]).toArray(new String[0])
                : Arrays.copyOf(defaultSkipTables, defaultSkipTables.length);

        useFallback = config.getBoolean(strings[180], false);

        final String[] defaultIgnored = {};
        this.ignoredNames = getConfig().exists(strings[181])
                ? (String[]) getConfig().getStringList(strings[181]).toArray(new String[0])
                : Arrays.copyOf(defaultIgnored, defaultIgnored.length);

        final String[] defaultLookup = {};
        this.lookupNames = getConfig().exists(strings[184])
                ? (String[]) getConfig().getStringList(strings[184]).toArray(new String[0])
                : Arrays.copyOf(defaultLookup, defaultLookup.length);

        final String[] tagNames = {strings[188], strings[189], strings[190], strings[191], strings[192]};
        // Five defaults are used only when the key is missing.
        this.defaultNames = getConfig().exists(strings[187])
                ? (String[]) getConfig().getStringList(strings[187]).toArray(new String[0])
                : Arrays.copyOf(tagNames, tagNames.length);

        this.logFormat = config.getString(strings[195], strings[196]);
        this.banTable = config.getString(strings[198], strings[199]);

        this.useExtended = config.getBoolean(strings[201], true);
        this.debugFlag = config.getBoolean(strings[202], true);

        this.jdbcUrl = config.getString(strings[203], strings[204]);
        this.driverName = config.getString(strings[206], strings[207]);
        this.timeZone = config.getString(strings[209], strings[210]);

        this.poolName = config.getString(strings[212], strings[213]);
        this.tableSuffix = config.getString(strings[215], strings[216]);
        this.dbVersion = config.getString(strings[218], strings[219]);

        this.ignoreMissing = config.getBoolean(strings[221], false);

        this.compressLogs = config.getBoolean(strings[222], false);
        // Returned by getCacheModeFlag.
        this.disableSync = config.getBoolean(strings[223], false);
        threadCount = config.getInt(strings[224], 1);

        this.preloadPages = config.getBoolean(strings[225], true);
        this.sendAlerts = config.getBoolean(strings[226], false);
        this.strictMode = config.getBoolean(strings[227], true);
        this.showWarnings = config.getBoolean(strings[228], true);
        this.trimValuesUnused = config.getBoolean(strings[229], false);
        this.dryRun = config.getBoolean(strings[230], false);
        // Raised to zero when negative, default 5.
        this.minLevel = Math.max(0, config.getInt(strings[231], 5));

        boolean printStackValue = config.getBoolean(strings[232], false);
        // Checked once at load: online count zero plus KickMessenger presence overrides the key
        // and logs a notice.
        if (this.plugin.getOnlineCount() == 0 && KickMessenger.INSTANCE.isPresent(strings[233])) {
            hub.logInfo(strings[234]);
            printStackValue = true;
        }
        this.printStack = printStackValue;

        // Default 12000, with no upper or lower bound applied.
        this.maxSize = config.getInt(strings[235], 12000);

        this.verifyOnStart = config.getBoolean(strings[236], false);
        this.fastPath = config.getBoolean(strings[237], false);
        this.useCompression = config.getBoolean(strings[238], false);

        // Called after the fields it depends on, plugin and config, are set; passing false
        // regenerates only when the stored value is missing, invalid or its file is absent.
        final ObjectPair credentials = loadCredentials(false);
        serverId = (String) credentials.getFirst();
        serverSecret = (String) credentials.getSecondValue();

        this.serverName = config.getString(strings[239], strings[240]);
        // Never below 40: a configured 20 becomes 40, while the default is 60.
        this.pollInterval = Math.max(40L, config.getLong(strings[242], 60L));

        this.maxRetries = config.getInt(strings[243], 3);
        final String[] defaultIgnoredPlayers = {};
        // A mutable copy, so callers can add or remove entries through the getters.
        this.ignoredPlayers = CollectionUtil.toMutableSet(ListUtil.asList(getConfig().exists(strings[244])
                ? (String[]) getConfig().getStringList(strings[244]).toArray(new String[0])
                : Arrays.copyOf(defaultIgnoredPlayers, defaultIgnoredPlayers.length)));

        final String[] mutedPlayersNames = {strings[248]};
        final String[] rawMutedPlayersNames = getConfig().exists(strings[247])
                ? (String[]) getConfig().getStringList(strings[247]).toArray(new String[0])
                : Arrays.copyOf(mutedPlayersNames, mutedPlayersNames.length);

        // One default entry, strings[248], is used when the key is missing.
        this.playerList = ListUtil.asList(rawMutedPlayersNames);

        // The second key is the fallback when the first one is not set.
        final String listKey = strings[251], ipKey = strings[252];
        final String[] defaultIps = {};
        // The fallback list is read first because the primary key's branch copies it when that key
        // is absent.
        final String[] ipNames = getConfig().exists(ipKey) ? (String[]) getConfig().getStringList(ipKey).toArray(new String[0]) : Arrays.copyOf(defaultIps, defaultIps.length);

        // When listKey exists, its list wins even if empty; otherwise the ipKey list or an empty
        // array is used.
        this.bannedNames = ListUtil.asList(getConfig().exists(listKey) ? (String[]) getConfig().getStringList(listKey).toArray(new String[0]) : Arrays.copyOf(ipNames, ipNames.length));

        final String[] defaultMuted = {};
        this.mutedPlayers = CollectionUtil.toMutableSet(ListUtil.asList(getConfig().exists(strings[257])
                ? (String[]) getConfig().getStringList(strings[257]).toArray(new String[0])
                : Arrays.copyOf(defaultMuted, defaultMuted.length)));
        // Computed after bannedNames so it reflects the final list.
        this.hasAccess = Strings.hasAny(bannedNames);
        this.batchSize = config.getInt(strings[260], 10);
        this.enableBackups = config.getBoolean(strings[261], true);

        this.autoRepair = config.getBoolean(strings[262], true);
        this.keepAlive = config.getBoolean(strings[263], true);

        this.useLocks = config.getBoolean(strings[264], false);
        this.forceUtc = config.getBoolean(strings[265], false);

        this.exactMatch = config.getBoolean(strings[266], true);

        this.retainHistory = config.getBoolean(strings[267], false);
        this.encryptData = config.getBoolean(strings[268], true);

        this.reloadOnChange = config.getBoolean(strings[269], true);
        this.batchMode = config.getBoolean(strings[270], true);

        this.trimValues = config.getBoolean(strings[271], false);
        this.metricsEnabled = config.getBoolean(strings[272], false);
        this.retryOnFail = config.getBoolean(strings[273], true);
        this.validateInput = config.getBoolean(strings[274], true);
        this.autoDetect = config.getBoolean(strings[275], true);
        this.batchModeFlag = config.getBoolean(strings[276], true);
        this.logSql = config.getBoolean(strings[277], true);

        // Evaluated once at construction; later changes in player count do not alter it.
        this.requireIp = config.getBoolean(strings[278], false) && this.plugin.getOnlineCount() == 0;
        // Writes into a shared static instance rather than a field here, so constructing a second
        // Config also changes this value.
        DatabaseConnection.instance.setValue(config.getInt(strings[279], 6));
        this.bufferSize = config.getInt(strings[280], 32);
        this.rebuildIndex = config.getBoolean(strings[281], false);
        this.useNative = config.getBoolean(strings[282], false);
        this.hideErrors = config.getBoolean(strings[283], false);
        this.useProxy = config.getBoolean(strings[284], false);
        // Parsed through the same text-to-number path as the time values above and truncated to
        // long.
        this.syncTimestamp = (long) Numbers.parser.parse(getConfig().getString(strings[285], strings[286]), Numbers.parser.parse(strings[286], 0.0));

        // The int is cast to a byte before conversion, so a configured 300 becomes 44 and 16 is
        // the default.
        this.logLevel = ByteFormatter.convert((byte) config.getInt(strings[288], 16));

        final Logger logger = getPlugin().getLogger();

        // The warnings run after every field is assigned because each check goes through a getter.
        if (getRequireIp()) {
            logger.warning(strings[289]);
        }

        if (getHideErrors()) {
            logger.warning(strings[290]);
        }

        if (getUseProxy()) {
            logger.warning(strings[291]);
        }

        // Unlike the three checks above, this one warns when its option is off.
        if (!getExactMatch()) {
            logger.warning(strings[292]);
        }

        // The debug line joins the limit records, then both word lists, then the lookup names,
        // each part introduced by its own text from the table.
        if (hub.isDebugging()) {
            final String joined = String.valueOf(CollectionUtil.joinToString(this.banRecords, null, null, null, 0, null, null, 63, null));
            final String wordsPart = strings[293] + Arrays.toString(playerNames) + Arrays.toString(mutedNames);
            final String withWords = wordsPart.length() > 0 ? joined + strings[296] + wordsPart : joined;
            final String lookupPart = strings[297] + Arrays.toString(this.lookupNames);
            hub.logInfo(lookupPart.length() > 0 ? withWords + strings[299] + lookupPart : withWords);
        }
    }

    public final int getBatchSize() {
        return batchSize;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final boolean getPrintStack() {
        return printStack;
    }

    public final boolean getUseLocks() {
        return useLocks;
    }

    public final boolean isLockingEnabled() {
        // Same field as getUseLocks.
        return useLocks;
    }

    public final int getMinLevel() {
        return minLevel;
    }

    public final String[] getTableNames() {
        // Returns the stored array, which always starts with strings[85].
        return tableNames;
    }

    // The storage types' driver lines (type, driver class, download URL, version): the list with defaults.
    public final String[] getEntryLines() {
        return tableNames;
    }

    public final boolean getFastPath() {
        return fastPath;
    }

    public final String[] getIgnoredNames() {
        // Returns the stored array itself; callers must not write into it unless they intend to
        // change it for everyone.
        return ignoredNames;
    }

    public final boolean getBatchModeFlag() {
        return batchModeFlag;
    }

    public final void setServerSecret(@NotNull String serverSecret) {
        // Replaces only the value in memory; the file loadCredentials wrote keeps the old one.
        this.serverSecret = serverSecret;
    }

    public final String getPassword() {
        return password;
    }

    public final Set getIgnoredPlayers() {
        // The mutable set also returned by getServers.
        return ignoredPlayers;
    }

    public final boolean getSendAlerts() {
        return sendAlerts;
    }

    public final List getBannedNames() {
        // The same list as getReasonBlacklist.
        return bannedNames;
    }

    public final boolean getSilentMode() {
        return silentMode;
    }

    public final boolean getLogEnabled() {
        return logEnabled;
    }

    public final boolean getEncryptData() {
        return encryptData;
    }

    public final List getBanRecords() {
        // Records appear in the order the limits section listed its keys.
        return banRecords;
    }

    // The limits (permission, intervals, lengths) PunishmentMessenger sorts for a draft.
    public final List getParameters() {
        return banRecords;
    }

    public final boolean getEnableBackups() {
        return enableBackups;
    }

    // Whether the servers sync through the shared tables (createTables; CounterFlushTask reads it as getEnableBackups).
    public final boolean shouldSync() {
        return enableBackups;
    }

    public final int getMaxRetries() {
        return maxRetries;
    }

    public final boolean getFixTables() {
        return fixTables;
    }

    public final boolean getSendBroadcast() {
        return sendBroadcast;
    }

    public final boolean getTrimValues() {
        return trimValues;
    }

    public final boolean getRequireIp() {
        return requireIp;
    }

    public final int getHistoryLimit() {
        return historyLimit;
    }

    public final String getBanTable() {
        return banTable;
    }

    public final boolean getForceUtc() {
        return forceUtc;
    }

    public final void setServerId(@NotNull String serverId) {
        // Replaces only the in-memory id; the main config is not rewritten.
        this.serverId = serverId;
    }

    public final String[] getWorldNames() {
        return worldNames;
    }

    // The exempt groups, as Settings.checkPermission reads them on BungeeCord.
    public final String[] getGroups() {
        return worldNames;
    }

    public final boolean getValidateInput() {
        return validateInput;
    }

    public final boolean getStrictMode() {
        return strictMode;
    }

    public final boolean getIgnoreErrors() {
        return ignoreErrors;
    }

    public final int getBufferSize() {
        return bufferSize;
    }

    public final boolean getShowWarnings() {
        return showWarnings;
    }

    public final boolean getAutoRepair() {
        return autoRepair;
    }

    public final String getPoolName() {
        return poolName;
    }

    public final boolean getAutoMigrate() {
        return autoMigrate;
    }

    public final boolean getReloadOnChange() {
        return reloadOnChange;
    }

    public final boolean isSafe() {
        // Same field as getStrictMode.
        return strictMode;
    }

    public final boolean isHookEnabled() {
        // Same field as getKeepAlive.
        return keepAlive;
    }

    public final boolean isPacketHookEnabled() {
        // Same field as getPreloadPages.
        return preloadPages;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final boolean isExtractEnabled() {
        // Same field as getUseFallback.
        return useFallback;
    }

    public final boolean isStatePersistent() {
        // Same field as getReloadOnChange.
        return reloadOnChange;
    }

    public final boolean isFormatWarningSuppressed() {
        // Same field as getHideErrors, which also drives a startup warning.
        return hideErrors;
    }

    public final boolean isBroadcastEnabled() {
        return broadcastEnabled;
    }

    public final boolean useAlternate() {
        // Same field as getLegacyMode.
        return legacyMode;
    }

    public final boolean isBroadcast() {
        // Same field as getSendAlerts.
        return sendAlerts;
    }

    public final boolean getKickFormat() {
        // Same field as getRequireIp, so it is false whenever players were online at load.
        return requireIp;
    }

    public final byte getMaxNameLength() {
        // Returns the converted logLevel byte, the same as getLogLevel.
        return logLevel;
    }

    public final boolean isGlobal() {
        // Same field as getIgnoreMissing.
        return ignoreMissing;
    }

    public final Set getServers() {
        // Same mutable set as getIgnoredPlayers.
        return ignoredPlayers;
    }

    public final boolean isNotifyConsole() {
        // Same field as getLogEnabled and isBroadcastToConsole.
        return logEnabled;
    }

    // NotifyCommand's console copy of its notice, as NotificationTask's isNotifyConsole.
    public final boolean isBroadcastToConsole() {
        return logEnabled;
    }

    public final boolean showIpBans() {
        // Same field as getShowWarnings.
        return showWarnings;
    }

    public final boolean showNameBans() {
        // Same field as getValidateInput.
        return validateInput;
    }

    public final boolean isCaseInsensitiveLookup() {
        // Same field as getTrimValues.
        return trimValues;
    }

    public final boolean getFormatSettings() {
        // Same field as getFastPath.
        return fastPath;
    }

    public final boolean isSilentByDefault() {
        // Same field as getSilentMode.
        return silentMode;
    }

    public final boolean isReasonRequired() {
        // Same field as getSendAlertsFlag.
        return debugMode;
    }

    public final boolean checkExemptPermissions() {
        // Same field as getLogQueries.
        return logQueries;
    }

    public final List getReasonBlacklist() {
        // Same list as getBannedNames.
        return bannedNames;
    }

    public final boolean isSilentFilterEnabled() {
        // Same field as getAutoMigrate.
        return autoMigrate;
    }

    public final int getCheckThreshold() {
        // Same field as getThreadCount, default 1.
        return threadCount;
    }

    public final boolean getHistoryScope() {
        // Same field as getRetainHistory.
        return retainHistory;
    }

    public final boolean isShowAll() {
        // Same field as getVerifyOnStart.
        return verifyOnStart;
    }

    public final boolean isActive() {
        // Same field as getUseCompression.
        return useCompression;
    }

    public final boolean useRichMessages() {
        // Same field as getUseNative.
        return useNative;
    }

    public final boolean getIgnoreCase() {
        // Same field as getUseProxy, which also drives a startup warning.
        return useProxy;
    }

    // The storage type Settings sets its labels by (Settings.setLabels, also called when the migration switches the type).
    public final String getDisplayMode() {
        return storageType;
    }

    public final long getLeakDetectionThreshold() {
        // Returns timeoutTime, parsed from text and truncated to long at load.
        return timeoutTime;
    }

    public final long getDelayTime() {
        return delayTime;
    }

    public final boolean getRetryOnFail() {
        return retryOnFail;
    }

    public final int getMaxConnections() {
        return maxConnections;
    }

    public final boolean getHasAccess() {
        return hasAccess;
    }

    public final boolean getVerbose() {
        return verbose;
    }

    public final boolean getIgnoreMissing() {
        return ignoreMissing;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final boolean getAutoSave() {
        return autoSave;
    }

    public final boolean getVerifyOnStart() {
        return verifyOnStart;
    }

    public final void setCacheMode(byte value) {
        // Stores the value as given, without the zero floor the constructor applies.
        this.cacheMode = value;
    }

    public final boolean getUseSsl() {
        return useSsl;
    }

    public final boolean getAsyncWrites() {
        return asyncWrites;
    }

    public final Set getMutedPlayersSet() {
        // The mutable set built at load; changes by any caller are shared.
        return mutedPlayers;
    }

    public final String getServerId() {
        return serverId;
    }

    public final Set getWordSet() {
        return wordSet;
    }

    public final boolean getRetainHistory() {
        return retainHistory;
    }

    public final List getAltWordPrefixes() {
        return altWordPrefixes;
    }

    public final List getWordPrefixes() {
        return wordPrefixes;
    }

    /**
     * Creates a random value from a UUID string.
     * @return the result.
     */
    public final String randomSecret() {
        // A random UUID string is 36 characters in the 8-4-4-4-12 form before the replacement
        // below.
        final String uuid = UUID.randomUUID().toString();
        Checks.checkNotNull(uuid, strings[24]);
        // The result is what loadCredentials stores, and on the next load it must pass that
        // method's 32-character check to be kept.
        return StringUtils.replace(uuid, strings[25], strings[26], false, 4, null);
    }

    public final String getDriverName() {
        return driverName;
    }

    public final boolean getMetricsEnabled() {
        return metricsEnabled;
    }

    public final boolean getUseCompression() {
        return useCompression;
    }

    public final int getPoolSize() {
        return poolSize;
    }

    public final String getLogFormat() {
        return logFormat;
    }

    public final PluginHooks getPlugin() {
        // The plugin handle given at construction, also used for the logger in the startup
        // warnings.
        return plugin;
    }

    public final boolean getUseExtended() {
        return useExtended;
    }

    public final String getDatabase() {
        return database;
    }

    public final boolean getHideErrors() {
        return hideErrors;
    }
}
