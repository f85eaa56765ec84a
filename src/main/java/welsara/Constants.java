package welsara;

import org.jetbrains.annotations.NotNull;

final class Constants {
   @NotNull
   protected static String keyPrefix;
   @NotNull
   protected static String keySuffix;
   @NotNull
   protected static String defaultKey;
   @NotNull
   protected static String fallbackKey;
   private static String[] strings;

   private static final void initStrings() {
      strings = new String[]{StringDecoder.a("", 2062475897), StringDecoder.a("", 463267087), StringDecoder.a("", -335377622), StringDecoder.a("", 1497105333), StringDecoder.a("", 1887541007)};
   }

   static {
      initStrings();
      keyPrefix = strings[0];
      keySuffix = strings[1];
      defaultKey = strings[2];
      fallbackKey = strings[3];
      if (!(strings[4] + keyPrefix).equals(keySuffix)) {
         keyPrefix = keySuffix.substring(2);
      }

   }
}
