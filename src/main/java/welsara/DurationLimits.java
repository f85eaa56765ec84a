package welsara;

/**
 * Four duration limits of a time limit, in milliseconds.
 */
final class DurationLimits {
   private final long first;
   private final long second;
   private final long third;
   private final long fourth;

   DurationLimits(long first, long second, long third, long fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
