/*
 * Runs each of the four statement calls of the parent executor while holding one private lock, so
 * on a single executor only one of them runs at a time. Only the call itself is held under the
 * lock. A returned ResultSet is read after the lock is released.
 */
package welsara;

import java.sql.ResultSet;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// For the single-file storage type: statements run one at a time.
final class LockedSqlExecutor extends QueryExecutor {
   /**
    * A private object rather than this, so outside code that synchronizes on the executor cannot
    * hold up these calls.
    */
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
   public int executeUpdate(@NotNull StatementWrapper statement) {
      synchronized (this.lock) {
         return super.executeUpdate(statement);
      }
   }

   @Override
   public ResultSet execute(@NotNull StatementWrapper statement) {
      synchronized (this.lock) {
         return super.execute(statement);
      }
   }
}
