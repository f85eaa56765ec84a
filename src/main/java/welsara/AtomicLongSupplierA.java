package welsara;

import java.util.concurrent.atomic.AtomicLong;

final class AtomicLongSupplierA extends AbstractSupplier implements Supplier2 {
   protected static final AtomicLongSupplierA INSTANCE;

   public final AtomicLong newCounter() {
      return new AtomicLong();
   }

   @Override
   public Object get() {
      return this.newCounter();
   }

   AtomicLongSupplierA() {
      super(0);
   }

   static {
      AtomicLongSupplierA instance = new AtomicLongSupplierA();
      INSTANCE = instance;
   }
}
