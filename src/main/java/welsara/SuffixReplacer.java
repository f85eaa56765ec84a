package welsara;

final class SuffixReplacer extends AbstractSupplier implements Supplier2 {
   protected final DatabaseConnection context;

   SuffixReplacer(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object get() {
      return this.context.count(Table.FLAG, true);
   }
}
