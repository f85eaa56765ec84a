package welsara;

/**
 * An interval and its warning interval, in milliseconds.
 */
final class DurationRange {
   private final long interval;
   private final long warnInterval;

   DurationRange(long interval, long warnInterval) {
      this.interval = interval;
      this.warnInterval = warnInterval;
   }
}
