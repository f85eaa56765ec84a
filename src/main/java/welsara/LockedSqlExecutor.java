package welsara;

import java.sql.ResultSet;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// For the single-file storage type: statements run one at a time.
final class LockedSqlExecutor extends QueryExecutor {
   private final Object lock = new Object();

   LockedSqlExecutor(@NotNull PluginHooks hooks) {
      super(hooks);
   }

   @Override
   public ResultSet query(@NotNull StatementWrapper statement) {
      synchronized (this.lock) {
         return super.query(statement);
      }
   }

   @Override
   public int[] executeBatch(@NotNull Statement statement) {
      synchronized (this.lock) {
         return super.executeBatch(statement);
      }
   }

   @Override
   public int executeUpdate2(@NotNull StatementWrapper statement) {
      synchronized (this.lock) {
         return super.executeUpdate2(statement);
      }
   }

   @Override
   public ResultSet executeQuery2(@NotNull StatementWrapper statement) {
      synchronized (this.lock) {
         return super.executeQuery2(statement);
      }
   }
}
