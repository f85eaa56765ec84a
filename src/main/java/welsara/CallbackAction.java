package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class CallbackAction extends AbstractSupplier implements Action {
   protected final Punishment context;

   public final void process(@NotNull DatabaseConnection d) {
      d.insert(
         this.context.getTarget(),
         this.context.getReason(),
         this.context.getType(),
         false
      );
   }

   CallbackAction(Punishment context) {
      super(1);
      this.context = context;
   }

   @Override
   public Object apply(Object value) {
      this.process((DatabaseConnection)value);
      return Unit.INSTANCE;
   }
}
