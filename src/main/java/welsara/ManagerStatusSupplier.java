/*
 * Supplies the STATUS table's row count; through count$default with mask 2, the false argument is
 * ignored and the flag's declared default applies.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ManagerStatusSupplier extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection session;

   @Override
   public final Object invoke() {
      return DatabaseConnection.count$default(this.session, Table.STATUS, false, 2, null);
   }

   ManagerStatusSupplier(DatabaseConnection db) {
      super(0);
      this.session = db;
   }
}
