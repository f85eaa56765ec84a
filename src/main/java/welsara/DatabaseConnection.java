package welsara;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// A database session on one pooled connection; opened by DatabaseManager.openSession and bound to the thread.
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
         Table.prefix = bootstrap.getConfig().getTablePrefix();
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
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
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
         this.getManager().handleException(e);
      }
   }

   // The current time, corrected by the database clock offset.
   final long now() {
      return this.getManager().getAdjustedTime();
   }

   final long getBaseTime() {
      return this.now();
   }

   // Whether a rebuild of the tables runs (DatabaseManager: from its first reset until update).
   final boolean isRunning() {
      return this.getSchedule().isRunning();
   }

   // Reloads the server entries now.
   final void refresh() {
      this.getManager().refresh(this, true, true);
   }

   @NotNull
   final DatabaseConnection getMessenger() {
      return this;
   }

   // A staff notice for every server, shown to the staff here too unless its writer showed it (here false). The other
   // servers show it when their flush reads it (Settings.onEvent).
   final void send(@Nullable String key, @NotNull CharSequence text, boolean here) {
      this.send(key, text, here, EventType.NOTICE);
   }

   // The same with its kind: a NOTICE for the staff, a BROADCAST for every player.
   final void send(@Nullable String key, @NotNull CharSequence text, boolean here, @NotNull EventType type) {
      if (here) {
         ((Settings) this.hooks.getModule(Settings.class)).broadcast(text, type);
      }
      this.write(type, key, text);
   }

   // A row of the messages table, with this server's entry and the event type, read back by each server's flush.
   private void write(@NotNull EventType type, @Nullable String key, @NotNull CharSequence text) {
      ServerEntry entry = this.getManager().getCurrentEntry();
      try (PreparedStatement statement = this.requireConnection().prepareStatement("INSERT INTO " + this.createTable(Table.MESSAGES)
            + " (server, event, target, text, created) VALUES (?, ?, ?, ?, ?)")) {
         new StatementWrapper(statement, null).bind(entry == null ? 0L : entry.getId(), type.name(), key, text.toString(), System.currentTimeMillis());
         statement.executeUpdate();
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   final void insert(@Nullable String target, @Nullable String reason, @Nullable PunishmentType type, boolean silent) {
      // A punishment's sync row for the other servers (its giver, type and reason): no server shows it, the command's own
      // message tells the punishment (Settings.onEvent shows notices and broadcasts alone).
      this.write(EventType.SYNC, target, (type == null ? "" : type.name()) + (reason == null ? "" : " " + reason));
   }

   @NotNull
   final DatabaseManager getManager() {
      return (DatabaseManager) this.hooks.getModule(DatabaseManager.class);
   }

   // The database component, for the table work (CreateTablesAction: createTable).
   @NotNull
   final DatabaseManager getDatabase() {
      return this.getManager();
   }

   // The database component, for its table work (TableRebuildAction: reset, update) and its next run time (ScheduleDelayAction: setNext).
   @NotNull
   final DatabaseManager getSchedule() {
      return this.getManager();
   }

   // The platform: it wraps host players into senders (wrap).
   @NotNull
   final PluginHooks getSenders() {
      return this.hooks;
   }

   @Nullable
   final String getKey() {
      ServerEntry entry = this.getManager().getCurrentEntry();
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
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   final boolean hasColumn(@NotNull Table table, @NotNull String column) {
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
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   // Copies every row of the table from another database into this one; replace drops the rows already here.
   final void importFrom(@NotNull Connection source, @NotNull Table table, boolean replace) throws SQLException {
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

   // Kotlin callers declare no checked exceptions: an SQLException passes through undeclared.
   static void importFrom$default(DatabaseConnection db, Connection source, Table table, boolean replace, int mask, Object marker) {
      if ((mask & 4) != 0) {
         replace = false;
      }
      try {
         db.importFrom(source, table, replace);
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   final long getImportedCount() {
      return this.importedCount;
   }

   // A punishment in force: not lifted (ip_based, as Punishment.matches reads it) and not expired; binds true, now.
   private static final String IN_FORCE = "ip_based = ? AND (until <= 0 OR until > ?)";

   // Rows in the table; active: only the punishments in force.
   final int count(@NotNull Table table, boolean active) {
      boolean inForce = active && table.isEnabled();
      try (PreparedStatement statement = this.requireConnection().prepareStatement("SELECT COUNT(*) FROM " + this.createTable(table)
            + (inForce ? " WHERE " + IN_FORCE : ""))) {
         if (inForce) {
            new StatementWrapper(statement, null).bind(true, System.currentTimeMillis());
         }
         try (ResultSet set = statement.executeQuery()) {
            return set.next() ? set.getInt(1) : 0;
         }
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   static Object count$default(DatabaseConnection db, Table table, boolean active, int mask, Object marker) {
      if ((mask & 2) != 0) {
         active = false;
      }
      return db.count(table, active);
   }

   // punishment and player rows

   @NotNull
   final Punishment readEntry(@NotNull ResultSet set, @NotNull PunishmentType type) {
      try {
         Punishment record = new Punishment(type, set.getString("uuid"), set.getString("ip"), set.getString("extra"), set.getString("actor"),
               set.getString("target"), set.getString("origin"), set.getString("scope"), set.getLong("created"), set.getLong("until"), set.getByte("type_code"),
               set.getBoolean("silent"), set.getBoolean("enabled"), set.getBoolean("ip_based"), 0L, 0, null);
         record.setId(set.getLong("id"));
         record.setReason(set.getString("reason"));
         record.setNote(set.getString("note"));
         record.setServer(set.getString("server"));
         record.setActive(set.getBoolean("shown"));
         return record;
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   final void insert(@NotNull Punishment record) {
      String table = this.createTable(record.getType());
      try (PreparedStatement statement = this.requireConnection().prepareStatement("INSERT INTO " + table
            + " (uuid, ip, reason, extra, actor, target, origin, scope, server, note, created, until, type_code, silent, enabled, ip_based) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            Statement.RETURN_GENERATED_KEYS)) {
         new StatementWrapper(statement, null).bind(record.getUuid(), record.getIp(), record.getReason(), record.getExtra() == null ? null : record.getExtra().toString(),
               record.getActor(), record.getTarget(), record.getOrigin(), record.getScope(), record.getServer(), record.getNote(), record.getCreated(), record.getUntil(),
               record.getTypeCode(), record.isSilent(), record.isEnabled(), record.isIpBased());
         statement.executeUpdate();
         try (ResultSet keys = statement.getGeneratedKeys()) {
            if (keys.next()) {
               record.setId(keys.getLong(1));
            }
         }
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   @Nullable
   final Punishment find(@Nullable String uuid, @Nullable String ip, @Nullable PunishmentType type, @Nullable String server, boolean active, boolean exact) {
      // exact: by the uuid alone, without the IP records of the address.
      List<Punishment> found = this.findAll(uuid, exact ? null : ip, type, server, active, 1);
      return found.isEmpty() ? null : found.get(0);
   }

   // The type defaults to a ban: the login check and the importers look for one.
   @Nullable
   static Punishment find$default(DatabaseConnection db, String uuid, String ip, PunishmentType type, String server, boolean active, boolean exact, int mask, Object marker) {
      if ((mask & 2) != 0) {
         ip = null;
      }
      if ((mask & 4) != 0) {
         type = PunishmentType.BAN;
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
   final Punishment find(long id, @NotNull PunishmentType type, @Nullable String server) {
      server = Strings.serverFilter(server);
      List<Punishment> found = this.select(type, "id = ?" + (server == null ? "" : " AND (scope IS NULL OR scope = ?)"), 1, server == null ? new Object[]{id} : new Object[]{id, server});
      return found.isEmpty() ? null : found.get(0);
   }

   @Nullable
   final Punishment findPunishment(@Nullable String uuid, @Nullable String ip, @Nullable PunishmentType type, @Nullable String server, boolean active) {
      return this.find(uuid, ip, type, server, active, false);
   }

   @Nullable
   final Punishment findLatest(@NotNull String actor, @NotNull PunishmentType type, @Nullable String server) {
      List<Punishment> found = this.select(type, "actor = ?" + (server == null ? "" : " AND (scope IS NULL OR scope = ?)"), 1, server == null ? new Object[]{actor} : new Object[]{actor, server});
      return found.isEmpty() ? null : found.get(0);
   }

   @NotNull
   final List<Punishment> findAll(@Nullable String uuid, @Nullable String ip, @NotNull PunishmentType type, @Nullable String server, boolean active, int limit) {
      // A player's records: by uuid, or an IP record (enabled) of the address; in force is ip_based, as Punishment.matches
      // reads them; ACTIVE (or no type) looks through every type.
      List<Object> values = new ArrayList<>();
      StringBuilder where = new StringBuilder("(uuid = ?");
      values.add(uuid);
      if (ip != null) {
         where.append(" OR (enabled = ? AND ip = ?)");
         values.add(true);
         values.add(ip);
      }
      where.append(')');
      server = Strings.serverFilter(server);
      if (server != null) {
         where.append(" AND (scope IS NULL OR scope = ?)");
         values.add(server);
      }
      if (active || type == PunishmentType.ACTIVE) {
         where.append(" AND ").append(IN_FORCE);
         values.add(true);
         values.add(System.currentTimeMillis());
      }
      List<Punishment> found = new ArrayList<>();
      for (PunishmentType each : typesOf(type)) {
         found.addAll(this.select(each, where.toString(), limit, values.toArray()));
      }
      found.sort((first, second) -> Long.compare(second.getCreated(), first.getCreated()));
      return limit > 0 && found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
   }

   @NotNull
   final List<Punishment> findRecords(@Nullable String uuid, @Nullable String ip, @NotNull PunishmentType type, @Nullable String server, boolean active, int limit) {
      return this.findAll(uuid, ip, type, server, active, limit);
   }

   @NotNull
   final List<Punishment> queryRecords(@NotNull String actor, @NotNull PunishmentType type, @Nullable String filter, int limit) {
      // The records a staff member issued (by the staff member's uuid), within the server filter when there is one.
      StringBuilder where = new StringBuilder("actor = ?");
      List<Object> values = new ArrayList<>(List.of(actor));
      filter = Strings.serverFilter(filter);
      if (filter != null) {
         where.append(" AND (scope IS NULL OR scope = ?)");
         values.add(filter);
      }
      return this.select(type, where.toString(), limit, values.toArray());
   }

   @NotNull
   final List<Punishment> getPunishments(@NotNull Sender player, @NotNull PunishmentType type, boolean active, int limit) {
      return this.findAll(player.getUuid(), player.getIp(), type, null, active, limit);
   }

   @NotNull
   final Collection<Punishment> fetchPage(@NotNull PunishmentType type, @NotNull Number page, @NotNull Number perPage) {
      // Pages count from 0, oldest records first (the last page holds the latest), over every type for ALL.
      int size = perPage.intValue();
      List<Punishment> found = new ArrayList<>();
      for (PunishmentType each : typesOf(type)) {
         found.addAll(this.select(each, "1 = ?", 0, 1));
      }
      found.sort((first, second) -> first.getCreated() != second.getCreated() ? Long.compare(first.getCreated(), second.getCreated()) : Long.compare(first.getId(), second.getId()));
      int from = Math.min(found.size(), Math.max(0, page.intValue()) * size);
      return new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
   }

   final long getLastId(@NotNull PunishmentType type) {
      try (Statement statement = this.createStatement(); ResultSet set = statement.executeQuery("SELECT MAX(id) FROM " + this.createTable(type))) {
         return set.next() ? set.getLong(1) : 0L;
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   final long countSince(@NotNull String uuid, long since) {
      long count = 0L;
      for (PunishmentType type : PunishmentType.all()) {
         count += this.select(type, "uuid = ? AND created >= ?", 0, uuid, since).size();
      }
      return count;
   }

   final void liftSince(@NotNull String uuid, long since) {
      // Lifts the player's punishments made since the time, the records countSince counts.
      for (PunishmentType type : PunishmentType.all()) {
         try (PreparedStatement statement = this.requireConnection().prepareStatement("UPDATE " + this.createTable(type) + " SET ip_based = ? WHERE uuid = ? AND created >= ?")) {
            new StatementWrapper(statement, null).bind(false, uuid, since);
            statement.executeUpdate();
         } catch (SQLException e) {
            throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
         }
      }
   }

   final void applyAction(@NotNull String actorUuid, @NotNull String actorName, @Nullable String reason, @NotNull Punishment record, boolean silent) {
      // Lifts the punishment: no longer in force; who lifted it in its note (the key Settings.getServerName looks up), their name
      // and why in its reason. The revoking command's own message tells it.
      String lifted = actorName + (reason == null ? "" : ": " + reason);
      try (PreparedStatement statement = this.requireConnection().prepareStatement("UPDATE " + this.createTable(record.getType()) + " SET ip_based = ?, note = ?, reason = ? WHERE id = ?")) {
         new StatementWrapper(statement, null).bind(false, actorUuid, lifted, record.getId());
         statement.executeUpdate();
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   final int getCategoryIndex(@NotNull PunishmentTemplate record, @Nullable String key) {
      // The step of the template's ladder: the player's punishments by this template so far, the latest one included.
      int count = this.select(record.getPunishmentType(), "uuid = ? AND type_code = ?", 0, key, record.getTypeId()).size();
      return Math.max(0, count - 1);
   }

   final boolean hasEntry(@Nullable Long id, @NotNull PunishmentType type) {
      // The players listed by the admin command (ManagedListAction: check, add, remove), by their row id: this table holds
      // the managed list alone, so a player is on no list of another type.
      if (type != PunishmentType.MANAGED) {
         return false;
      }
      try (PreparedStatement statement = this.requireConnection().prepareStatement("SELECT 1 FROM " + this.createTable(Table.META) + " WHERE player = ?")) {
         new StatementWrapper(statement, null).bind(id);
         try (ResultSet set = statement.executeQuery()) {
            return set.next();
         }
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   final void addEntry(@Nullable Long id, int state) {
      try (PreparedStatement statement = this.requireConnection().prepareStatement("INSERT INTO " + this.createTable(Table.META) + " (player, state) VALUES (?, ?)")) {
         new StatementWrapper(statement, null).bind(id, state);
         statement.executeUpdate();
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   final void removeEntry(@Nullable Long id) {
      try (PreparedStatement statement = this.requireConnection().prepareStatement("DELETE FROM " + this.createTable(Table.META) + " WHERE player = ?")) {
         new StatementWrapper(statement, null).bind(id);
         statement.executeUpdate();
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   @Nullable
   final PlayerRecord findByName(@NotNull String name) {
      return this.selectPlayer("LOWER(name) = LOWER(?)", name);
   }

   @Nullable
   final PlayerRecord lookup(@NotNull String nameOrUuid) {
      PlayerRecord data = this.lookupData(nameOrUuid);
      return data != null ? data : this.findByName(nameOrUuid);
   }

   @Nullable
   final PlayerRecord lookupData(@NotNull String uuid) {
      return this.selectPlayer("uuid = ?", uuid);
   }

   @Nullable
   final PlayerRecord findEntry(@NotNull String key) {
      return this.lookup(key);
   }

   @NotNull
   final List<PlayerRecord> listRecords(@NotNull String target) {
      // The accounts seen on the target's address (the target may be a name, a uuid or an address).
      PlayerRecord player = this.lookup(target);
      return this.findAccountsByIp(player != null ? player.getAddress() : target, 0);
   }

   @NotNull
   final List<PlayerRecord> findAccountsByIp(@Nullable String ip, int limit) {
      // The accounts (one row each, the newest) that logged in from the address, whatever address they have now.
      List<PlayerRecord> found = new ArrayList<>();
      java.util.Set<String> seen = new java.util.HashSet<>();
      try (PreparedStatement statement = this.requireConnection().prepareStatement("SELECT * FROM " + this.createTable(Table.PLAYERS) + " WHERE address = ? ORDER BY seen DESC")) {
         new StatementWrapper(statement, null).bind(ip);
         try (ResultSet set = statement.executeQuery()) {
            while (set.next() && (limit <= 0 || found.size() < limit)) {
               PlayerRecord account = this.readPlayer(set);
               if (seen.add(account.getUuid() != null ? account.getUuid() : String.valueOf(account.getName()))) {
                  found.add(account);
               }
            }
         }
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
      return found;
   }

   @NotNull
   static List<PlayerRecord> findAccountsByIp(DatabaseConnection db, String ip, int limit, int mask, Object marker) {
      if ((mask & 2) != 0) {
         limit = 0;
      }
      return db.findAccountsByIp(ip, limit);
   }

   // The player's warnings (by uuid) are marked as shown: readEntry gives the mark back as the record's flag (Settings.notifyPlayer).
   final void markSeen(@NotNull String uuid) {
      try (PreparedStatement statement = this.requireConnection().prepareStatement("UPDATE " + this.createTable(PunishmentType.WARNING) + " SET shown = ? WHERE uuid = ?")) {
         new StatementWrapper(statement, null).bind(true, uuid);
         statement.executeUpdate();
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   @NotNull
   final PlayerRecord save(@NotNull PlayerRecord data, boolean force) {
      // A row a login, the history of each uuid's names and addresses: a sighting under the name and address of the
      // uuid's newest row only moves its date seen (when newer or when forced).
      String table = this.createTable(Table.PLAYERS);
      PlayerRecord stored = data.getUuid() == null ? null : this.lookupData(data.getUuid());
      try {
         if (stored == null || !java.util.Objects.equals(stored.getName(), data.getName()) || !java.util.Objects.equals(stored.getAddress(), data.getAddress())) {
            try (PreparedStatement statement = this.requireConnection().prepareStatement("INSERT INTO " + table + " (name, uuid, address, seen) VALUES (?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS)) {
               new StatementWrapper(statement, null).bind(data.getName(), data.getUuid(), data.getAddress(), data.getDate() == null ? null : data.getDate().getTime());
               statement.executeUpdate();
               try (ResultSet keys = statement.getGeneratedKeys()) {
                  if (keys.next()) {
                     data.setId(keys.getLong(1));
                  }
               }
            }
            return data;
         }
         if (force || stored.getDate() == null || data.getDate() != null && data.getDate().after(stored.getDate())) {
            try (PreparedStatement statement = this.requireConnection().prepareStatement("UPDATE " + table + " SET seen = ? WHERE id = ?")) {
               new StatementWrapper(statement, null).bind(data.getDate() == null ? null : data.getDate().getTime(), stored.getId());
               statement.executeUpdate();
            }
            data.setId(stored.getId());
            return data;
         }
         return stored;
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   @NotNull
   static PlayerRecord save$default(DatabaseConnection db, PlayerRecord data, boolean force, int mask, Object marker) {
      if ((mask & 2) != 0) {
         force = false;
      }
      return db.save(data, force);
   }

   final void writeEntry(@Nullable String name, @Nullable String uuid, @Nullable String address, boolean force) throws SQLException {
      // A login the batch writer queued: name, uuid and address, seen now.
      this.save(new PlayerRecord(name, uuid, address, new java.util.Date(System.currentTimeMillis())), force);
   }

   static void writeEntry$default(DatabaseConnection db, String name, String uuid, String address, boolean force, int mask, Object marker) throws SQLException {
      if ((mask & 8) != 0) {
         force = false;
      }
      db.writeEntry(name, uuid, address, force);
   }

   // Writes a sync event for the other servers.
   final void log(@NotNull EventType type, @Nullable CharSequence payload, long value) {
      this.write(type, null, payload != null ? payload : String.valueOf(value));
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
      // Hands each message row newer than since to the listeners, with the entry of the server that wrote it and its
      // event type; returns the last row read. The first flush (since 0) only takes its place after the newest row
      // (-1 before the first one): the rows before it were for the servers running then.
      String table = this.createTable(Table.MESSAGES);
      if (since == 0L) {
         try (Statement statement = this.createStatement(); ResultSet set = statement.executeQuery("SELECT MAX(id) FROM " + table)) {
            long newest = set.next() ? set.getLong(1) : 0L;
            return newest > 0L ? newest : -1L;
         }
      }
      long last = since;
      try (PreparedStatement statement = this.requireConnection().prepareStatement("SELECT * FROM " + table + " WHERE id > ? ORDER BY id")) {
         new StatementWrapper(statement, null).bind(since);
         try (ResultSet set = statement.executeQuery()) {
            while (set.next()) {
               last = set.getLong("id");
               long server = set.getLong("server");
               ServerEntry handle = server == 0L ? null : this.getManager().findEntry(this, server, true);
               EventType type = EventType.valueOf(set.getString("event"));
               String text = set.getString("text");
               for (Object listener : listeners) {
                  if (!((CounterListener) listener).onEvent(handle, type, text)) {
                     break;
                  }
               }
            }
         }
      }
      return last;
   }

   final void broadcast(@Nullable String name, @Nullable String uuid, @Nullable String address, boolean force) {
      // The row of the one who gave a punishment (ExecutorSaveAction): name, uuid and address, seen now, as writeEntry keeps a login's.
      this.save(new PlayerRecord(name, uuid, address, new java.util.Date(System.currentTimeMillis())), force);
   }

   // The plain schema of the rows: one table per punishment type (the first four rules), the players,
   // the messages the servers hand each other, and the players the admin command lists.
   @NotNull
   private String createTable(@NotNull Table rule) {
      String table = Table.getTableName(rule, null, 1, null);
      try (Statement statement = this.createStatement()) {
         // The id column by driver, as DatabaseManager.buildCreateSql picks it: SQLite numbers a row only through an INTEGER PRIMARY KEY,
         // MySQL and MariaDB take AUTO_INCREMENT, PostgreSQL and H2 the standard identity.
         String product = this.requireConnection().getMetaData().getDatabaseProductName();
         String id = product.equalsIgnoreCase("SQLite") ? "id INTEGER PRIMARY KEY AUTOINCREMENT"
               : product.equalsIgnoreCase("MySQL") || product.equalsIgnoreCase("MariaDB") ? "id BIGINT AUTO_INCREMENT PRIMARY KEY" : "id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY";
         String columns = rule.isEnabled()
               ? id + ", uuid VARCHAR(36), ip VARCHAR(64), reason VARCHAR(2048), extra VARCHAR(2048), actor VARCHAR(36), target VARCHAR(128), "
                  + "origin VARCHAR(64), scope VARCHAR(64), server VARCHAR(64), note VARCHAR(2048), created BIGINT, until BIGINT, type_code SMALLINT, silent BOOLEAN, enabled BOOLEAN, ip_based BOOLEAN, shown BOOLEAN"
               : rule == Table.PLAYERS ? id + ", name VARCHAR(16), uuid VARCHAR(36), address VARCHAR(64), seen BIGINT"
               : rule == Table.META ? "player BIGINT, state INT"
               : id + ", server BIGINT, event VARCHAR(16), target VARCHAR(64), text VARCHAR(4096), created BIGINT";
         statement.execute("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
      return table;
   }

   // The stored types a selector stands for: every type for none, ALL or ACTIVE.
   @NotNull
   private static PunishmentType[] typesOf(@Nullable PunishmentType type) {
      return type == null || type == PunishmentType.ALL || type == PunishmentType.ACTIVE ? PunishmentType.all() : new PunishmentType[]{type};
   }

   @NotNull
   private String createTable(@NotNull PunishmentType type) {
      return this.createTable(Table.values()[type.getStoredType().ordinal()]);
   }

   @NotNull
   private List<Punishment> select(@NotNull PunishmentType type, @NotNull String where, int limit, Object... values) {
      List<Punishment> found = new ArrayList<>();
      try (PreparedStatement statement = this.requireConnection().prepareStatement("SELECT * FROM " + this.createTable(type) + " WHERE " + where + " ORDER BY created DESC")) {
         if (limit > 0) {
            statement.setMaxRows(limit);
         }
         new StatementWrapper(statement, null).bind(values);
         try (ResultSet set = statement.executeQuery()) {
            while (set.next()) {
               found.add(this.readEntry(set, type));
            }
         }
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
      return found;
   }

   @Nullable
   private PlayerRecord selectPlayer(@NotNull String where, @NotNull String value) {
      try (PreparedStatement statement = this.requireConnection().prepareStatement("SELECT * FROM " + this.createTable(Table.PLAYERS) + " WHERE " + where + " ORDER BY seen DESC")) {
         new StatementWrapper(statement, null).bind(value);
         try (ResultSet set = statement.executeQuery()) {
            if (!set.next()) {
               return null;
            }
            return this.readPlayer(set);
         }
      } catch (SQLException e) {
         throw DatabaseConnection.<RuntimeException>sneakyThrow(e);
      }
   }

   @NotNull
   private PlayerRecord readPlayer(@NotNull ResultSet set) throws SQLException {
      long seen = set.getLong("seen");
      java.util.Date date = set.wasNull() ? null : new java.util.Date(seen);
      PlayerRecord data = new PlayerRecord(set.getString("name"), set.getString("uuid"), set.getString("address"), date);
      data.setId(set.getLong("id"));
      return data;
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
