package welsara;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * Companion of IntRange (the int range): holds the empty range.
 */
final class Bound {
   private Bound() {
   }

   public Bound(DefaultConstructorMarker marker) {
      this();
   }

   @NotNull
   public final IntRange getEmpty() {
      return IntRange.getInstance();
   }
}
