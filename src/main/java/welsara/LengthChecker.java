/*
 * Compares an int against a byte limit, reading both as unsigned values.
 */
package welsara;

final class LengthChecker {

   private LengthChecker() {
   }

   public static int check(int value, byte limit) {
      // Reading the byte as unsigned means a limit byte of -1 counts as 255, so check(200,
      // (byte)-1) is negative. A negative int value counts as above 2^31, so it compares greater
      // than any limit.
      return Integer.compareUnsigned(value, Byte.toUnsignedInt(limit));
   }
}
