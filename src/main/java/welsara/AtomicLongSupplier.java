package welsara;

import java.util.concurrent.atomic.AtomicLong;

final class AtomicLongSupplier extends AbstractSupplier implements Supplier2 {
   protected static final AtomicLongSupplier INSTANCE;

   public final AtomicLong newCounter() {
      return new AtomicLong();
   }

   @Override
   public Object invoke() {
      return this.newCounter();
   }

   AtomicLongSupplier() {
      super(0);
   }

   static {
      AtomicLongSupplier instance = new AtomicLongSupplier();
      INSTANCE = instance;
   }
}
