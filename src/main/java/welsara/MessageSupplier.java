package welsara;

import kotlin.jvm.functions.Function0;

final class MessageSupplier extends AbstractSupplier implements Function0 {
   protected final Sender punishment;

   @Override
   public final Object invoke() {
      return Message.color(VaultPermissionHook.INSTANCE.getPlayerPrefix(this.punishment.getPlayer()));
   }

   MessageSupplier(Sender context) {
      super(0);
      this.punishment = context;
   }
}
