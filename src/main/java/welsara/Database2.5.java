package welsara;

import java.sql.Driver;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

final class Database2 extends PluginComponent {
   private QueryExecutor executor;
   private AtomicLong counter;
   private boolean enabled;
   private long timestamp2;
   private LockHandle currentEntry;
   private final LazyValue2 dataLazy = LazyFactory.create((Supplier2) new ServiceSupplier(this));
   private long timestamp;
   private ConnectionHolder connection;
   private final ThreadLocal threadLocal = new ThreadLocal<>();
   protected static final int retryLimit;
   private String tablePrefix;
   private static String[] strings;

   public final String resolveName(@NotNull CommandSender2 sender) {
      PluginHooks plugin = this.plugin;
      Checks.requireNonNull(plugin, strings[2]);
      String result;
      switch (plugin.getStatus()) {
         case 0:
            result = null;
            break;
         case 1:
         case 2:
            result = sender.getName();
            break;
         default:
            // Any other status ends in an exception.
            Errors.current();
            throw null;
      }

      // When status is 0 or the sender has no name, the value of currentEntry is used, or null if
      // there is none.
      return result != null ? result : (this.currentEntry != null ? this.currentEntry.getValue() : null);
   }

   public final void setTablePrefix(@NotNull String prefix) {
      this.tablePrefix = prefix;
   }

   public final boolean hasFreeConnections(int required) {
      int max = this.getCore().getConfig().getMaxConnections();
      ConnectionHolder poolValue = this.getPool();
      PoolLifecycle lifecycle;
      int active;
      if (poolValue != null && (lifecycle = poolValue.getLifecycle()) != null) {
         active = lifecycle.getActiveCount();
      } else {
         active = 0;
      }
      // True only when the pool has at most `required` idle slots left, and never when max is
      // below 3. For example, max 10 and required 2 gives true once 8 or more are active. A
      // missing pool or lifecycle counts as 0 active.
      return active >= max - required && max >= 3;
   }

   public final long getAdjustedTime() {
      // The clock is shifted by timestamp2. For example, an offset of -500 reads 500 ms earlier.
      return System.currentTimeMillis() + this.timestamp2;
   }

   /**
    * Bit 2 of mask resets time to 0 and bit 4 resets force to false. Otherwise the passed values
    * are used.
    */
   public static void ensureSchema$default(Database2 database, DatabaseConnection dbConnection, long time, boolean force, int mask, Object marker) {
      if ((mask & 2) != 0) {
         time = 0L;
      }

      if ((mask & 4) != 0) {
         force = false;
      }

      database.ensureSchema(dbConnection, time, force);
   }

   public final int executeUpdate(@NotNull SqlQuery query) {
      return executor.executeUpdate(query);
   }

   // Moves tables that only exist under their locale-specific name over to the default name.
   private final void applyPlaceholderReplacements(DatabaseConnection dbConnection, Statement statement) {
      try {
         Rule[] rules = Rule.all();
         for (Rule rule : rules) {
            Locale locale = Locale.getDefault();
            Checks.requireNonNull(locale, strings[83]);
            String localizedName = rule.localize(locale);
            String defaultName = Rule.getName(rule, (Locale) null, 1, (Object) null);
            if (!Checks.areEqual((Object) localizedName, (Object) defaultName)) {
               // Renames only when the default-named table is absent and the localized one exists.
               // This means existing data is never overwritten, and a second run does nothing.
               if (!dbConnection.hasTable(defaultName) && dbConnection.hasTable(localizedName)) {
                  String message = strings[84] + localizedName + strings[85] + defaultName + '"';
                  PluginHooks plugin = this.plugin;
                  Checks.requireNonNull(plugin, strings[86]);
                  plugin.getLogger().info(message);
                  statement.execute(strings[87] + localizedName + strings[88] + defaultName);
               }
            }
         }
      } catch (Throwable thrown) {
         // Any failure, SQL included, is rethrown and skips the remaining rules.
         throw rethrow$(thrown);
      }
   }

   public final void logMultiLine(@NotNull String multiLineMessage) {
      String separator = System.lineSeparator();
      Checks.requireNonNull(separator, strings[204]);
      List lines = StringUtils.split((CharSequence) multiLineMessage, new String[]{separator}, false, 0, 6, (Object) null);
      PluginBootstrap debugging = (PluginBootstrap) this.plugin.findHandler(PluginBootstrap.class);
      // Messages longer than two lines pass through sanitizeTableName unless debugging is on.
      // Short messages are logged unchanged.
      if (lines.size() > 2 && (debugging == null || !debugging.isDebugging())) {
         Collection sanitized = (Collection) (new ArrayList<>(CollectionUtil.collectionSizeOrDefault((Iterable) lines, 10)));
         for (String line : (Iterable<String>) lines) {
            sanitized.add(this.sanitizeTableName(line));
         }

         lines = (List) sanitized;
      }

      // Empty lines, such as those left by consecutive separators, are not logged.
      Collection nonEmpty = (Collection) (new ArrayList<>());
      for (Object element : (Iterable) lines) {
         String line = (String) element;
         if (((CharSequence) line).length() > 0) {
            nonEmpty.add(element);
         }
      }

      for (String line : (Iterable<String>) nonEmpty) {
         PluginHooks plugin = ((PluginComponent) this).plugin;
         Checks.requireNonNull(plugin, strings[205]);
         plugin.getLogger().warning(line);
      }
   }

   public static Driver loadDriver$default(Database2 database, TaggedString source, boolean register, int mask, Object marker) {
      // Bit 2 of mask forces register to true.
      if ((mask & 2) != 0) {
         register = true;
      }

      return database.loadDriver(source, register);
   }
}
