package welsara;

import kotlin.NoWhenBranchMatchedException;

/**
 * Fails a platform switch that met an unknown platform id.
 */
final class DependencyInjector {
   private DependencyInjector() {
   }

   public static void unsupported() {
      throw new NoWhenBranchMatchedException();
   }
}
