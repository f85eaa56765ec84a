/*
 * Helps choose and load JDBC drivers. loadDriver reads a driver class out of a jar file with its
 * own class loader and creates it through the no-arg constructor. isSupportedName and isValidName
 * test a raw name against decoded strings. mapDriverName translates a known name, ignoring case,
 * to another decoded string. All name checks read the strings table, which the static initializer
 * fills once.
 */
package welsara;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

final class DriverLoader {
   private static String[] strings;

   /**
    * Returns null when the jar does not exist; any failure in URL conversion, class loading or
    * construction is rethrown unchecked with its original type.
    */
   public final Driver loadDriver(@NotNull String className, @NotNull File file) {
      try {
         if (!file.exists()) {
            return null;
         } else {
            // Uses Driver's class loader as the parent, so the loaded class resolves
            // java.sql.Driver to the same type the cast expects.
            return (Driver) new URLClassLoader(new URL[]{file.toURI().toURL()}, Driver.class.getClassLoader()).loadClass(className).getConstructor().newInstance();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public final boolean isSupportedName(@NotNull String rawName) {
      // The switch tests hashCode first and then equals, which guards against hash collisions;
      // only two exact, case-sensitive names return true.
      switch(rawName.hashCode()) {
      case 104382626:
         if (!rawName.equals(strings[1])) {
            return false;
         }
         break;
      case 839186932:
         if (!rawName.equals(strings[0])) {
            return false;
         }
         break;
      default:
         return false;
      }

      return true;
   }

   public final String mapDriverName(@NotNull String rawName) {
      // Locale.ENGLISH keeps lowercasing stable under locales such as Turkish, where the case
      // mapping of i differs; unmatched names return rawName in its original case.
      String lowerName = rawName.toLowerCase(Locale.ENGLISH);
      switch(lowerName.hashCode()) {
      case -894935028:
         if (lowerName.equals(strings[10])) {
            return strings[17];
         }
         break;
      case 3274:
         if (lowerName.equals(strings[12])) {
            return strings[18];
         }
         break;
      case 104382626:
         if (lowerName.equals(strings[11])) {
            return strings[14];
         }
         break;
      case 106616951:
         if (lowerName.equals(strings[13])) {
            return strings[16];
         }
         break;
      case 839186932:
         if (lowerName.equals(strings[9])) {
            return strings[15];
         }
      }

      return rawName;
   }

   public final boolean isValidName(@NotNull String name) {
      // Accepts the two supported names plus one more decoded name, compared through Checks.equal.
      return this.isSupportedName(name) || Checks.equal(name, strings[4]);
   }

   private DriverLoader() {
   }

   public DriverLoader(AuxiliaryKey marker) {
      this();
   }

   private static final void initStrings() {
      String[] values = new String[19];
      values[0] = StringDecoder.decode("", 1218501637);
      values[1] = StringDecoder.decode("", -980865791);
      values[2] = StringDecoder.decode("", 2031866996);
      values[3] = StringDecoder.decode("", 1672147437);
      values[4] = StringDecoder.decode("", -2076393308);
      values[5] = StringDecoder.decode("", 984587844);
      values[6] = StringDecoder.decode("", 676499733);
      values[7] = StringDecoder.decode("", -1874105071);
      values[8] = StringDecoder.decode("", -1991072346);
      values[9] = StringDecoder.decode("", 1817949902);
      values[10] = StringDecoder.decode("", -1447080049);
      values[11] = StringDecoder.decode("", 1217393478);
      values[12] = StringDecoder.decode("", 889058232);
      values[13] = StringDecoder.decode("", 1686506818);
      values[14] = StringDecoder.decode("", 1467663543);
      values[15] = StringDecoder.decode("", 458766951);
      values[16] = StringDecoder.decode("", -1466413513);
      values[17] = StringDecoder.decode("", -1436248646);
      values[18] = StringDecoder.decode("", 531916839);
      strings = values;
   }

   // Rethrows any throwable without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
