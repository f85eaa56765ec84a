/*
 * A thin wrapper over a java.util.regex Pattern. replace substitutes every match, and the
 * replacement follows Matcher rules, so $ and backslash are special.
 */
package welsara;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

final class CompiledRegex {
   private final Pattern nativePattern;

   public CompiledRegex(@NotNull Pattern nativePattern) {
      this.nativePattern = nativePattern;
   }

   public CompiledRegex(@NotNull String pattern) {
      this(Pattern.compile(pattern));
   }

   @NotNull
   public String replace(@NotNull CharSequence input, @NotNull String replacement) {
      return this.nativePattern.matcher(input).replaceAll(replacement);
   }
}
