/*
 * Sorts lists in place, either by natural order or with a given comparator, after checking that
 * each argument is non-null.
 */
package welsara;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class ListSorter extends SorterBase {
   private static String[] strings;

   static {
      initStrings();
   }

   public static final void sort(@NotNull List list) {
      Checks.checkNotNullParam(list, strings[0]);
      // Empty and single-element lists are already ordered, so they skip the sort call.
      if (list.size() > 1) {
         Collections.sort(list);
      }

   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1262540977), StringDecoder.decode("", -1861356572), StringDecoder.decode("", -316111554)};
   }

   public static final void sortWith(@NotNull List list, @NotNull Comparator comparator) {
      Checks.checkNotNullParam(list, strings[1]);
      Checks.checkNotNullParam(comparator, strings[2]);
      // The same size guard applies here, so the comparator is never called for lists of fewer
      // than two elements.
      if (list.size() > 1) {
         Collections.sort(list, comparator);
      }

   }
}
