package welsara;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds the shared empty read-only list.
 */
final class EmptyCollectionHolder {
   static final List instance = CollectionsKt.emptyList();

   private EmptyCollectionHolder() {
   }
}
