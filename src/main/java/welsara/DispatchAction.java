package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class DispatchAction extends AbstractSupplier implements Action {
   protected final ObjectWrapper context;

   public final void execute(@NotNull DatabaseConnection $this$notifyEnd) {
      $this$notifyEnd.insert(((Data22)this.context.value).getTarget(), ((Data22)this.context.value).getReason(), ((Data22)this.context.value).getType(), false);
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
