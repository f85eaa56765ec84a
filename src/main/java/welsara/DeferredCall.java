/*
 * Packages one refresh of a connection as a Runnable, calling refresh with true and the stored
 * force flag.
 */
package welsara;

final class DeferredCall implements Runnable {
   protected final DatabaseManager database;
   protected final DatabaseConnection connection;
   protected final boolean force;

   @Override
   public final void run() {
      this.database.refresh(this.connection, true, this.force);
   }

   DeferredCall(DatabaseManager database, DatabaseConnection connection, boolean force) {
      this.database = database;
      this.connection = connection;
      this.force = force;
   }
}
