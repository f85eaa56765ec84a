/*
 * Static helpers over collections. Most forward straight to Kotlin's CollectionsKt so Java code
 * can call them, and several names are aliases of the same call: emptyList and none, the four
 * toList variants, and the three joinToString variants. removeIf and toObjectArray do their own
 * work. joinToString$default fills in Kotlin default arguments from a bit mask before delegating,
 * and asFunction adapts an Action into the Kotlin Function1 used as the transform.
 */
package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Collection helpers (Kotlin's CollectionsKt).
 */
final class CollectionUtil {
   private CollectionUtil() {
   }

   @NotNull
   public static final List emptyList() {
      return CollectionsKt.emptyList();
   }

   @NotNull
   public static final List none() {
      return CollectionsKt.emptyList();
   }

   @NotNull
   public static final ArrayList mutableListOf(@NotNull Object... elements) {
      // Both branches build a fresh, resizable list. The ArrayList constructor copies the
      // Arrays.asList view, so later adds never write through to the caller's varargs array.
      return elements.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(elements));
   }

   /**
    * Returns the iterable's size when it is a Collection and defaultSize otherwise, for use as a
    * capacity hint.
    */
   public static final int collectionSizeOrDefault(@NotNull Iterable iterable, int defaultSize) {
      return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
   }

   public static final int sizeOrDefault(@NotNull Iterable iterable, int defaultSize) {
      return collectionSizeOrDefault(iterable, defaultSize);
   }

   public static final int initialCapacity(@NotNull Iterable iterable, int defaultSize) {
      return collectionSizeOrDefault(iterable, defaultSize);
   }

   public static final boolean addAll(@NotNull Collection collection, @NotNull Iterable elements) {
      return CollectionsKt.addAll(collection, elements);
   }

   /** Removes every element for which the predicate returns true. */
   public static final boolean removeIf(@NotNull Iterable iterable, @NotNull Action predicate) {
      // Removal goes through the iterator's own remove, so the iterable's iterator must support
      // it. Returns true if at least one element was removed. A predicate result that is not a
      // Boolean fails the cast, and a null result fails on unboxing.
      boolean removed = false;
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
         if ((Boolean) predicate.apply(iterator.next())) {
            iterator.remove();
            removed = true;
         }
      }
      return removed;
   }

   @NotNull
   public static final List toList(@NotNull Iterable iterable) {
      return CollectionsKt.toList(iterable);
   }

   @NotNull
   public static final List copy(@NotNull Iterable iterable) {
      return CollectionsKt.toList(iterable);
   }

   @NotNull
   public static final List immutableCopy(@NotNull Iterable iterable) {
      return CollectionsKt.toList(iterable);
   }

   @NotNull
   public static final List copyToList(@NotNull Iterable iterable) {
      return CollectionsKt.toList(iterable);
   }

   @NotNull
   public static final List toMutableList(@NotNull Collection collection) {
      return CollectionsKt.toMutableList(collection);
   }

   @NotNull
   public static final Set toSet(@NotNull Iterable iterable) {
      return CollectionsKt.toSet(iterable);
   }

   @NotNull
   public static final Set toMutableSet(@NotNull Iterable iterable) {
      return CollectionsKt.toMutableSet(iterable);
   }

   @NotNull
   public static final List sortedWith(@NotNull Iterable iterable, @NotNull Comparator comparator) {
      return CollectionsKt.sortedWith(iterable, comparator);
   }

   public static final Object first(@NotNull List list) {
      return CollectionsKt.first(list);
   }

   public static final Object last(@NotNull List list) {
      return CollectionsKt.last(list);
   }

   /** Returns the array itself when it is already an Object[] passed as varargs, a copy typed Object[] otherwise. */
   @NotNull
   public static final Object[] toObjectArray(@NotNull Object[] array, boolean isVarargs) {
      // Example: a String[] passed with isVarargs true has the class String[], not Object[], so it
      // is still copied. The copy is typed Object[], so storing non-String values in it later does
      // not throw ArrayStoreException.
      if (isVarargs && array.getClass() == Object[].class) {
         return array;
      }
      return Arrays.copyOf(array, array.length, Object[].class);
   }

   /**
    * Delegates to Kotlin, which throws ArithmeticException for an index that has gone past
    * Int.MAX_VALUE.
    */
   public static final void throwIndexOverflow() {
      CollectionsKt.throwIndexOverflow();
   }

   /** joinToString with Kotlin's default-argument mask (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform). */
   @NotNull
   public static final String joinToString$default(@NotNull Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Action transform, int mask, Object marker) {
      // Each set bit replaces the passed argument with Kotlin's default, and marker is never read.
      // Example: mask 62 (2+4+8+16+32) keeps only the caller's separator and uses an empty prefix
      // and postfix, no limit, "..." and no transform.
      if ((mask & 1) != 0) {
         separator = ", ";
      }
      if ((mask & 2) != 0) {
         prefix = "";
      }
      if ((mask & 4) != 0) {
         postfix = "";
      }
      if ((mask & 8) != 0) {
         // A limit of -1 means no limit, so the truncated text is never appended.
         limit = -1;
      }
      if ((mask & 16) != 0) {
         truncated = "...";
      }
      if ((mask & 32) != 0) {
         transform = null;
      }
      return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, asFunction(transform));
   }

   @NotNull
   public static final String joinToString(@NotNull Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Action transform, int mask, Object marker) {
      // Same as joinToString$default, including the mask rules.
      return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   @NotNull
   public static final String join(@NotNull Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Action transform, int mask, Object marker) {
      return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   @Nullable
   static final Function1 asFunction(@Nullable Action transform) {
      // A null Action gives null, so Kotlin appends the elements with its default conversion.
      // Otherwise each result is cast to CharSequence, and an Action returning anything else fails
      // with ClassCastException during the join.
      return transform == null ? null : element -> (CharSequence) transform.apply(element);
   }
}
