/*
 * Immutable value holding two longs, with value-based equality and hashing so that pairs can serve
 * as map keys or set members.
 */
package welsara;

import org.jetbrains.annotations.Nullable;

final class LongPair {
   private final long firstValue;
   private final long secondValue;
   private static String[] strings;

   static {
      initStrings();
   }

   public final long getFirstValue() {
      return this.firstValue;
   }

   @Override
   public String toString() {
      // The text is built from three fixed table pieces placed around the two numbers.
      return strings[0] + this.firstValue + strings[1] + this.secondValue + strings[2];
   }

   public final long getSecondValue() {
      return this.secondValue;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1668499946), StringDecoder.decode("", 350916493), StringDecoder.decode("", 1995771982)};
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The same instance is equal to itself at once; otherwise only another LongPair with both
      // fields equal matches.
      if (this != other) {
         if (other instanceof LongPair) {
            LongPair pair = (LongPair)other;
            if (this.firstValue == pair.firstValue && this.secondValue == pair.secondValue) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines both halves with the usual 31 multiplier; for example (1, 2) gives 1 * 31 + 2 =
      // 33.
      return Long.hashCode(this.firstValue) * 31 + Long.hashCode(this.secondValue);
   }

   public LongPair(long firstValue, long secondValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }
}
