package welsara;

import kotlin.jvm.functions.Function0;

final class ManagerStatusSupplier extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection manager;

   @Override
   public final Object invoke() {
      return DatabaseConnection.count$default(this.manager, Rule.STATUS, false, 2, (Object)null);
   }

   ManagerStatusSupplier(DatabaseConnection db) {
      super(0);
      this.manager = db;
   }
}
