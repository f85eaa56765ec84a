package welsara;

import org.jetbrains.annotations.NotNull;

// The admin command's step that puts the table of every punishment rule in place (SyncTaskAction) and tells the sender
// who asked, run on a session of the database component.
final class Handler2 implements Runnable {
   private final Database2 database;
   private final Sender sender;

   // The session the step runs on, bound to its thread by the database component.
   @NotNull
   public final DatabaseConnection getConnection() {
      return this.database.getDatabase();
   }

   // The sender told when the tables are in place.
   @NotNull
   public final Sender getSettings() {
      return this.sender;
   }

   @Override
   public void run() {
      this.database.submit((Action) new SyncTaskAction(this));
   }

   Handler2(@NotNull Database2 database, @NotNull Sender sender) {
      this.database = database;
      this.sender = sender;
   }
}
