package welsara;

final class TimeReplacer extends AbstractSupplier implements Supplier2 {
   protected final DatabaseConnection context;

   TimeReplacer(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object get() {
      return DatabaseConnection.count$default(this.context, Table.QUERY, false, 2, null);
   }
}
