/*
 * Static wrappers over Kotlin's array functions, plus two helpers of their own: getDouble reads an
 * optional numeric argument, and joinToString views the array as a list before joining. The
 * $default methods take Kotlin's default-argument mask, where each set bit means the passed value
 * is ignored and the default is used.
 */
package welsara;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Array helpers (Kotlin's ArraysKt) and collection-to-array conversion (CollectionToArray).
 */
final class ArrayUtils {
   private ArrayUtils() {
   }

   public static final <T> T first(@NotNull T[] array) {
      return ArraysKt.firstOrNull(array);
   }

   @Nullable
   public static final <T> T firstOrNull(@NotNull T[] array) {
      return ArraysKt.firstOrNull(array);
   }

   @Nullable
   public static final <T> T getOrNull(@NotNull T[] array, int index) {
      // Null for any index below 0 or at or past the length, so callers can probe optional
      // arguments without a bounds check.
      return ArraysKt.getOrNull(array, index);
   }

   @Nullable
   public static final <T> T singleOrNull(@NotNull T[] array) {
      // Null both when the array is empty and when it holds more than one element.
      return ArraysKt.singleOrNull(array);
   }

   public static final int lastIndex(@NotNull Object[] array) {
      // An empty array gives -1, so a loop up to and including this index runs zero times.
      return array.length - 1;
   }

   public static final boolean contains(@NotNull Object[] array, Object element) {
      return ArraysKt.contains(array, element);
   }

   @NotNull
   public static final List toList(@NotNull Object[] array) {
      return ArraysKt.toList(array);
   }

   @NotNull
   public static final <T> T[] copyOfRange(@NotNull T[] array, int fromIndex, int toIndex) {
      return ArraysKt.copyOfRange(array, fromIndex, toIndex);
   }

   /** copyInto with Kotlin's default-argument mask (2 destinationOffset, 4 startIndex, 8 endIndex). */
   @NotNull
   public static final Object[] copyInto$default(@NotNull Object[] source, @NotNull Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      // Example: mask 14 sets bits 2, 4 and 8, so the call copies all of source into destination
      // from offset 0, whatever values were passed.
      if ((mask & 2) != 0) {
         destinationOffset = 0;
      }
      if ((mask & 4) != 0) {
         startIndex = 0;
      }
      if ((mask & 8) != 0) {
         endIndex = source.length;
      }
      return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
   }

   /** The element at index parsed as a double, or defaultValue when it is missing or not a number. */
   public static final double getDouble(@NotNull String[] array, int index, double defaultValue) {
      String value = ArraysKt.getOrNull(array, index);
      if (value == null) {
         return defaultValue;
      }
      try {
         // Trimmed first, so " 2.5 " reads as 2.5; a word such as "abc" throws and falls back to
         // defaultValue.
         return Double.parseDouble(value.trim());
      } catch (NumberFormatException e) {
         return defaultValue;
      }
   }

   /** joinToString with Kotlin's default-argument mask (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform). */
   @NotNull
   public static final String joinToString(@NotNull Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Action transform, int mask, Object marker) {
      // Arrays.asList wraps the array without copying it; the mask and marker pass through to
      // CollectionUtil unchanged.
      return CollectionUtil.joinToString$default(Arrays.asList(array), separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   @NotNull
   public static final Object[] toArray(@NotNull Collection collection) {
      return CollectionToArray.toArray(collection);
   }

   @NotNull
   public static final Object[] toArray(@NotNull Collection collection, Object[] destination) {
      return CollectionToArray.toArray(collection, destination);
   }
}
