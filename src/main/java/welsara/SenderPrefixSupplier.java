package welsara;

final class SenderPrefixSupplier extends AbstractSupplier implements Supplier2 {
   protected final CommandSender2 punishment;

   @Override
   public final Object invoke() {
      return Message.color(VaultPermissionHook.INSTANCE.getPlayerPrefix(this.punishment.getPlayer()));
   }

   SenderPrefixSupplier(CommandSender2 context) {
      super(0);
      this.punishment = context;
   }
}
