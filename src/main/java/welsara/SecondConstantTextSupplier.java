/*
 * Supplies one fixed text, decoded once when the class loads, as a no-argument function through a
 * shared instance.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class SecondConstantTextSupplier extends AbstractSupplier implements Function0 {
   protected static final SecondConstantTextSupplier INSTANCE;
   private static String[] strings;

   @Override
   public final Object invoke() {
      return strings[0];
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 495303358)};
   }

   SecondConstantTextSupplier() {
      super(0);
   }

   static {
      // The strings are decoded before the instance is built, so invoke can index them from the
      // first call.
      initStrings();
      INSTANCE = new SecondConstantTextSupplier();
   }
}
