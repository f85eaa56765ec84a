package welsara;

import java.sql.Connection;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// Creates the indexes of the tables createTables built: the punishment tables' when it built them, the players table's with
// the extras; then logs, at level 10, how long the setup took from its start.
final class TableSetupTask implements Runnable {
   private final DatabaseManager database;
   private final boolean indexes;
   private final boolean extras;
   private final long startTime;
   private static String[] strings;

   static {
      initStrings();
   }

   // createTables goes on using its statement and connection after queuing this task and closes them when its block ends
   // (TableSetupFollowUp closes whatever is left), so the indexes are made on a connection of their own. The dialect, config
   // and the flag of the server tables are what createTables built the batch with; those tables have no indexes.
   TableSetupTask(@NotNull Statement statement, @NotNull Connection connection, @NotNull DatabaseManager database, @NotNull CreateTableBuilder dialect,
         @NotNull Config config, boolean indexes, boolean extras, boolean informationSchema, long startTime) {
      this.database = database;
      this.indexes = indexes;
      this.extras = extras;
      this.startTime = startTime;
   }

   @Override
   public void run() {
      if (!this.indexes && !this.extras) {
         return;
      }
      Connection connection = DatabaseManager.access$getConnection(this.database);
      if (connection == null) {
         return;
      }
      Throwable failure = null;
      try {
         Statement statement = connection.createStatement();
         try {
            DatabaseManager.access$createAllIndexes(this.database, statement);
         } finally {
            statement.close();
         }
      } catch (Throwable e) {
         failure = e;
         this.database.handleException(e);
      } finally {
         Closeables.closeFinally(connection, failure);
      }
      // startTime is a System.nanoTime() value, as createTables' own elapsed time.
      DatabaseManager.coreOf(this.database).logIf((byte) 10, strings[0] + NumberFormatter.format((System.nanoTime() - this.startTime) / 1000.0 / 1000.0) + strings[1]);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1873302271), StringDecoder.decode("", -1180422093)};
   }
}
