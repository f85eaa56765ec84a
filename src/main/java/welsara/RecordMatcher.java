/*
 * Stateless checks: UUIDs compare case-insensitively, and addresses compare exactly, only when the
 * caller's flags allow it.
 */
package welsara;

import com.google.common.net.InetAddresses;
import org.jetbrains.annotations.Nullable;

// How a punishment row matches a player by UUID or by address
final class RecordMatcher {
   RecordMatcher(@Nullable AuxiliaryKey marker) {
   }

   final boolean isValidAddress(@Nullable String address) {
      // Null returns false before Guava's literal check, which accepts only IPv4 or IPv6 literals
      // and does no DNS lookup.
      return address != null && InetAddresses.isInetAddress(address);
   }

   final boolean matchesUuid(@Nullable String recordUuid, @Nullable String uuid) {
      return recordUuid != null && uuid != null && recordUuid.equalsIgnoreCase(uuid);
   }

   final boolean matchesIp(boolean ipBan, @Nullable String recordIp, @Nullable String ip, boolean validAddress) {
      return ipBan && validAddress && ip != null && ip.equals(recordIp);
   }
}
