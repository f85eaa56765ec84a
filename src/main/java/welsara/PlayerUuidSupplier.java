package welsara;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

final class PlayerUuidSupplier extends AbstractSupplier implements Function0 {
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
