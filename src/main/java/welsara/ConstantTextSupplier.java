/*
 * Supplies one fixed text, decoded once when the class loads, as a no-argument function through a
 * shared singleton instance.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ConstantTextSupplier extends AbstractSupplier implements Function0 {
   protected static final ConstantTextSupplier INSTANCE;
   private static String[] strings;

   ConstantTextSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Returns the same cached string on each call.
      return strings[0];
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -548239179)};
   }

   static {
      initStrings();
      INSTANCE = new ConstantTextSupplier();
   }
}
