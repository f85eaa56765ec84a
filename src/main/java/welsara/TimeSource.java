/*
 * Implements Clock on the system wall clock, with instants as epoch milliseconds from
 * System.currentTimeMillis. The nanosecond methods convert millisecond differences, so their
 * results are multiples of 1,000,000.
 */
package welsara;

import java.util.concurrent.TimeUnit;

final class TimeSource implements Clock {
    @Override
    public long nanosBetween(final long from, final long to) {
        return TimeUnit.MILLISECONDS.toNanos(to - from);
    }
    
    @Override
    public long nanosSince(final long from) {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis() - from);
    }
    
    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
    
    @Override
    public long add(long a, long b) {
        return a + b;
    }
    
    @Override
    public long difference(long a, long b) {
        // Returns b minus a; for example, difference(10, 25) is 15.
        return b - a;
    }
    
    @Override
    public long elapsedMillis(long from) {
        return System.currentTimeMillis() - from;
    }
}
