package welsara;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

// Kotlin's lazy(): a value computed once, under a lock, by kotlin-stdlib's own implementation.
final class LazyFactory {
   private LazyFactory() {
   }

   @NotNull
   public static Lazy lazy(@NotNull Function0 initializer) {
      return LazyKt.lazy(initializer);
   }

   @NotNull
   public static Lazy create(@NotNull Function0 initializer) {
      return lazy(initializer);
   }

   @NotNull
   public static Lazy create(@NotNull LazyMode mode, @NotNull Function0 initializer) {
      return lazy(initializer);
   }

   @NotNull
   public static Lazy of(@NotNull Function0 initializer) {
      return lazy(initializer);
   }
}
