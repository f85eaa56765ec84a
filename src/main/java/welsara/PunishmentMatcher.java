/*
 * Decides whether a map entry's Punishment value targets the same player as the held punishment,
 * serving as a one-argument Action.
 */
package welsara;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class PunishmentMatcher extends AbstractSupplier implements Action {
   protected final Punishment punishment;

   /**
    * True when the held UUID is non-null and equals the entry's UUID, or when the held punishment
    * is enabled and its non-null IP equals the entry's IP.
    */
   public final boolean matches(@NotNull Map.Entry entry) {
      return this.punishment.getUuid() != null && Intrinsics.areEqual(this.punishment.getUuid(), ((Punishment)entry.getValue()).getUuid()) || this.punishment.isEnabled() && this.punishment.getIp() != null && Intrinsics.areEqual(this.punishment.getIp(), ((Punishment)entry.getValue()).getIp());
   }

   @Override
   public Object invoke(Object entry) {
      return this.matches((Map.Entry)entry);
   }

   PunishmentMatcher(Punishment record) {
      super(1);
      this.punishment = record;
   }
}
