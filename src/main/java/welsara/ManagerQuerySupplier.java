package welsara;

final class ManagerQuerySupplier extends AbstractSupplier implements Supplier2 {
   protected final Database2 manager;

   @Override
   public final Object invoke() {
      return this.manager.query(Rule.QUERY, true);
   }

   ManagerQuerySupplier(Database2 db) {
      super(0);
      this.manager = db;
   }
}
