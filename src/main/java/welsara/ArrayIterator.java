/*
 * Walks the given array from index 0 upward; index is the next slot to return, and the array is
 * held by reference, not copied.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only iterator over an array.
 */
final class ArrayIterator implements Iterator, LineSource {
   private final Object[] array;
   private int index;

   ArrayIterator(@NotNull Object[] array) {
      this.array = array;
   }

   @Override
   public boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public Object next() {
      // Past the end it throws NoSuchElementException, as Iterator requires.
      if (this.index >= this.array.length) {
         throw new NoSuchElementException();
      }
      return this.array[this.index++];
   }
}
