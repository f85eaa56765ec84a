/*
 * Wraps a Kotlin supplier in a Lazy, so the supplier runs at most once, on first access.
 */
package welsara;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

final class Factories {
   @NotNull
   public static final Lazy create(@NotNull Function0 supplier) {
      return LazyKt.lazy(supplier);
   }
}
