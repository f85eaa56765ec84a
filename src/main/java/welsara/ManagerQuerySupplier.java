package welsara;

import kotlin.jvm.functions.Function0;

final class ManagerQuerySupplier extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection manager;

   @Override
   public final Object invoke() {
      return this.manager.count(Rule.QUERY, true);
   }

   ManagerQuerySupplier(DatabaseConnection db) {
      super(0);
      this.manager = db;
   }
}
