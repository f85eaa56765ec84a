package welsara;

import org.jetbrains.annotations.Nullable;

final class Closeables {
   private Closeables() {
   }

   // Closes the resource; a failure while closing after another failure is kept as suppressed.
   public static void closeFinally(@Nullable AutoCloseable resource, @Nullable Throwable cause) {
      if (resource == null) {
         return;
      }
      try {
         resource.close();
      } catch (Throwable closeFailure) {
         if (cause == null) {
            throw Closeables.<RuntimeException>sneakyThrow(closeFailure);
         }
         cause.addSuppressed(closeFailure);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
