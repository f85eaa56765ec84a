/*
 * Holds plugin-wide string constants that are filled from a string table once, when the class is
 * first loaded.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class Constants {
   @NotNull
   protected static String version;
   @NotNull
   protected static String keySuffix;
   @NotNull
   protected static String defaultKey;
   @NotNull
   protected static String fallbackKey;
   private static String[] strings;

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 2062475897), StringDecoder.decode("", 463267087), StringDecoder.decode("", -335377622), StringDecoder.decode("", 1497105333), StringDecoder.decode("", 1887541007)};
   }

   static {
      initStrings();
      version = strings[0];
      keySuffix = strings[1];
      defaultKey = strings[2];
      fallbackKey = strings[3];
      // If the key suffix does not equal the fifth table entry followed by the version, the
      // version is replaced by the suffix minus its first two characters, so getVersion then
      // reports a value derived from keySuffix.
      if (!(strings[4] + version).equals(keySuffix)) {
         version = keySuffix.substring(2);
      }

   }

   /**
    * getStringA returns the same field as getVersion.
    */
   public static final String getStringA() { return Constants.version; }
   public static final String getStringB() { return Constants.keySuffix; }
   public static final String getStringC() { return Constants.defaultKey; }
   public static final String getVersion() { return Constants.version; }
}
