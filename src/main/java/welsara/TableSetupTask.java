package welsara;

import java.sql.Connection;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// Creates the table indexes after the tables exist, on a connection of its own.
final class TableSetupTask implements Runnable {
   private final Database2 database;

   // The statement and connection of createTables are closed when its block ends, so the indexes are made on a connection of
   // their own; the rest of what createTables hands on is the same for both setup tasks.
   TableSetupTask(@NotNull Statement statement, @NotNull Connection connection, @NotNull Database2 database, @NotNull MessageFormatter dialect,
         @NotNull Config config, boolean indexes, boolean extras, boolean informationSchema, long startTime) {
      this.database = database;
   }

   @Override
   public void run() {
      Connection connection = Database2.access$getConnection(this.database);
      if (connection == null) {
         return;
      }
      Throwable failure = null;
      try {
         Statement statement = connection.createStatement();
         try {
            Database2.access$runStatements(this.database, statement);
         } finally {
            statement.close();
         }
      } catch (Throwable e) {
         failure = e;
         this.database.handleException(e);
      } finally {
         Closeables.closeFinally(connection, failure);
      }
   }
}
