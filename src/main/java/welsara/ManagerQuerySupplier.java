package welsara;

final class ManagerQuerySupplier extends AbstractSupplier implements Supplier2 {
   protected final DatabaseConnection manager;

   @Override
   public final Object invoke() {
      return this.manager.count(Table.QUERY, true);
   }

   ManagerQuerySupplier(DatabaseConnection db) {
      super(0);
      this.manager = db;
   }
}
