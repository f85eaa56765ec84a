/*
 * Static helpers over Kotlin's StringsKt text functions, callable from Java. Many take Kotlin's
 * default-argument form: an int mask whose bits say which arguments to replace with their
 * defaults, and a trailing marker that is ignored. Each such method first swaps in the defaults
 * its mask asks for, then makes one StringsKt call; the $default and other alias methods call
 * these without changing anything.
 */
package welsara;

import java.util.List;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class StringUtils {

   private StringUtils() {
   }

   /**
    * Gives null instead of throwing when index is negative or not below the length, e.g. index 3
    * of "abc".
    */
   @Nullable
   public static Character charAtOrNull(@NotNull CharSequence text, int index) {
      return StringsKt.getOrNull(text, index);
   }

   /**
    * Empties the builder in place and returns that same builder.
    */
   @NotNull
   public static StringBuilder clear(@NotNull StringBuilder builder) {
      return StringsKt.clear(builder);
   }

   /**
    * True for an empty sequence and for one made only of whitespace.
    */
   public static boolean isBlank(@NotNull CharSequence text) {
      return StringsKt.isBlank(text);
   }

   /**
    * Null-aware: two nulls compare equal, one null does not.
    */
   public static boolean equals(@Nullable String first, @Nullable String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }

   /**
    * Despite the name it honours the ignoreCase argument like equals; passing false gives a
    * case-sensitive test.
    */
   public static boolean equalsIgnoreCase(@Nullable String first, @Nullable String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }

   /**
    * Also the same comparison as equals, with no pattern matching.
    */
   public static boolean matches(@Nullable String first, @Nullable String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }

   public static boolean contains(@NotNull CharSequence text, @NotNull CharSequence other, boolean ignoreCase, int mask, @Nullable Object marker) {
      // Mask bit 2 resets ignoreCase to false; other bits have no effect here.
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return StringsKt.contains(text, other, ignoreCase);
   }

   public static boolean contains$default(@NotNull CharSequence text, @NotNull CharSequence other, boolean ignoreCase, int mask, @Nullable Object marker) {
      return contains(text, other, ignoreCase, mask, marker);
   }

   public static boolean containsDefault(@NotNull CharSequence text, @NotNull CharSequence other, boolean ignoreCase, int mask, @Nullable Object marker) {
      return contains(text, other, ignoreCase, mask, marker);
   }

   public static boolean contains(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      // Char form: same mask rule, testing for one character.
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return StringsKt.contains(text, c, ignoreCase);
   }

   public static boolean contains$default(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      return contains(text, c, ignoreCase, mask, marker);
   }

   public static boolean containsChar(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      return contains(text, c, ignoreCase, mask, marker);
   }

   public static boolean containsChar$default(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      return contains(text, c, ignoreCase, mask, marker);
   }

   public static boolean hasChar(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      return contains(text, c, ignoreCase, mask, marker);
   }

   public static boolean matchesChar(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      return contains(text, c, ignoreCase, mask, marker);
   }

   public static int indexOf(@NotNull CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, @Nullable Object marker) {
      // Bit 2 restores startIndex 0 and bit 4 restores case-sensitive search, so mask 6 searches
      // the whole text exactly; the result is -1 when the char is absent.
      if ((mask & 2) != 0) {
         startIndex = 0;
      }
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      return StringsKt.indexOf(text, c, startIndex, ignoreCase);
   }

   // The last index of the char, from the end by default (DatabaseManager.loadDriver: the driver jar's name after the URL's last '/').
   public static int lastIndexOf(@NotNull CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, @Nullable Object marker) {
      // Bit 2 starts from the last char: for "a/b/c.jar", length 9, the search runs back from
      // index 8 and finds '/' at 3.
      if ((mask & 2) != 0) {
         startIndex = text.length() - 1;
      }
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      return StringsKt.lastIndexOf(text, c, startIndex, ignoreCase);
   }

   /**
    * No mask here: the flag is used as passed.
    */
   public static boolean startsWith(@NotNull String text, @NotNull String prefix, boolean ignoreCase) {
      return StringsKt.startsWith(text, prefix, ignoreCase);
   }

   public static boolean startsWith(@NotNull String text, @NotNull String prefix, boolean ignoreCase, int mask, @Nullable Object marker) {
      // Bit 2 gives the case-sensitive default, so startsWith("Select", "sel", true, 2, null)
      // returns false.
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return StringsKt.startsWith(text, prefix, ignoreCase);
   }

   public static boolean startsWith$default(@NotNull String text, @NotNull String prefix, boolean ignoreCase, int mask, @Nullable Object marker) {
      return startsWith(text, prefix, ignoreCase, mask, marker);
   }

   public static boolean startsWithPrefix(@NotNull String text, @NotNull String prefix, boolean ignoreCase, int mask, @Nullable Object marker) {
      return startsWith(text, prefix, ignoreCase, mask, marker);
   }

   /**
    * Tests only the first char; an empty text gives false.
    */
   public static boolean startsWithChar(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return StringsKt.startsWith(text, c, ignoreCase);
   }

   public static boolean startsWith$default(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      return startsWithChar(text, c, ignoreCase, mask, marker);
   }

   public static boolean startsWithChar$default(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      return startsWithChar(text, c, ignoreCase, mask, marker);
   }

   /**
    * Tests only the last char, false for empty text, with bit 2 forcing case-sensitive.
    */
   public static boolean endsWith(@NotNull CharSequence text, char c, boolean ignoreCase, int mask, @Nullable Object marker) {
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return StringsKt.endsWith(text, c, ignoreCase);
   }

   @NotNull
   public static String replace(@NotNull String text, @NotNull String oldValue, @NotNull String newValue, boolean ignoreCase, int mask, @Nullable Object marker) {
      // Here the ignoreCase default sits on bit 4, and bit 2 is not read; every occurrence is
      // replaced, so "a-b-c" with "-" to "+" gives "a+b+c".
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      return StringsKt.replace(text, oldValue, newValue, ignoreCase);
   }

   @NotNull
   public static String replace$default(@NotNull String text, @NotNull String oldValue, @NotNull String newValue, boolean ignoreCase, int mask, @Nullable Object marker) {
      return replace(text, oldValue, newValue, ignoreCase, mask, marker);
   }

   @NotNull
   public static String replace(@NotNull String text, char oldChar, char newChar, boolean ignoreCase, int mask, @Nullable Object marker) {
      // Char form: same bit 4 rule, replacing every matching char.
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      return StringsKt.replace(text, oldChar, newChar, ignoreCase);
   }

   @NotNull
   public static String replace$default(@NotNull String text, char oldChar, char newChar, boolean ignoreCase, int mask, @Nullable Object marker) {
      return replace(text, oldChar, newChar, ignoreCase, mask, marker);
   }

   @NotNull
   public static String replaceChars(@NotNull String text, char oldChar, char newChar, boolean ignoreCase, int mask, @Nullable Object marker) {
      return replace(text, oldChar, newChar, ignoreCase, mask, marker);
   }

   @NotNull
   public static List<String> splitByChars(@NotNull CharSequence text, @NotNull char[] delimiters, boolean ignoreCase, int limit, int mask, @Nullable Object marker) {
      // Bit 2 forces exact matching and bit 4 sets limit 0, meaning no limit; empty pieces are
      // kept, so "a,b,,c" split on ',' gives a, b, an empty string and c.
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      if ((mask & 4) != 0) {
         limit = 0;
      }
      return StringsKt.split(text, delimiters, ignoreCase, limit);
   }

   @NotNull
   public static List<String> split$default(@NotNull CharSequence text, @NotNull char[] delimiters, boolean ignoreCase, int limit, int mask, @Nullable Object marker) {
      return splitByChars(text, delimiters, ignoreCase, limit, mask, marker);
   }

   @NotNull
   public static List<String> splitByStrings(@NotNull CharSequence text, @NotNull String[] delimiters, boolean ignoreCase, int limit, int mask, @Nullable Object marker) {
      // Same bits for string delimiters.
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      if ((mask & 4) != 0) {
         limit = 0;
      }
      return StringsKt.split(text, delimiters, ignoreCase, limit);
   }

   @NotNull
   public static List<String> split(@NotNull CharSequence text, @NotNull String[] delimiters, boolean ignoreCase, int limit, int mask, @Nullable Object marker) {
      return splitByStrings(text, delimiters, ignoreCase, limit, mask, marker);
   }

   @NotNull
   public static String substringAfter(@NotNull String text, @NotNull String delimiter, @Nullable String missingDelimiterValue, int mask, @Nullable Object marker) {
      // Bit 2 makes a missing delimiter return the whole text; "key=value" with "=" gives "value",
      // and the text is cut at the first match.
      if ((mask & 2) != 0) {
         missingDelimiterValue = text;
      }
      return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
   }

   @NotNull
   public static String substringAfter(@NotNull String text, char delimiter, @Nullable String missingDelimiterValue, int mask, @Nullable Object marker) {
      // Char form of the same rule.
      if ((mask & 2) != 0) {
         missingDelimiterValue = text;
      }
      return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
   }

   @NotNull
   public static String substringBefore(@NotNull String text, char delimiter, @Nullable String missingDelimiterValue, int mask, @Nullable Object marker) {
      // Cuts before the first match: "a.b.c" with '.' gives "a"; with bit 2 a text without the
      // char comes back whole.
      if ((mask & 2) != 0) {
         missingDelimiterValue = text;
      }
      return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
   }

   @NotNull
   public static String trimStart(@NotNull String text, @NotNull char... chars) {
      // Drops leading characters found in chars and stops at the first other one: "//path" with
      // '/' gives "path".
      return StringsKt.trimStart(text, chars);
   }
}
