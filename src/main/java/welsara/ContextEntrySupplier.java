package welsara;

final class ContextEntrySupplier extends AbstractSupplier implements Supplier2 {
   protected final DatabaseConnection context;

   @Override
   public final Object get() {
      return DatabaseConnection.count$default(this.context, Table.ENTRY, false, 2, null);
   }

   ContextEntrySupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }
}
