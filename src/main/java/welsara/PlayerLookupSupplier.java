package welsara;

import java.util.UUID;

final class PlayerLookupSupplier extends AbstractSupplier implements Supplier2 {
   protected final UUID uuid;

   @Override
   public final Object invoke() {
      return VaultPermissionHook.INSTANCE.getPlayerPrefix(this.uuid);
   }

   PlayerLookupSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }
}
