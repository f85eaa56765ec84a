package welsara;

import org.jetbrains.annotations.NotNull;

final class LazyFactory {
   private LazyFactory() {
   }

   @NotNull
   public static LazyValue2 lazy(@NotNull Supplier2 initializer) {
      return new LazyValue3(initializer);
   }

   @NotNull
   public static LazyValue2 create(@NotNull Supplier2 initializer) {
      return new LazyValue3(initializer);
   }

   @NotNull
   public static LazyValue2 create(@NotNull LazyMode mode, @NotNull Supplier2 initializer) {
      return new LazyValue3(initializer);
   }

   @NotNull
   public static LazyValue2 of(@NotNull Supplier2 initializer) {
      return new LazyValue3(initializer);
   }
}
