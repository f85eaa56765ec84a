package welsara;

/** The sender's Vault suffix, coloured (the prefix twin is SenderPrefixSupplier). */
final class SenderSuffixSupplier extends AbstractSupplier implements Supplier2 {
   protected final CommandSender2 sender;

   SenderSuffixSupplier(CommandSender2 sender) {
      super(0);
      this.sender = sender;
   }

   @Override
   public final Object invoke() {
      return Message.color(VaultPermissionHook.INSTANCE.getPlayerSuffix(this.sender.getPlayer()));
   }
}
