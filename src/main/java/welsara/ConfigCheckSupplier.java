/*
 * Reports, as a no-argument function, whether KickMessenger finds the plugin named by the single
 * decoded string, and invoke boxes that boolean.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ConfigCheckSupplier extends AbstractSupplier implements Function0 {
   protected static final ConfigCheckSupplier INSTANCE;
   private static String[] strings;

   ConfigCheckSupplier() {
      super(0);
   }

   public final boolean isConfigured() {
      // Any non-null result counts as present, and the lookup runs again on each call with no
      // caching.
      return KickMessenger.INSTANCE.getPlugin(strings[0]) != null;
   }

   @Override
   public Object invoke() {
      return isConfigured();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1211620047)};
   }

   static {
      initStrings();
      INSTANCE = new ConfigCheckSupplier();
   }
}
