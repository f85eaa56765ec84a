/*
 * Walks a TypedArrayList by index and reads size() again on every hasNext. That way a removal made
 * through this iterator shortens the walk at once.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Iterator over a TypedArrayList.
 */
final class ElementIterator implements Iterator {
   private final TypedArrayList list;
   private int cursor;
   /**
    * -1 means nothing may be removed, both before the first next and right after a remove.
    */
   private int last = -1;

   ElementIterator(@NotNull TypedArrayList list) {
      this.list = list;
   }

   @Override
   public boolean hasNext() {
      return this.cursor < this.list.size();
   }

   @Override
   public Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      this.last = this.cursor++;
      return this.list.get(this.last);
   }

   @Override
   public void remove() {
      if (this.last < 0) {
         throw new IllegalStateException();
      }
      this.list.remove(this.last);
      // Pulling cursor back to the removed index makes the next call read that index again.
      this.cursor = this.last;
      this.last = -1;
   }
}
