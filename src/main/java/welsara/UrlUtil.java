package welsara;

import org.jetbrains.annotations.NotNull;

// Query-string helpers for request URLs (SignatureUtil).
final class UrlUtil {
   private UrlUtil() {
   }

   // A parameter may appear in the URL's query only once.
   public static final void checkParameter(@NotNull String url, @NotNull CharSequence name) {
      int query = url.indexOf('?');
      if (query >= 0) {
         String key = name.toString() + '=';
         int start = query + 1;
         while (start < url.length()) {
            int end = url.indexOf('&', start);
            if (end < 0) {
               end = url.length();
            }
            if (url.startsWith(key, start)) {
               throw new IllegalArgumentException(key);
            }
            start = end + 1;
         }
      }
   }

   // Appends "name=value" to the URL's query, opening the query if the URL has none.
   @NotNull
   public static final String appendParameter(@NotNull String url, @NotNull CharSequence parameter) {
      return url + (url.indexOf('?') >= 0 ? '&' : '?') + parameter;
   }
}
