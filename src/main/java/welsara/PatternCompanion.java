/*
 * Stateless holder; the marker constructor only calls the private one.
 */
package welsara;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class PatternCompanion {

   private PatternCompanion() {
   }

   public PatternCompanion(DefaultConstructorMarker marker) {
      this();
   }
}
