package welsara;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.UnknownHostException;
import java.sql.Driver;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.sql.DataSource;

import org.jetbrains.annotations.NotNull;

final class Database2 extends PluginComponent {
   private final ThreadLocal threadLocal = new ThreadLocal<>();
   private ConnectionHolder connection;
   private AtomicBoolean connected = new AtomicBoolean();
   private final LazyValue coreLazy = LazyFactory.create((Initializer)new CoreInitializer(this));
   private final LazyValue dataLazy = LazyFactory.create((Initializer)new SettingsInitializer(this));
   private QueryExecutor executor;
   private long timestamp2;
   private LockHandle[] entries;
   private boolean enabled2;
   private boolean enabled;
   private long timestamp;
   private long lastUpdate;
   private String tablePrefix;
   protected static final int schemaVersion;
   private static final String prefixText;
   private static final String queryText;
   private static final String suffixText;
   protected static final DriverRegistry driverRegistry;
   private static String[] strings;

   /**
    * Builds the JDBC URL from the configured storage type, sets up the connection pool and resizes
    * the plugin's executor. On any failure it logs and returns with connection still null.
    */
   private final void connect(PluginBootstrap bootstrap) {
      long start = System.nanoTime();
      // Cleared first so that every early return and the failure path leave no holder from an
      // earlier call.
      this.connection = (ConnectionHolder)null;
      Config config = bootstrap.getConfig();
      String storageType = config.getStorageType();
      List possibleDrivers = findEntryByName(bootstrap);
      TaggedString driverClass = matchDriver(bootstrap, storageType);
      // With no matching driver class, the names of all candidate drivers are logged and the
      // connection stays null.
      if (driverClass == null) {
         List<Object> names = new ArrayList<>(possibleDrivers.size());
         for (TaggedString candidate : (Iterable<TaggedString>)possibleDrivers) {
            names.add(candidate.getName());
         }
         String message = new StringBuilder().append(strings[532]).append(storageType).append(strings[533]).append((List)names).toString();
         this.plugin.getLogger().severe(message);
         return;
      }

      Driver driver = findDriver$default(this, driverClass, false, 2, (Object)null);
      if (driver == null) {
         return;
      }

      Driver rawDriver = driver;
      String host = config.getHost();
      boolean isLocal = ListUtil.listOf(new String[]{strings[535], strings[536]}).contains(storageType);
      // the host carries no port of its own
      if (!StringUtils.containsChar$default((CharSequence)host, ':', false, 2, (Object)null)) {
         String backend = bootstrapOf(this).getConfig().getStorageType();
         if (driverRegistry.isStandardType(backend)) {
            host = host + strings[537];
         } else {
            host = Objects.equals(backend, strings[538]) || Objects.equals(backend, strings[539]) ? host + strings[540] : host;
         }
      }

      // The hash only narrows the choice. Each case still checks equals, so a colliding name falls
      // through with host and type unchanged.
      switch(storageType.hashCode()) {
         case -894935028:
            if (storageType.equals(strings[541])) {
               host = new File(this.plugin.getDataFolder(), strings[550]).getPath();
               // This type also swaps in its own executor, which then formats the file path below.
               this.executor = (QueryExecutor)(new LockedSqlExecutor(this.plugin));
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

      // The executor must already be set here. Only the first switch case assigns it in this
      // method.
      String userSection = this.executor.formatHost(host);
      String url = strings[554] + storageType + strings[555] + userSection;
      // The local types take no database name in the URL.
      if (!isLocal) {
         url = url + '/' + config.getDatabase();
      }

      String parameters = config.getServerTag();
      if (parameters.length() > 0) {
         // An empty server tag adds nothing. For non-local types a leading '?' is added when
         // missing.
         if (!isLocal && !StringUtils.startsWithChar$default((CharSequence)parameters, '?', false, 2, (Object)null)) {
            parameters = '?' + parameters;
         }

         // Parameters are dropped entirely for one type, and for another only when they equal
         // either of two given values.
         if ((!Objects.equals(storageType, strings[556]) || !Objects.equals(parameters, strings[557]) && !Objects.equals(parameters, strings[558])) && !Objects.equals(storageType, strings[559])) {
            url = url + parameters;
         }
      }

      // the form of the url that goes into the log
      String displayUrl = StringUtils.replace$default(url, strings[560], strings[561], false, 4, (Object)null);
      // This suffix is appended after displayUrl is taken, so it never appears in the logged URL.
      if (Objects.equals(storageType, strings[562])) {
         url = url + strings[563];
      }

      // The timeout is at least 2000 ms, so an expiry of 500 becomes 2000. Validation is capped at
      // 8000, so a timeout of 10000 validates in 8000.
      long timeout = Math.max(2000L, config.getExpiryTime());
      if (bootstrap.isDebugging()) {
         // Debug output shows the full URL, not displayUrl.
         bootstrap.debug((Object)url);
      }

      // Startup messages appear only until the first successful connect, because connected is set
      // true further down.
      if (!connectedFlag(this).get()) {
         this.plugin.getLogger().info(strings[564]);
      }

      try {
         LoggerHook.install(this.plugin.getLogger());
         PoolSettings settings = new PoolSettings();
         settings.setPoolName(strings[567]);
         settings.setJdbcUrl(url);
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
         settings.setValidationTimeout(Math.min(8000L, timeout));
         // The clamps keep minimum idle and idle timeout at 0 or more and the maximum pool size at
         // 1 or more.
         settings.setMinimumIdle(Math.max(0, config.getPoolSize()));
         settings.setMaximumPoolSize(Math.max(1, config.getMaxConnections()));
         settings.setIdleTimeout(Math.max(0L, config.getCleanupInterval()));
         // leave room in the plugin's thread pool for every pooled connection
         int maxThreads = Math.max(20, settings.getMaximumPoolSize() + 8);
         ThreadPoolExecutor pool = this.plugin.getExecutor();
         pool.setMaximumPoolSize(maxThreads);
         ThreadPoolExecutor pool2 = this.plugin.getExecutor();
         pool2.setRejectedExecutionHandler((RejectedExecutionHandler)(new FallbackRejectionHandler(this)));
         ThreadPoolExecutor pool3 = this.plugin.getExecutor();
         // With a minimum idle of 4 the core size becomes 5.
         pool3.setCorePoolSize(Math.min(maxThreads, settings.getMinimumIdle() + 1));
         this.plugin.getExecutor().setKeepAliveTime(4L, TimeUnit.MINUTES);
         if (Objects.equals(storageType, strings[609])) {
            settings.setConnectionTestQuery(strings[610]);
         } else if (Objects.equals(storageType, strings[611])) {
            settings.setConnectionInitSql(strings[612]);
         } else if (config.getForceUtc() && driverRegistry.isStandardType(storageType)) {
            settings.setConnectionInitSql(strings[613]);
         }

         Properties properties = settings.getDataSourceProperties();
         DriverDataSource dataSource = new DriverDataSource(url, rawDriver, properties);
         // This takes the configured expiry time as is, not the clamped timeout.
         dataSource.setLoginTimeout((int)config.getExpiryTime());
         settings.setDataSource((DataSource)dataSource);
         // Metrics are attached only on platform type 1. A failure there is handled and does not
         // stop the pool from being built.
         if (this.plugin.getPlatformType() == 1) {
            try {
               settings.setMetrics(BukkitMessenger.INSTANCE.create(this.plugin));
            } catch (Throwable e) {
               this.handleException(e);
            }
         }

         // The holder is created last, so any exception above leaves connection null.
         this.connection = new ConnectionHolder(settings);
      } catch (Exception e) {
         this.plugin.getLogger().severe(strings[617] + displayUrl + strings[618]);
         // A hint is added when both credentials are blank, except for two types.
         if (!Objects.equals(storageType, strings[620]) && !Objects.equals(storageType, strings[621]) && StringUtils.isBlank((CharSequence)config.getUsername()) && StringUtils.isBlank((CharSequence)config.getPassword())) {
            this.plugin.getLogger().severe(strings[622]);
         }

         if (!Objects.equals(e.getMessage(), strings[624])) {
            this.plugin.getLogger().severe(strings[625] + e.getMessage());
         }

         if (bootstrap.isAtLevel((byte)1)) {
            e.printStackTrace();
         }

         // walk the cause chain, logging each distinct message once
         String lastMessage = (String)null;
         Throwable current = (Throwable)e;
         // The depth limit of 16 bounds the walk even if a cause chain loops.
         int depth = 16;
         while (depth-- > 0) {
            Throwable cause = current.getCause();
            if (cause == null) {
               break;
            }

            current = cause;
            String detail = current.getLocalizedMessage();
            if (detail != null && (StringUtils.contains$default((CharSequence)detail, (CharSequence)strings[627], false, 2, (Object)null) || StringUtils.contains$default((CharSequence)detail, (CharSequence)strings[628], false, 2, (Object)null))) {
               // Causes whose message contains either marker are skipped entirely.
               continue;
            }

            if (detail == null) {
               detail = current.getMessage();
            }

            if (current instanceof UnknownHostException) {
               detail = strings[629] + detail;
            }

            // Duplicates are checked against the raw message of the last cause that had one.
            if (!Objects.equals(detail, strings[630]) && !Objects.equals(detail, lastMessage)) {
               this.plugin.getLogger().severe(strings[631] + detail);
            }

            String message = current.getMessage();
            if (message != null) {
               if (StringUtils.startsWith$default(message, strings[633], false, 2, (Object)null)) {
                  this.plugin.getLogger().severe(strings[634] + config.getDatabase() + strings[635]);
                  this.plugin.getLogger().severe(strings[637] + config.getDatabase() + strings[638]);
                  if (Objects.equals(config.getDatabase(), strings[640])) {
                     this.plugin.getLogger().severe(strings[641]);
                  }
               }

               lastMessage = message;
            }
         }

         // connected stays false, so the next attempt logs its startup messages again.
         return;
      }

      // Nanoseconds divided by 1e6 give milliseconds, so 1,500,000 ns becomes 1.5.
      String elapsed = TimeFormat.format((System.nanoTime() - start) / 1000.0 / 1000.0);
      if (bootstrap.isAtLevel((byte)1)) {
         String message = strings[643] + displayUrl + strings[644] + elapsed + strings[645];
         if (!connectedFlag(this).get()) {
            this.plugin.getLogger().info(message);
         }
      } else {
         String message = strings[647] + driverRegistry.displayName(storageType) + strings[648] + elapsed + strings[649];
         if (!connectedFlag(this).get()) {
            this.plugin.getLogger().info(message);
         }
      }

      // This is set only after the pool exists.
      this.connected.set(true);
      if (Objects.equals(storageType, strings[651])) {
         try {
            // Credentials are written to a file for this one type. A failure here is only printed
            // and the connection is kept.
            File file = FileUtil.createIfMissing(new File(this.plugin.getDataFolder(), strings[654]));
            this.plugin.loadConfig(file).edit().set(strings[655], (Object)config.getUsername()).set(strings[656], (Object)config.getPassword()).save();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public static boolean hasFreeConnections$default(Database2 database, int reserve, int mask, Object unused) {
      // Bit 1 of the mask means reserve takes its default of 1.
      if ((mask & 1) != 0) {
         reserve = 1;
      }

      return database.hasFreeConnections(reserve);
   }

   public final ThreadLocal getThreadLocal() {
      return this.threadLocal;
   }

   public final int[] executeBatch(@NotNull Statement statement) {
      return this.executor.executeBatch(statement);
   }

   /**
    * A miss triggers one reload and one retry with retry false, so the method reloads at most once
    * and returns null if the entry is still absent.
    */
   public final LockHandle findEntry(@NotNull DatabaseConnection database, long id, boolean retry) {
      try {
         try {
            for (LockHandle entry : this.entries) {
               if (entry.getId() == id) {
                  return entry;
               }
            }

            throw new NoSuchElementException(strings[97]);
         } catch (NoSuchElementException e) {
            PluginBootstrap.logError$default(bootstrap(), e, 0, 2, (Object)null);
            if (retry) {
               reload$default(this, database, false, false, 4, (Object)null);
               return findEntry(database, id, false);
            }

            return null;
         }
      } catch (Throwable undeclared$) {
         // Rethrows checked throwables without declaring them.
         throw rethrow$(undeclared$);
      }
   }

   public final long getLastUsed() {
      return this.lastUpdate;
   }

   /**
    * The statement is only prepared. The result returned is always empty.
    */
   public final QueryResult prepareQuery(@NotNull SqlStatement query) {
      this.executor.prepare(query);
      return QueryResults.empty();
   }

   public final void logException(@NotNull Throwable e) {
      StringWriter trace = new StringWriter();
      e.printStackTrace(new PrintWriter((Writer)trace));
      String text = trace.toString();
      // The whole stack trace goes to logMultiLine as one text.
      this.logMultiLine(text);
   }

   private final Settings settings() {
      LazyValue c = this.dataLazy;
      // The settings are built on first access.
      return (Settings)c.getValue();
   }
}
