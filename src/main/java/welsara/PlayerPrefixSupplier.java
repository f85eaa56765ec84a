package welsara;

import java.util.UUID;

final class PlayerPrefixSupplier extends AbstractSupplier implements Supplier2 {
   protected final UUID uuid;

   @Override
   public final Object get() {
      return VaultPermissionHook.INSTANCE.getPlayerPrefix(this.uuid);
   }

   PlayerPrefixSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }
}
