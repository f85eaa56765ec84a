/*
 * Holds one int, fixed at construction and returned unchanged.
 */
package welsara;

final class NumericId {
   private final int value;

   NumericId(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }
}
