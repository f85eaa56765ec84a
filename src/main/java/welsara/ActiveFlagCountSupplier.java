/*
 * Defers a count: each invoke asks the held connection for count(Table.FLAG, true) and returns
 * that result.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ActiveFlagCountSupplier extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection context;

   ActiveFlagCountSupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      return this.context.count(Table.FLAG, true);
   }
}
