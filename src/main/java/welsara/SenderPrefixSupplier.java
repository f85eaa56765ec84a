package welsara;

final class SenderPrefixSupplier extends AbstractSupplier implements Supplier2 {
   protected final CommandSender2 sender;

   @Override
   public final Object invoke() {
      return Message.color(VaultPermissionHook.INSTANCE.getPlayerPrefix(this.sender.getPlayer()));
   }

   SenderPrefixSupplier(CommandSender2 sender) {
      super(0);
      this.sender = sender;
   }
}
