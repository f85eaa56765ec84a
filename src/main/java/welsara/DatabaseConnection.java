package welsara;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// A database session on one pooled connection; opened by Database2.openSession and bound to the thread.
class DatabaseConnection implements Closeable {
   // An int setting read from the config (default 6).
   static final Setting instance = new Setting(6);

   private final PluginHooks hooks;
   private final Connection connection;
   private long importedCount;

   DatabaseConnection(@NotNull PluginHooks hooks, @Nullable Connection connection) {
      this.hooks = hooks;
      this.connection = connection;
      PluginBootstrap bootstrap = (PluginBootstrap) hooks.getModule(PluginBootstrap.class);
      if (bootstrap != null && bootstrap.getConfig() != null) {
         Rule.prefix = bootstrap.getConfig().getTablePrefix();
      }
   }

   @Nullable
   final Connection getConnection() {
      return this.connection;
   }

   // True for a session without a usable connection (FallbackSession).
   boolean isUnavailable() {
      return this.connection == null;
   }

   @NotNull
   final Connection requireConnection() {
      if (this.connection == null) {
         throw new IllegalStateException();
      }
      return this.connection;
   }

   @NotNull
   final StatementWrapper prepare(@NotNull CharSequence sql) {
      try {
         String text = sql.toString();
         return new StatementWrapper(this.requireConnection().prepareStatement(text), null, text);
      } catch (SQLException e) {
         throw new IllegalStateException(e);
      }
   }

   @NotNull
   final Statement createStatement() throws SQLException {
      return this.requireConnection().createStatement();
   }

   final boolean isClosed() {
      try {
         return this.connection == null || this.connection.isClosed();
      } catch (SQLException e) {
         return true;
      }
   }

   // Commits pending work when the connection is not in auto-commit mode.
   final void finish() throws SQLException {
      if (this.connection != null && !this.connection.isClosed() && !this.connection.getAutoCommit()) {
         this.connection.commit();
      }
   }

   @Override
   public void close() {
      try {
         if (this.connection != null) {
            this.connection.close();
         }
      } catch (SQLException e) {
         this.getLogger().handleException(e);
      }
   }

   // The current time, corrected by the database clock offset.
   final long now() {
      return this.getLogger().getAdjustedTime();
   }

   final long getBaseTime() {
      return this.now();
   }

   // Whether the schedule's sync is already in progress.
   final boolean isRunning() {
      return this.getSchedule().isRunning();
   }

   // Reloads the server entries now.
   final void refresh() {
      this.getLogger().refresh(this, true, true);
   }

   @NotNull
   final DatabaseConnection getMessenger() {
      return this;
   }

   // Queues a message for the other servers.
   final void send(@Nullable String key, @NotNull CharSequence text, boolean broadcast) {
      throw schemaUnknown();
   }

   final void insert(@Nullable String target, @Nullable String reason, @Nullable PunishmentType type, boolean silent) {
      throw schemaUnknown();
   }

   @NotNull
   final Database2 getLogger() {
      return (Database2) this.hooks.getModule(Database2.class);
   }

   @NotNull
   final Schedule getSchedule() {
      return (Schedule) this.hooks.getModule(Schedule.class);
   }

   // The platform: it wraps host players into senders (wrap).
   @NotNull
   final PluginHooks getSenders() {
      return this.hooks;
   }

   @Nullable
   final String getKey() {
      LockHandle entry = this.getLogger().getCurrentEntry();
      return entry == null ? null : entry.getKey();
   }

   // schema

   final boolean hasTable(@NotNull String table) {
      try {
         DatabaseMetaData meta = this.requireConnection().getMetaData();
         for (String name : new String[]{table, table.toUpperCase(java.util.Locale.ROOT), table.toLowerCase(java.util.Locale.ROOT)}) {
            try (ResultSet set = meta.getTables(null, null, name, null)) {
               if (set.next()) {
                  return true;
               }
            }
         }
         return false;
      } catch (SQLException e) {
         throw new IllegalStateException(e);
      }
   }

   final boolean hasColumn(@NotNull Rule table, @NotNull String column) {
      try {
         DatabaseMetaData meta = this.requireConnection().getMetaData();
         String name = table.toString();
         for (String t : new String[]{name, name.toUpperCase(java.util.Locale.ROOT)}) {
            try (ResultSet set = meta.getColumns(null, null, t, null)) {
               while (set.next()) {
                  if (column.equalsIgnoreCase(set.getString(4))) {
                     return true;
                  }
               }
            }
         }
         return false;
      } catch (SQLException e) {
         throw new IllegalStateException(e);
      }
   }

