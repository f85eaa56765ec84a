/*
 * Each method forwards its arguments unchanged to ArrayUtils or ListUtil and returns that result,
 * so what happens on empty arrays or bad indexes is decided there.
 */
package welsara;

import java.util.List;

/**
 * Array helpers under the names CoreBase's callers use; the work is ArrayUtils' and ListUtil's.
 */
abstract class AbstractCore {
   public static <T> boolean contains(T[] array, T element) {
      return ArrayUtils.contains(array, element);
   }

   public static List asList(Object[] array) {
      return ListUtil.asList(array);
   }

   public static <T> T getOrNull(T[] array, int index) {
      return ArrayUtils.getOrNull(array, index);
   }

   /**
    * The mask and marker pass straight through, so ArrayUtils decides which arguments take
    * Kotlin's defaults.
    */
   public static String join$default(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
         int limit, CharSequence truncated, Action transform, int mask, Object marker) {
      return ArrayUtils.joinToString(array, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }
}
