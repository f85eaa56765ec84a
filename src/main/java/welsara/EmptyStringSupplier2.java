package welsara;

/** On the proxies there is no Vault suffix: empty. */
final class EmptyStringSupplier2 extends AbstractSupplier implements Supplier2 {
   public static final EmptyStringSupplier2 INSTANCE = new EmptyStringSupplier2();

   private EmptyStringSupplier2() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "";
   }
}
