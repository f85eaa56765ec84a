/*
 * Wraps a boolean fixed at construction and, as a no-argument function, returns its negation
 * boxed; true yields false and false yields true.
 */
package welsara;

import kotlin.jvm.functions.Function0;

public final class NegatedFlagSupplier extends AbstractSupplier implements Function0 {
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
