/*
 * Runs as an Action on a database session; invoke casts its argument to DatabaseConnection and
 * returns Unit, because the save has no result.
 */
package welsara;

import java.util.Date;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

// Stores the online target's name, UUID and address as seen now
final class PlayerUpdateTask extends AbstractSupplier implements Action {
   @NotNull
   private final Sender target;

   PlayerUpdateTask(@NotNull Sender target) {
      super(1);
      this.target = target;
   }

   @Override
   public Object invoke(Object connection) {
      this.run((DatabaseConnection) connection);
      return Unit.INSTANCE;
   }

   final void run(@NotNull DatabaseConnection connection) {
      // The new record has no id and takes the current time as its date.
      DatabaseConnection.save$default(connection, new PlayerRecord(this.target.getName(), this.target.getUuid(), this.target.getIp(), new Date()), false, 2, null);
   }
}
