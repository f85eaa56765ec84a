/*
 * Writes one value into an Appendable, choosing the conversion from an optional transform or from
 * the value's runtime type. Any exception, including the checked IOException that Appendable
 * declares, is rethrown unchanged through sneakyThrow.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class TemplateWriter {
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{
         StringDecoder.decode("", -563975984),
         StringDecoder.decode("", -1646178364),
         StringDecoder.decode("", 733440972),
         StringDecoder.decode("", 351019540),
         StringDecoder.decode("", 316435207),
         StringDecoder.decode("", -1521634144),
         StringDecoder.decode("", 1669519969),
         StringDecoder.decode("", -1129903146),
         StringDecoder.decode("", 1383289906),
         StringDecoder.decode("", 835548779),
         StringDecoder.decode("", -559653461)
      };
   }

   public static final void appendValue(@NotNull Appendable appendable, Object value, @Nullable Action transform) {
      try {
         Checks.checkNotNullParameter(appendable, strings[10]);
         // A non-null transform takes precedence over every type check, and its result must be a
         // CharSequence or the cast fails.
         if (transform != null) {
            appendable.append((CharSequence)transform.apply(value));
         } else if (value == null || value instanceof CharSequence) {
            // A null value goes to append(CharSequence), which by the Appendable contract writes
            // the four characters "null".
            appendable.append((CharSequence)value);
         } else if (value instanceof Character) {
            // Characters use append(char) and are written as the single character.
            appendable.append(((Character)value).charValue());
         } else {
            // Anything else goes through String.valueOf. For example, the Integer 42 is written as
            // "42".
            appendable.append((CharSequence)String.valueOf(value));
         }
      } catch (Throwable undeclared) {
         // sneakyThrow never returns; the throw here only gives the method an exit path.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site, and the cast is erased at run time,
      // so the original exception is thrown unwrapped with no ClassCastException.
      throw (T) thrown;
   }
}
