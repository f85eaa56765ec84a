package welsara;

public final class NegatedFlagSupplier extends AbstractSupplier implements Supplier2 {
   protected final boolean value;

   public final boolean isNegated() {
      return !this.value;
   }

   @Override
   public Object invoke() {
      return isNegated();
   }

   public NegatedFlagSupplier(boolean value) {
      super(0);
      this.value = value;
   }
}
