/*
 * Replaces every match of a holder's pattern in the given text with Matcher.replaceAll, so the
 * replacement follows Java's group syntax such as $1 and its backslash escaping.
 */
package welsara;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class RegexUtil {
   private static String[] strings;
   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("",
              1878509217)};
   }

   @NotNull
   public static final String replaceRegex(@NotNull PatternHolder patternHolder, @NotNull CharSequence content, @NotNull String replacement) {
      String result = patternHolder.getPattern().matcher(content).replaceAll(replacement);
      Intrinsics.checkNotNullExpressionValue(result, strings[0]);
      return result;
   }

   static {
      initStrings();
   }
}
