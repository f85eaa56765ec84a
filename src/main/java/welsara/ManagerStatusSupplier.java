package welsara;

final class ManagerStatusSupplier extends AbstractSupplier implements Supplier2 {
   protected final Database2 manager;

   @Override
   public final Object invoke() {
      return Database2.query$default(this.manager, Rule.STATUS, false, 2, (Object)null);
   }

   ManagerStatusSupplier(Database2 db) {
      super(0);
      this.manager = db;
   }
}
