/*
 * Wraps one Punishment as a callable action: apply casts its argument to a DatabaseConnection,
 * inserts the punishment's target, reason and type there with a false flag, and returns Unit.
 */
package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class CallbackAction extends AbstractSupplier implements Action {
   protected final Punishment punishment;

   public final void process(@NotNull DatabaseConnection d) {
      d.insert(
         this.punishment.getTarget(),
         this.punishment.getReason(),
         this.punishment.getType(),
         false
      );
   }

   CallbackAction(Punishment punishment) {
      super(1);
      this.punishment = punishment;
   }

   @Override
   public Object apply(Object value) {
      // An argument that is not a DatabaseConnection fails here with a ClassCastException.
      this.process((DatabaseConnection)value);
      return Unit.INSTANCE;
   }
}
