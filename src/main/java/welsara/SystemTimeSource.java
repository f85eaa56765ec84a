/*
 * Adapts the pool library's nanosecond clock to TimeProvider: each method forwards to the matching
 * protected ClockSource method, so stamps and differences all come from one clock.
 */
package welsara;

import com.zaxxer.hikari.util.ClockSource;

// The nanosecond clock (ClockSource.NanosecondClockSource of the pool library).
final class SystemTimeSource extends ClockSource.NanosecondClockSource implements TimeProvider {
   @Override
   public long currentMillis() {
      // Returns a raw stamp from the nanosecond clock, not wall-clock time; it only means
      // something when passed back to elapsedMillis, difference or nanosSince.
      return this.currentTime0();
   }

   @Override
   public long elapsedMillis(long from) {
      return this.elapsedMillis0(from);
   }

   @Override
   public long difference(long a, long b) {
      return this.elapsedMillis0(a, b);
   }

   @Override
   public long nanosSince(long from) {
      return this.elapsedNanos0(from);
   }

   @Override
   public long nanosBetween(long from, long to) {
      return this.elapsedNanos0(from, to);
   }

   @Override
   public long add(long a, long b) {
      return this.plusMillis0(a, b);
   }
}
