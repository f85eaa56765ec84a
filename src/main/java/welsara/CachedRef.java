/*
 * Pairs a reference with a long timestamp; both fields are set by the constructor and stay mutable
 * afterwards.
 */
package welsara;

import java.lang.ref.Reference;

final class CachedRef {
   Reference reference;
   long timestamp;

   public CachedRef(Reference reference, long timestamp) {
      this.reference = reference;
      this.timestamp = timestamp;
   }
}
