package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.TimeUnit;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.pool.HikariPool;
import com.zaxxer.hikari.util.ConcurrentBag;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// The pool (HikariPool) as KeepAliveTask and LifetimeCheck see it. The library's pool does the
// work: it fills the bag, checks connections out and closes evicted ones.
final class ConnectionPool {
   @NotNull
   final HikariPool pool;
   @NotNull
   final EntryBag bag;
   @NotNull
   final Logger logger = LoggerFactory.getLogger(ConnectionPool.class);
   @NotNull
   final String poolName;
   private final long validationTimeout;

   ConnectionPool(@NotNull HikariPool pool, @NotNull HikariConfig settings) {
      this.pool = pool;
      this.bag = new EntryBag(pool);
      this.poolName = settings.getPoolName();
      this.validationTimeout = settings.getValidationTimeout();
   }

   final boolean isConnectionAlive(@NotNull Connection connection) {
      try {
         return connection.isValid((int)TimeUnit.MILLISECONDS.toSeconds(Math.max(1000L, this.validationTimeout)));
      } catch (SQLException e) {
         return false;
      }
   }

   // Asks the library's pool for a new connection (addBagItem).
   final void addConnection(int waiting) {
      this.pool.addBagItem(waiting);
   }

   final boolean softEvictConnection(PooledConnection entry, String reason, boolean owner) {
      if (!owner && !this.bag.reserve(entry)) {
         return false;
      }

      this.bag.remove(entry);
      this.logger.debug("%s - Closing connection %s: %s", new Object[]{this.poolName, entry.delegate, reason});
      this.pool.evictConnection(entry.delegate);
      return true;
   }

   // The bag of entries (ConcurrentBag); its waiting threads make the library's pool add connections.
   static final class EntryBag extends ConcurrentBag<PooledConnection> {
      EntryBag(@NotNull ConcurrentBag.IBagStateListener listener) {
         super(listener);
      }

      final int getWaitingCount() {
         return this.getWaitingThreadCount();
      }

      final int pendingCount() {
         return this.getWaitingThreadCount();
      }
   }
}
