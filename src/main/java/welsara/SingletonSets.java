/*
 * Static helpers for read-only sets with no elements or exactly one.
 */
package welsara;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;
import org.jetbrains.annotations.NotNull;

/**
 * Empty and one-element read-only sets (Kotlin's SetsKt).
 */
class SingletonSets {
   @NotNull
   public static final Set emptySet() {
      return SetsKt.emptySet();
   }

   @NotNull
   public static final Set singletonSet(Object element) {
      // The returned set is immutable; adding to it throws UnsupportedOperationException.
      return Collections.singleton(element);
   }
}
