package welsara;

final class ActiveFlagCountSupplier extends AbstractSupplier implements Supplier2 {
   protected final DatabaseConnection context;

   ActiveFlagCountSupplier(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object get() {
      return this.context.count(Rule.FLAG, true);
   }
}
