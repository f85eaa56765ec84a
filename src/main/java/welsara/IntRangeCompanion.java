/*
 * Hands out IntRange's single shared empty range.
 */
package welsara;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * Companion of IntRange: holds the empty range.
 */
final class IntRangeCompanion {
   private IntRangeCompanion() {
   }

   /**
    * The marker is ignored; IntRange builds EMPTY with null.
    */
   public IntRangeCompanion(DefaultConstructorMarker marker) {
      this();
   }

   @NotNull
   public final IntRange getEmpty() {
      // Returns the same shared instance on each call.
      return IntRange.getInstance();
   }
}
