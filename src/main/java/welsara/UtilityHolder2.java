/*
 * Holds no state; the public constructor ignores its AuxiliaryKey argument.
 */
package welsara;

final class UtilityHolder2 {
   public UtilityHolder2(AuxiliaryKey marker) {
      this();
   }

   private UtilityHolder2() {
   }
}
