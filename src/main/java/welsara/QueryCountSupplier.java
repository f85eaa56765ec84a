/*
 * Counts the rows of the QUERY table on the connection it was built with, each time it is invoked
 * as a no-argument function.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class QueryCountSupplier extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection context;

   QueryCountSupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      return DatabaseConnection.count$default(this.context, Table.QUERY, false, 2, null);
   }
}
