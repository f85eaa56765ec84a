package welsara;

/** On the proxies there is no Vault prefix: empty. */
final class NoSenderPrefixSupplier extends AbstractSupplier implements Supplier2 {
   public static final NoSenderPrefixSupplier INSTANCE = new NoSenderPrefixSupplier();

   private NoSenderPrefixSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "";
   }
}
