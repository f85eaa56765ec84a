/*
 * Holds one shared JsonMessageFormatter, created with a null argument when the class is first
 * initialized, right after a ten-entry text table is filled. Both are static, so each is set up
 * once per class loader.
 */
package welsara;

final class Defaults {
   protected static final JsonMessageFormatter instance;
   private static String[] strings;

   static {
      initStrings();
      instance = new JsonMessageFormatter(null);
   }

   private static final void initStrings() {
      strings = new String[]{
         StringDecoder.decode("", 1958873738),
         StringDecoder.decode("", -689080832),
         StringDecoder.decode("", 253728744),
         StringDecoder.decode("", 289839585),
         StringDecoder.decode("", 2117050995),
         StringDecoder.decode("", -465373406),
         StringDecoder.decode("", 339444233),
         StringDecoder.decode("", -313327082),
         StringDecoder.decode("", 363191534),
         StringDecoder.decode("", -1857173580)
      };
   }
}
