package welsara;

import org.jetbrains.annotations.NotNull;

final class Factories {
   @NotNull
   public static final LazyValue2 create(@NotNull Supplier2 supplier) {
      return LazyFactory.create(LazyMode.DEFAULT, supplier);
   }
}
