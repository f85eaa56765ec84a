package welsara;

import kotlin.jvm.functions.Function0;

/** The sender's Vault suffix, coloured (the prefix twin is SenderPrefixSupplier). */
final class SenderSuffixSupplier extends AbstractSupplier implements Function0 {
   protected final Sender sender;

   SenderSuffixSupplier(Sender sender) {
      super(0);
      this.sender = sender;
   }

   @Override
   public final Object invoke() {
      return Message.color(VaultPermissionHook.INSTANCE.getPlayerSuffix(this.sender.getPlayer()));
   }
}
