package welsara;

import kotlin.jvm.functions.Function0;

final class TimeReplacer extends AbstractSupplier implements Function0 {
   protected final DatabaseConnection context;

   TimeReplacer(DatabaseConnection context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      return DatabaseConnection.count$default(this.context, Rule.QUERY, false, 2, null);
   }
}
