/*
 * Action that refreshes the given DatabaseConnection and returns Unit, shared through one
 * singleton instance.
 */
package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class VoidActionHandler extends AbstractSupplier implements Action {
   protected static final VoidActionHandler INSTANCE = new VoidActionHandler();

   @Override
   public Object apply(Object o) {
      // The cast throws ClassCastException if the argument is not a DatabaseConnection.
      run((DatabaseConnection) o);
      return Unit.INSTANCE;
   }

   public final void run(@NotNull DatabaseConnection connection) {
      connection.refresh();
   }

   VoidActionHandler() {
      super(1);
   }
}
