/*
 * Adds each element an iterator yields to a collection and reports whether any add changed it.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

final class AddAll {
   public static final boolean addAll(Collection collection, Iterator iterator) {
      Objects.requireNonNull(collection);
      Objects.requireNonNull(iterator);

      boolean changed;
      for (changed = false; iterator.hasNext(); changed |= collection.add(iterator.next())) {
      }

      return changed;
   }
}
