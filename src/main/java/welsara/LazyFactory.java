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
   public static LazyValue2 lazy(@NotNull Function0 initializer) {
      Lazy lazy = LazyKt.lazy(initializer::invoke);
      return new LazyValue2() {
         @Override
         public Object getValue() {
            return lazy.getValue();
         }

         @Override
         public boolean isLoaded() {
            return lazy.isInitialized();
         }
      };
   }

   @NotNull
   public static LazyValue2 create(@NotNull Function0 initializer) {
      return lazy(initializer);
   }

   @NotNull
   public static LazyValue2 create(@NotNull LazyMode mode, @NotNull Function0 initializer) {
      return lazy(initializer);
   }

   @NotNull
   public static LazyValue2 of(@NotNull Function0 initializer) {
      return lazy(initializer);
   }
}
