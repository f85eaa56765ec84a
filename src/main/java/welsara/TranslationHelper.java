/*
 * Joins an argument array into a format string through one shared ArrayJoiner, built once with a
 * null argument.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class TranslationHelper {
   @NotNull
   protected static final ArrayJoiner formatter = new ArrayJoiner(null);

   @NotNull
   public static final String format(@NotNull Object[] args, @NotNull String format) {
      return TranslationHelper.formatter.join(args, format);
   }
}
