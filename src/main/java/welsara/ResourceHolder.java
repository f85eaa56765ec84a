/*
 * Holds no state; the public constructor takes an AuxiliaryKey, ignores it and delegates to the
 * private no-argument constructor.
 */
package welsara;

final class ResourceHolder {

   private ResourceHolder() {}

   public ResourceHolder(AuxiliaryKey marker) {
      this();
   }
}
