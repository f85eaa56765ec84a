package welsara;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * Companion of Infinity (the int range): holds the empty range.
 */
final class Bound {
   private Bound() {
   }

   public Bound(DefaultConstructorMarker marker) {
      this();
   }

   @NotNull
   public final Infinity getEmpty() {
      return Infinity.getInstance();
   }
}
