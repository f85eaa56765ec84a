/*
 * Stateless zero-argument supplier: every invoke through INSTANCE returns a new AtomicLong
 * starting at 0, so no two callers share a counter through it.
 */
package welsara;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

final class AtomicLongSupplier extends AbstractSupplier implements Function0 {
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
      INSTANCE = new AtomicLongSupplier();
   }
}
