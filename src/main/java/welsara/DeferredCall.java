package welsara;

final class DeferredCall implements Runnable {
   protected final Database2 database;
   protected final DatabaseConnection connection;
   protected final boolean force;

   @Override
   public final void run() {
      this.database.refresh(this.connection, true, this.force);
   }

   DeferredCall(Database2 database, DatabaseConnection connection, boolean force) {
      this.database = database;
      this.connection = connection;
      this.force = force;
   }
}
