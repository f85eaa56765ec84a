package welsara;

import kotlin.jvm.functions.Function0;

/** Outside Bukkit there is no Vault data: a prefix or suffix placeholder is empty. */
final class EmptyStringSupplier extends AbstractSupplier implements Function0 {
   public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

   private EmptyStringSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "";
   }
}
