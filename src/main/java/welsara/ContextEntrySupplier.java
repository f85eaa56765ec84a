/*
 * Counts ENTRY table rows through the bound connection on each invoke.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ContextEntrySupplier extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection context;

   @Override
   public final Object invoke() {
      // Mask 2 makes Kotlin use the default for the second parameter, so the false passed here is
      // ignored.
      return DatabaseConnection.count$default(this.context, Table.ENTRY, false, 2, null);
   }

   ContextEntrySupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }
}
