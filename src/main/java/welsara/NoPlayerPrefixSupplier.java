package welsara;

import kotlin.jvm.functions.Function0;

/** Outside Bukkit there is no Vault data: the player placeholder is empty. */
final class NoPlayerPrefixSupplier extends AbstractSupplier implements Function0 {
   public static final NoPlayerPrefixSupplier INSTANCE = new NoPlayerPrefixSupplier();

   private NoPlayerPrefixSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "";
   }
}
