/*
 * Static helpers for single bytes: convert and wrap return their argument unchanged, while both
 * string methods print the unsigned value, so -1 prints as "255".
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class ByteFormatter {

   private ByteFormatter() {
   }

   public static byte convert(byte value) {
      return value;
   }

   public static byte wrap(byte value) {
      return value;
   }

   @NotNull
   public static String format(byte value) {
      return String.valueOf(Byte.toUnsignedInt(value));
   }

   @NotNull
   public static String toUnsignedString(byte value) {
      return String.valueOf(Byte.toUnsignedInt(value));
   }
}
