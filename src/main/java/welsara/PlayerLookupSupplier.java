package welsara;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

final class PlayerLookupSupplier extends AbstractSupplier implements Function0 {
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
