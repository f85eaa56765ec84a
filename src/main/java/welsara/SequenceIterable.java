/*
 * Adapts an ElementSource to Iterable for for-each loops; each iterator call goes to the source.
 */
package welsara;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * An element source seen as an Iterable.
 */
final class SequenceIterable implements Iterable {
   private final ElementSource source;

   SequenceIterable(@NotNull ElementSource source) {
      this.source = source;
   }

   @Override
   public Iterator iterator() {
      return this.source.iterator();
   }
}
