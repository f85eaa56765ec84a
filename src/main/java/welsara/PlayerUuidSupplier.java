package welsara;

import java.util.UUID;

final class PlayerUuidSupplier extends AbstractSupplier implements Supplier2 {
   protected final UUID uuid;

   @Override
   public final Object invoke() {
      return VaultPermissionHook.INSTANCE.getPlayerSuffix(this.uuid);
   }

   PlayerUuidSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }
}
