package welsara;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Array helpers, on the Kotlin standard library.
 */
abstract class AbstractCore {
   public static <T> boolean contains(T[] array, T element) {
      return ArraysKt.contains(array, element);
   }

   public static <T> List<T> asList(T[] array) {
      return ArraysKt.asList(array);
   }

   public static <T> T getOrNull(T[] array, int index) {
      return ArraysKt.getOrNull(array, index);
   }

   /** Joins the elements; arguments left null take the library's defaults. */
   public static String join$default(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
         int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return ArraysKt.joinToString(array, separator != null ? separator : ", ", prefix != null ? prefix : "",
            postfix != null ? postfix : "", (mask & 16) != 0 ? -1 : limit, truncated != null ? truncated : "...", transform);
   }
}
