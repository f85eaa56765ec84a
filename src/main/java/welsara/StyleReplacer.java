package welsara;

import kotlin.jvm.functions.Function0;

/** On the proxies there is no Vault prefix: empty. */
final class StyleReplacer extends AbstractSupplier implements Function0 {
   public static final StyleReplacer INSTANCE = new StyleReplacer();

   private StyleReplacer() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "";
   }
}
