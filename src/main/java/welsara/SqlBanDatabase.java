/*
 * Implements the Database API over the plugin's SQL storage: ban and mute checks, account lookup
 * by IP, and prepared statements. Each method first runs ensureReady, then gets the
 * DatabaseManager module and opens a connection. The query methods close their connection in a
 * finally block and pass along any failure. prepareStatement instead leaves its connection open
 * inside the returned StatementWrapper and closes it only when preparing fails. statementCount
 * counts prepare attempts made since construction.
 */
package welsara;

import java.io.Closeable;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import welsara.api.Database;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SqlBanDatabase extends Database {
   private int statementCount;
   private final PluginHooks plugin;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public boolean isPlayerMuted(@Nullable UUID uuid, @Nullable String ip, @Nullable String server) {
      this.ensureReady();
      // With neither identifier there is nothing to match, so the method returns before opening a
      // connection.
      if (uuid == null && ip == null) {
         return false;
      } else {
         DatabaseManager database = (DatabaseManager)this.plugin.getModule(DatabaseManager.class);
         String serverName = server;
         // A server argument equal to one fixed string is replaced by the server name configured
         // in DatabaseManager; any other value, including null, is used as given.
         if (Checks.areEqual(server, strings[1])) {
            serverName = database.getServerName();
         }

         server = serverName;
         Closeable closeable = database.openConnection();
         Throwable failure = null;

         boolean muted;
         try {
            DatabaseConnection c = (DatabaseConnection)closeable;
            // A null uuid becomes the text "null" through Objects.toString. The player counts as
            // muted if any MUTE record matches for this server.
            muted = DatabaseConnection.find$default(c, Objects.toString(uuid), ip, PunishmentType.MUTE, server, false, false, 48, null) != null;
         } catch (Throwable e) {
            failure = e;
            throw e;
         } finally {
            // The captured failure is passed on, so closing can tell whether the body threw.
            Closeables.closeFinally(closeable, failure);
         }

         return muted;
      }
   }

   public final int getStatementCount() {
      return this.statementCount;
   }

   @Override
   public Collection getUsersByIP(@Nullable String ip) {
      this.ensureReady();
      if (ip != null) {
         // Only text that passes the IP check and fails the UUID check is accepted; null and
         // anything else fall through to the IllegalArgumentException below.
         if (Identifiers.isIpAddress(ip) && !Identifiers.isUuid(ip)) {
            Closeable closeable = ((DatabaseManager)this.plugin.getModule(DatabaseManager.class)).openConnection();
            Throwable failure = null;

            Collection users;
            try {
               DatabaseConnection conn = (DatabaseConnection)closeable;
               List bans = DatabaseConnection.findAccountsByIp(conn, ip, 0, 2, null);
               if (bans.isEmpty()) {
                  // With no matching accounts the method returns an empty list early, and the
                  // finally block still closes the connection.
                  return CollectionUtil.emptyList();
               }

               // keep only entries whose stored id is a UUID
               Collection withUuid = new ArrayList();
               for (Object element : bans) {
                  PlayerRecord entry = (PlayerRecord)element;
                  if (Identifiers.isUuid(entry.getUuid())) {
                     withUuid.add(element);
                  }
               }

               Collection uuids = new ArrayList(CollectionUtil.initialCapacity(withUuid, 10));
               for (Object element : withUuid) {
                  PlayerRecord entry = (PlayerRecord)element;
                  uuids.add(UUID.fromString(entry.getUuid()));
               }

               // The result is an immutable copy; for example, three records of which one holds a
               // non-UUID id give two UUIDs.
               users = CollectionUtil.immutableCopy(uuids);
            } catch (Throwable e) {
               failure = e;
               throw e;
            } finally {
               Closeables.closeFinally(closeable, failure);
            }

            return users;
         }
      }

      // The message is a fixed prefix followed by the rejected value, which may be "null".
      throw new IllegalArgumentException(strings[9] + ip);
   }

   @Override
   public boolean isPlayerBanned(@Nullable UUID uuid, @Nullable String ip, @Nullable String server) {
      this.ensureReady();
      if (uuid == null && ip == null) {
         return false;
      } else {
         DatabaseManager database = (DatabaseManager)this.plugin.getModule(DatabaseManager.class);
         String serverName = server;
         // This is the same server substitution as for mutes, compared against its own fixed
         // string.
         if (Checks.areEqual(server, strings[0])) {
            serverName = database.getServerName();
         }

         server = serverName;
         Closeable closeable = database.openConnection();
         Throwable failure = null;

         boolean banned;
         try {
            DatabaseConnection c = (DatabaseConnection)closeable;
            // This is the same lookup as for mutes, but with PunishmentType.BAN.
            banned = DatabaseConnection.find$default(c, Objects.toString(uuid), ip, PunishmentType.BAN, server, false, false, 48, null) != null;
         } catch (Throwable e) {
            failure = e;
            throw e;
         } finally {
            Closeables.closeFinally(closeable, failure);
         }

         return banned;
      }
   }

   @Override
   public PreparedStatement prepareStatement(@NotNull String query) {
      String sql = query;
      this.ensureReady();
      // The bootstrap module supplies the configured table prefix used in the placeholder step
      // below.
      PluginBootstrap bootstrap = (PluginBootstrap)this.plugin.getModule(PluginBootstrap.class);
      DatabaseConnection connection = ((DatabaseManager)this.plugin.getModule(DatabaseManager.class)).openConnection();
      // A closed connection is rejected before any text replacement or counting.
      if (connection.isClosed()) {
         throw new IllegalStateException(strings[4]);
      } else {
         // expand the table prefix and the {table} placeholders
         if (StringUtils.containsChar(sql, '{', false, 2, null)) {
            // One fixed token is first replaced by the configured table prefix, before the
            // per-table names are substituted.
            sql = StringUtils.replace(sql, strings[5], bootstrap.getConfig().getTablePrefix(), false, 4, null);

            // For a constant named BANS, the text {bans} is replaced by that constant's
            // toString().
            for (Table entry : Table.getEntries()) {
               String current = sql;
               StringBuilder placeholder = new StringBuilder().append('{');
               String ruleName = entry.name();
               Locale locale = Locale.ENGLISH;
               Checks.checkNotNullValue(locale, strings[6]);
               if (ruleName == null) {
                  throw new NullPointerException(strings[7]);
               }

               String lowerName = ruleName.toLowerCase(locale);
               Checks.checkNotNullValue(lowerName, strings[8]);
               sql = StringUtils.replace(current, placeholder.append(lowerName).append('}').toString(), entry.toString(), false, 4, null);
            }
         }

         // The counter is incremented before preparing, so failed attempts are counted too.
         this.statementCount++;
         try {
            // On success the connection is handed to the wrapper together with the statement, so
            // it stays open here.
            return new StatementWrapper(connection.prepare(sql).getStatement(), connection);
         } catch (Throwable e) {
            // a query that does not prepare hands no statement back to close the connection with
            connection.close();
            throw e;
         }
      }
   }

   @Override
   public boolean isPlayerBanned(@Nullable UUID uuid, @Nullable String ip) {
      // The two-argument form passes a fixed server string, which then goes through the
      // substitution check in the three-argument form.
      return this.isPlayerBanned(uuid, ip, strings[2]);
   }

   public SqlBanDatabase(@NotNull PluginHooks plugin) {
      this.plugin = plugin;
   }

   @Override
   public boolean isPlayerMuted(@Nullable UUID uuid, @Nullable String ip) {
      return this.isPlayerMuted(uuid, ip, strings[3]);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 495158676), StringDecoder.decode("", -1141268784), StringDecoder.decode("", -2017382388), StringDecoder.decode("", -2030228014), StringDecoder.decode("", 2053971414), StringDecoder.decode("", -1734234447), StringDecoder.decode("", 795889179), StringDecoder.decode("", -1493951382), StringDecoder.decode("", -668870271), StringDecoder.decode("", -2111400675), StringDecoder.decode("", 1289118318)};
   }

   private final void ensureReady() {
      // A call is refused only when the status is 0 and the caller is on the main thread; any
      // other combination proceeds.
      if (this.plugin.getStatus() == 0 && KickMessenger.INSTANCE.isOnMainThread()) {
         throw new IllegalStateException(strings[10]);
      }
   }
}
