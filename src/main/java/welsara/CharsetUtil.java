/*
 * Turns a charset name into a CharsetSpec that records whether the charset is UTF-8, falling back
 * to the JVM default charset when the name is null or unsupported. The shared UTF-8 spec is built
 * once, when the class loads.
 */
package welsara;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

abstract class CharsetUtil {
   protected static final String defaultCharsetName;
   protected static final CharsetSpec UTF8_CHARSET;

   static {
      defaultCharsetName = "UTF8";
      UTF8_CHARSET = charsetFor("UTF8");
   }

   public static final CharsetSpec charsetFor(String name) {
      Charset defaultCharset = Charset.defaultCharset();
      if (name != null) {
         try {
            // Only UnsupportedCharsetException is caught, so an unknown name leaves the platform
            // default in place.
            defaultCharset = Charset.forName(name);
         } catch (UnsupportedCharsetException e) {
         }
      }

      boolean utf8 = isUtf8(defaultCharset.name());
      return new CharsetSpecImpl(defaultCharset, utf8);
   }

   final static boolean isUtf8(String charsetName) {
      // A null name is checked as the name of the platform default charset.
      String normalized = charsetName != null ? charsetName : Charset.defaultCharset().name();
      if (StandardCharsets.UTF_8.name().equalsIgnoreCase(normalized)) {
         return true;
      } else {
         // Aliases cover spellings such as the "UTF8" used above, which differs from the canonical
         // name; matching ignores case.
         for (String alias : StandardCharsets.UTF_8.aliases()) {
            if (alias.equalsIgnoreCase(normalized)) {
               return true;
            }
         }

         return false;
      }
   }
}
