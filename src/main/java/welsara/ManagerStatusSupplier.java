package welsara;

final class ManagerStatusSupplier extends AbstractSupplier implements Supplier2 {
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
