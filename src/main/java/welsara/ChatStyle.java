package welsara;

import org.jetbrains.annotations.NotNull;

/** The plug-in's colours for its own output, as legacy section-sign codes. */
enum ChatStyle {
   PRIMARY('7'),
   SECONDARY('8'),
   HIGHLIGHT('f'),
   SUCCESS('a'),
   ERROR('c'),
   BOLD('l'),
   RESET('r');

   public static final ChatStyle base = PRIMARY;
   public static final ChatStyle highlight = HIGHLIGHT;

   private final String code;

   ChatStyle(char code) {
      this.code = "\u00a7" + code;
   }

   /** The text without any colour or format codes. */
   @NotNull
   public static String strip(@NotNull CharSequence text) {
      StringBuilder out = new StringBuilder(text.length());
      for (int i = 0; i < text.length(); i++) {
         char c = text.charAt(i);
         if (c == '\u00a7' && i + 1 < text.length()) {
            i++;
         } else {
            out.append(c);
         }
      }
      return out.toString();
   }

   @NotNull
   @Override
   public String toString() {
      return this.code;
   }
}
