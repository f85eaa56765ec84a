package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// Closes the table-setup statement and its connection once setup has had time to finish.
final class TableSetupFollowUp implements Runnable {
   private final DatabaseManager database;
   private final Statement statement;
   private final Connection connection;

   TableSetupFollowUp(@NotNull Statement statement, @NotNull Connection connection, @NotNull DatabaseManager database, @NotNull CreateTableBuilder dialect,
         @NotNull Config config, boolean indexes, boolean extras, boolean informationSchema, long startTime) {
      this.database = database;
      this.statement = statement;
      this.connection = connection;
   }

   @Override
   public void run() {
      DatabaseManager.closeStatement(this.database, this.statement);
      // closeStatement reaches the connection through an open statement only.
      try {
         if (!this.connection.isClosed()) {
            this.connection.close();
         }
      } catch (SQLException e) {
         this.database.handleException(e);
      }
   }
}
