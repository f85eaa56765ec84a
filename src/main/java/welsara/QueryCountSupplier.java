package welsara;

final class QueryCountSupplier extends AbstractSupplier implements Supplier2 {
   protected final DatabaseConnection context;

   QueryCountSupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object get() {
      return DatabaseConnection.count$default(this.context, Rule.QUERY, false, 2, null);
   }
}
