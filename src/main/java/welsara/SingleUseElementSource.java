/*
 * Gives the first iterator() caller the wrapped source's iterator and clears the reference, so
 * every later call fails.
 */
package welsara;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps an element source so that it can be iterated only once.
 */
final class SingleUseElementSource implements ElementSource {
   private final AtomicReference<ElementSource> source;

   SingleUseElementSource(@NotNull ElementSource source) {
      this.source = new AtomicReference<>(source);
   }

   @Override
   public Iterator iterator() {
      // The atomic swap means that of two racing callers only one receives the source.
      ElementSource current = this.source.getAndSet(null);
      if (current == null) {
         throw new IllegalStateException("This element source can be iterated only once.");
      }
      return current.iterator();
   }
}
