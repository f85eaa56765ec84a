/*
 * Counts ENTRY table rows with the second count argument set to true, through the bound connection
 * on each invoke.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ContextValueSupplier extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection context;

   ContextValueSupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      return this.context.count(Table.ENTRY, true);
   }
}
