package welsara;

import org.jetbrains.annotations.NotNull;

// The admin command's step that puts the table of every punishment rule in place (CreateTablesAction) and tells the sender
// who asked, run on a session of the database component.
final class RuleSyncTask implements Runnable {
   private final DatabaseManager database;
   private final Sender sender;

   // The session the step runs on, bound to its thread by the database component.
   @NotNull
   public final DatabaseConnection getConnection() {
      return this.database.getDatabase();
   }

   // The sender told when the tables are in place.
   @NotNull
   public final Sender getSender() {
      return this.sender;
   }

   @Override
   public void run() {
      this.database.submit(new CreateTablesAction(this));
   }

   RuleSyncTask(@NotNull DatabaseManager database, @NotNull Sender sender) {
      this.database = database;
      this.sender = sender;
   }
}
