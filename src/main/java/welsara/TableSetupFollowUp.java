package welsara;

import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// Closes the table-setup statement and its connection once setup has had time to finish.
final class TableSetupFollowUp implements Runnable {
   private final Database2 database;
   private final Statement statement;

   TableSetupFollowUp(@NotNull Statement statement, @NotNull java.sql.Connection connection, @NotNull Database2 database, @NotNull MessageFormatter dialect,
         @NotNull Config config, boolean indexes, boolean extras, boolean informationSchema, long startTime) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public void run() {
      Database2.closeStatement(this.database, this.statement);
   }
}
