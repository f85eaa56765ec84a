package welsara;

import org.jetbrains.annotations.NotNull;

// Registers this server again after its entry was reset, with a session of its own.
final class ResyncTask implements Runnable {
   private final DatabaseManager database;

   ResyncTask(@NotNull DatabaseManager database) {
      this.database = database;
   }

   @Override
   public void run() {
      DatabaseConnection session = this.database.openSession(true);
      this.database.getConnectionHolder().set(session);
      try {
         this.database.syncServerName(session, 0L, true);
      } catch (Throwable e) {
         this.database.handleException(e);
      } finally {
         this.database.getConnectionHolder().remove();
         Closeables.closeFinally(session, null);
      }
   }
}
