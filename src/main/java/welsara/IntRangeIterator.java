package welsara;

import java.util.NoSuchElementException;

/**
 * Iterates from start to stop (inclusive) by step.
 */
public final class IntRangeIterator extends IntIteratorBase {
  private final int end;
  private boolean hasMore;
  private int next;
  private final int step;

  @Override
  public int nextValue() {
    final int value = this.next;
    if (value == this.end) {
      if (!this.hasMore) {
        throw new NoSuchElementException();
      } else {
        this.hasMore = false;
      }
    } else {
      this.next += this.step;
    }
    return value;
  }

  @Override
  public boolean hasNext() {
    return this.hasMore;
  }

  public IntRangeIterator(int start, int stop, int step) {
    super();
    this.step = step;
    // the last value the step reaches, stop or the one before it
    this.end = step > 0 ? stop - (int) Math.floorMod((long) stop - start, (long) step) : stop + (int) Math.floorMod((long) start - stop, -(long) step);
    this.hasMore = this.step > 0 ? start <= stop : start >= stop;
    this.next = this.hasMore ? start : this.end;
  }

}
