/*
 * Runnable bound to one pool and one of its connections; when run, it softly evicts that
 * connection and asks the pool for a replacement.
 */
package welsara;

final class LifetimeCheck implements Runnable {
   private final PooledConnection connection;
   protected final ConnectionPool pool;

   // Evicts the connection once it has outlived its maximum lifetime
   @Override
   public void run() {
      // A replacement is requested only when softEvictConnection returns true; the bag's pending
      // count is passed to addConnection.
      if (this.pool.softEvictConnection(this.connection, "(connection has passed maxLifetime)", false)) {
         this.pool.addConnection(this.pool.bag.pendingCount());
      }

   }

   LifetimeCheck(ConnectionPool pool, PooledConnection connection) {
      this.pool = pool;
      this.connection = connection;
   }
}
