package welsara;

import kotlin.jvm.functions.Function0;

/** On the proxies there is no Vault prefix: empty. */
final class NoSenderPrefixSupplier extends AbstractSupplier implements Function0 {
   public static final NoSenderPrefixSupplier INSTANCE = new NoSenderPrefixSupplier();

   private NoSenderPrefixSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "";
   }
}
