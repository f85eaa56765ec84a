package welsara;

import java.util.concurrent.atomic.AtomicLong;

final class AtomicLongSupplierB extends AbstractSupplier implements Supplier2 {
   protected static final AtomicLongSupplierB INSTANCE;

   public final AtomicLong newCounter() {
      return new AtomicLong();
   }

   @Override
   public Object get() {
      return this.newCounter();
   }

   AtomicLongSupplierB() {
      super(0);
   }

   static {
      AtomicLongSupplierB instance = new AtomicLongSupplierB();
      INSTANCE = instance;
   }
}
