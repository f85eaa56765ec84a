package welsara;

import kotlin.jvm.functions.Function0;

/** Outside Bukkit there is no Vault data: the player placeholder is empty. */
final class ColorReplacer extends AbstractSupplier implements Function0 {
   public static final ColorReplacer INSTANCE = new ColorReplacer();

   private ColorReplacer() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "";
   }
}