   // Copies every row of the table from another database into this one; replace drops the rows already here.
   final void importFrom(@NotNull Connection source, @NotNull Rule table, boolean replace) throws SQLException {
      Connection target = this.requireConnection();
      String name = table.toString();
      try (Statement read = source.createStatement()) {
         ResultSet rows;
         try {
            rows = read.executeQuery("SELECT * FROM " + name);
         } catch (SQLException missing) {
            return;
         }
         try (ResultSet set = rows) {
            ResultSetMetaData meta = set.getMetaData();
            int columns = meta.getColumnCount();
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            for (int i = 1; i <= columns; i++) {
               if (i > 1) {
                  names.append(',');
                  marks.append(',');
               }
               names.append(meta.getColumnName(i));
               marks.append('?');
            }
            if (replace) {
               try (Statement clear = target.createStatement()) {
                  clear.executeUpdate("DELETE FROM " + name);
               }
            }
            try (PreparedStatement insert = target.prepareStatement("INSERT INTO " + name + " (" + names + ") VALUES (" + marks + ')')) {
               int batch = 0;
               while (set.next()) {
                  for (int i = 1; i <= columns; i++) {
                     insert.setObject(i, set.getObject(i));
                  }
                  insert.addBatch();
                  this.importedCount++;
                  if (++batch % 500 == 0) {
                     insert.executeBatch();
                  }
               }
               insert.executeBatch();
            }
         }
      }
   }

   static void importFrom$default(DatabaseConnection db, Connection source, Rule table, boolean replace, int mask, Object marker) throws SQLException {
      if ((mask & 4) != 0) {
         replace = false;
      }
      db.importFrom(source, table, replace);
   }

   final long getImportedCount() {
      return this.importedCount;
   }

   // Rows in the table.
   final int count(@NotNull Rule table, boolean active) {
      try (Statement statement = this.createStatement();
           ResultSet set = statement.executeQuery("SELECT COUNT(*) FROM " + table)) {
         return set.next() ? set.getInt(1) : 0;
      } catch (SQLException e) {
         throw new IllegalStateException(e);
      }
   }

   static Object count$default(DatabaseConnection db, Rule table, boolean active, int mask, Object marker) {
      if ((mask & 2) != 0) {
         active = false;
      }
      return db.count(table, active);
   }

   // punishment and player rows: their columns are in the plug-in's hidden schema text

   @NotNull
   final PunishmentRecord2 readEntry(@NotNull ResultSet set, @NotNull PunishmentType type) {
      throw schemaUnknown();
   }

   final void insert(@NotNull PunishmentRecord2 record) {
      throw schemaUnknown();
   }

   @Nullable
   final PunishmentRecord2 find(@Nullable String uuid, @Nullable String ip, @Nullable PunishmentType type, @Nullable String server, boolean active, boolean exact) {
      throw schemaUnknown();
   }

   @Nullable
   static PunishmentRecord2 find$default(DatabaseConnection db, String uuid, String ip, PunishmentType type, String server, boolean active, boolean exact, int mask, Object marker) {
      if ((mask & 2) != 0) {
         ip = null;
      }
      if ((mask & 4) != 0) {
         type = null;
      }
      if ((mask & 8) != 0) {
         server = null;
      }
      if ((mask & 16) != 0) {
         active = true;
      }
      if ((mask & 32) != 0) {
         exact = false;
      }
      return db.find(uuid, ip, type, server, active, exact);
   }

   @Nullable
   final PunishmentRecord2 find(long id, @NotNull PunishmentType type, @Nullable String server) {
      throw schemaUnknown();
   }

   @Nullable
   final PunishmentRecord2 findPunishment(@Nullable String uuid, @Nullable String ip, @Nullable PunishmentType type, @Nullable String server, boolean active) {
      return this.find(uuid, ip, type, server, active, false);
   }

   @Nullable
   final PunishmentRecord2 findLatest(@NotNull String actor, @NotNull PunishmentType type, @Nullable String server) {
      throw schemaUnknown();
   }

   @NotNull
   final List<PunishmentRecord2> findAll(@Nullable String uuid, @Nullable String ip, @NotNull PunishmentType type, @Nullable String server, boolean active, int limit) {
      throw schemaUnknown();
   }

