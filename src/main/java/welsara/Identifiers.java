/*
 * Text checks. isIpAddress hands the test to Guava's InetAddresses. isUuid accepts only
 * 36-character text that UUID.fromString parses.
 */
package welsara;

import java.util.UUID;

import com.google.common.net.InetAddresses;

import org.jetbrains.annotations.Nullable;

final class Identifiers {
   private Identifiers() {
   }

   public static boolean isIpAddress(@Nullable String text) {
      return text != null && InetAddresses.isInetAddress(text);
   }

   public static boolean isUuid(@Nullable String text) {
      // The length test is needed because UUID.fromString also accepts short forms such as
      // 1-1-1-1-1.
      if (text == null || text.length() != 36) {
         return false;
      }
      try {
         UUID.fromString(text);
         return true;
      } catch (IllegalArgumentException e) {
         return false;
      }
   }
}
