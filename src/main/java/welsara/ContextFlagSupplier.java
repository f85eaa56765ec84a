package welsara;

final class ContextFlagSupplier extends AbstractSupplier implements Supplier2 {
   protected final DatabaseConnection context;

   @Override
   public final Object get() {
      return DatabaseConnection.count$default(this.context, Table.FLAG, false, 2, null);
   }

   ContextFlagSupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }
}
