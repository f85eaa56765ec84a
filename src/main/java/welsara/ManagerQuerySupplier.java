package welsara;

final class ManagerQuerySupplier extends AbstractSupplier implements Supplier2 {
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
