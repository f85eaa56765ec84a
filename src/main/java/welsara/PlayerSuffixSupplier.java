/*
 * Reads the suffix of the player with this uuid through VaultPermissionHook each time it is
 * invoked; this class keeps no cached value.
 */
package welsara;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

final class PlayerSuffixSupplier extends AbstractSupplier implements Function0 {
   protected final UUID uuid;

   @Override
   public final Object invoke() {
      return VaultPermissionHook.INSTANCE.getPlayerSuffix(this.uuid);
   }

   PlayerSuffixSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }
}
