package welsara;

/**
 * The plug-in's hidden strings. Every literal of the code passes through here with its key;
 * nothing is decoded: the hidden text is handed back as it was given.
 */
final class StringDecoder {
   private StringDecoder() {
   }

   static String decode(String text, int key) {
      return text;
   }
}
