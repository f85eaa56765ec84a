package welsara;

import java.util.UUID;

final class PlayerSuffixSupplier extends AbstractSupplier implements Supplier2 {
   protected final UUID uuid;

   @Override
   public final Object get() {
      return VaultPermissionHook.INSTANCE.getPlayerSuffix(this.uuid);
   }

   PlayerSuffixSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }
}
