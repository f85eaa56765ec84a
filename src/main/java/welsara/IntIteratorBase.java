package welsara;

import kotlin.collections.IntIterator;

/**
 * An iterator over primitive ints; subclasses supply nextValue().
 */
abstract class IntIteratorBase extends IntIterator {
   public abstract int nextValue();

   @Override
   public final int nextInt() {
      return nextValue();
   }
}
