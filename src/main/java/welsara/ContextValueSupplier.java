package welsara;

final class ContextValueSupplier extends AbstractSupplier implements Supplier2 {
   protected final DatabaseConnection context;

   ContextValueSupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object get() {
      return this.context.count(Table.ENTRY, true);
   }
}
