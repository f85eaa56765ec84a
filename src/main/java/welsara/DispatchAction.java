/*
 * Adapts a generic invoke call into a database insert of the punishment held in a shared wrapper;
 * the wrapper is read only when the action runs.
 */
package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class DispatchAction extends AbstractSupplier implements Action {
   protected final ObjectWrapper context;

   public final void execute(@NotNull DatabaseConnection connection) {
      // context.value must hold a Punishment by call time; target, reason and type are passed
      // through, and the last argument is always false.
      connection.insert(((Punishment)this.context.value).getTarget(), ((Punishment)this.context.value).getReason(), ((Punishment)this.context.value).getType(), false);
   }

   @Override
   public Object invoke(Object value) {
      this.execute((DatabaseConnection)value);
      return Unit.INSTANCE;
   }

   DispatchAction(ObjectWrapper $context) {
      super(1);
      this.context = $context;
   }
}