   @NotNull
   final List<PunishmentRecord2> findRecords(@Nullable String uuid, @Nullable String ip, @NotNull PunishmentType type, @Nullable String server, boolean active, int limit) {
      return this.findAll(uuid, ip, type, server, active, limit);
   }

   @NotNull
   final List<PunishmentRecord2> queryRecords(@Nullable String server, @NotNull PunishmentType type, @Nullable String filter, int limit) {
      throw schemaUnknown();
   }

   @NotNull
   final List<PunishmentRecord2> getPunishments(@NotNull CommandSender2 player, @NotNull PunishmentType type, boolean active, int limit) {
      throw schemaUnknown();
   }

   @NotNull
   final Collection<PunishmentRecord2> fetchPage(@NotNull PunishmentType type, @NotNull Number page, @NotNull Number perPage) {
      throw schemaUnknown();
   }

   final long getLastId(@NotNull PunishmentType type) {
      throw schemaUnknown();
   }

   final long countSince(@NotNull String uuid, long since) {
      throw schemaUnknown();
   }

   final void updateTime(@NotNull String actor, long time) {
      throw schemaUnknown();
   }

   final void applyAction(@NotNull String actorUuid, @NotNull String actorName, @Nullable String reason, @NotNull PunishmentRecord2 record, boolean silent) {
      throw schemaUnknown();
   }

   final int getCategoryIndex(@NotNull PunishmentRecord record, @Nullable String key) {
      throw schemaUnknown();
   }

   final boolean hasEntry(@Nullable Long id, @NotNull PunishmentType type) {
      throw schemaUnknown();
   }

   final void addEntry(@Nullable Long id, int state) {
      throw schemaUnknown();
   }

   final void removeEntry(@Nullable Long id) {
      throw schemaUnknown();
   }

   @Nullable
   final Data findByName(@NotNull String name) {
      throw schemaUnknown();
   }

   @Nullable
   final Data lookup(@NotNull String nameOrUuid) {
      throw schemaUnknown();
   }

   @Nullable
   final Data lookupData(@NotNull String uuid) {
      throw schemaUnknown();
   }

   @Nullable
   final Data findEntry(@NotNull String key) {
      throw schemaUnknown();
   }

   @NotNull
   final List<Data> listRecords(@NotNull String target) {
      throw schemaUnknown();
   }

   @NotNull
   final List<Data> findBansByIp(@Nullable String ip, int limit) {
      throw schemaUnknown();
   }

   @NotNull
   static List<Data> findBansByIp(DatabaseConnection db, String ip, int limit, int mask, Object marker) {
      if ((mask & 2) != 0) {
         limit = 0;
      }
      return db.findBansByIp(ip, limit);
   }

   final void markSeen(@NotNull String name) {
      throw schemaUnknown();
   }

   @NotNull
   final Data save(@NotNull Data data, boolean force) {
      throw schemaUnknown();
   }

   @NotNull
   static Data save$default(DatabaseConnection db, Data data, boolean force, int mask, Object marker) {
      if ((mask & 2) != 0) {
         force = false;
      }
      return db.save(data, force);
   }

   final void writeEntry(@Nullable String first, @Nullable String second, @Nullable String third, boolean flag) throws SQLException {
      throw schemaUnknown();
   }

   static void writeEntry$default(DatabaseConnection db, String first, String second, String third, boolean flag, int mask, Object marker) throws SQLException {
      if ((mask & 8) != 0) {
         flag = false;
      }
      db.writeEntry(first, second, third, flag);
   }

   // Writes a sync event for the other servers.
   final void log(@NotNull EventType type, @Nullable CharSequence payload, long value) {
      throw schemaUnknown();
   }

   static void log$default(DatabaseConnection db, EventType type, CharSequence payload, long value, int mask, Object marker) {
      if ((mask & 2) != 0) {
         payload = null;
      }
      if ((mask & 4) != 0) {
         value = 0L;
      }
      db.log(type, payload, value);
   }

   final long flushListeners(@NotNull Collection listeners, long since) throws SQLException {
      throw schemaUnknown();
   }

   final void broadcast(@Nullable String header, @Nullable String footer, @Nullable String audience, boolean silent) {
      throw schemaUnknown();
   }

   private static UnsupportedOperationException schemaUnknown() {
      return new UnsupportedOperationException();
   }

   static final class Setting {
      private volatile int value;

      Setting(int value) {
         this.value = value;
      }

      int getValue() {
         return this.value;
      }

      void setValue(int value) {
         this.value = value;
      }
   }
}
