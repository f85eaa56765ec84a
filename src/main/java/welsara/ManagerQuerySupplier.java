/*
 * Supplies the row count of the QUERY table from the given connection, with true as the count's
 * second argument on each invoke.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ManagerQuerySupplier extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection session;

   @Override
   public final Object invoke() {
      return this.session.count(Table.QUERY, true);
   }

   ManagerQuerySupplier(DatabaseConnection db) {
      super(0);
      this.session = db;
   }
}
