/*
 * Supplies the sender's Vault prefix through Message.color on each invoke; for a console,
 * getPlayer passes null.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class SenderPrefixSupplier extends AbstractSupplier implements Function0 {
   protected final Sender sender;

   @Override
   public final Object invoke() {
      return Message.color(VaultPermissionHook.INSTANCE.getPlayerPrefix(this.sender.getPlayer()));
   }

   SenderPrefixSupplier(Sender sender) {
      super(0);
      this.sender = sender;
   }
}
