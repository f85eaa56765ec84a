/*
 * Builds an ArrayIterator over an object array after a null check; the check's message comes from
 * a one-entry table that the static block fills when the class loads.
 */
package welsara;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

final class ArrayIteratorFactory {
   private static String[] strings;

   @NotNull
   public static final Iterator iteratorOf(@NotNull Object[] items) {
      Checks.checkParameterNotNull(items, strings[0]);
      return new ArrayIterator(items);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 937799029)};
   }

   static {
      initStrings();
   }
}
