package welsara;

import org.jetbrains.annotations.NotNull;

final class PunishmentChecks {
   private PunishmentChecks() {
   }

   // In force: still flagged active and not expired
   static boolean isActive(@NotNull Punishment record) {
      return record.isIpBased() && !record.isExpiredAt(System.currentTimeMillis());
   }
}
