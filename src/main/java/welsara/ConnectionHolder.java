/*
 * getLifecycle exposes the Hikari pool MXBean through the Lifecycle interface. It returns null
 * whenever the data source reports no pool bean.
 */
package welsara;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;
import com.zaxxer.hikari.HikariPoolMXBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The connection pool of DatabaseManager (HikariDataSource), with its pool statistics as a Lifecycle.
final class ConnectionHolder extends HikariDataSource {
   ConnectionHolder(@NotNull HikariConfig settings) {
      super(settings);
   }

   @Nullable
   public final Lifecycle getLifecycle() {
      HikariPoolMXBean pool = this.getHikariPoolMXBean();
      return pool == null ? null : new PoolStats(pool);
   }

   /**
    * Maps each Lifecycle method onto one pool counter or action. Limit is active connections,
    * priority is waiting threads, size is total connections and index is idle connections. start
    * and stop resume and suspend the pool, and reset soft-evicts connections.
    */
   private static final class PoolStats implements Lifecycle {
      private final HikariPoolMXBean pool;

      PoolStats(HikariPoolMXBean pool) {
         this.pool = pool;
      }

      @Override
      public int getLimit() {
         return this.pool.getActiveConnections();
      }

      @Override
      public int getPriority() {
         return this.pool.getThreadsAwaitingConnection();
      }

      @Override
      public void start() {
         this.pool.resumePool();
      }

      @Override
      public void stop() {
         // Hikari accepts a suspend only when pool suspension is allowed in its configuration.
         this.pool.suspendPool();
      }

      @Override
      public int getSize() {
         return this.pool.getTotalConnections();
      }

      @Override
      public int getIndex() {
         return this.pool.getIdleConnections();
      }

      @Override
      public void reset() {
         this.pool.softEvictConnections();
      }
   }
}
