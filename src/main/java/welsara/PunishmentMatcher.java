package welsara;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class PunishmentMatcher extends AbstractSupplier implements Action {
   protected final PunishmentRecord2 punishment;

   public final boolean matches(@NotNull Map.Entry entry) {
      return this.punishment.getUuid() != null && Intrinsics.areEqual(this.punishment.getUuid(), ((PunishmentRecord2)entry.getValue()).getUuid()) || this.punishment.isEnabled() && this.punishment.getIp() != null && Intrinsics.areEqual(this.punishment.getIp(), ((PunishmentRecord2)entry.getValue()).getIp());
   }

   @Override
   public Object invoke(Object entry) {
      return this.matches((Map.Entry)entry);
   }

   PunishmentMatcher(PunishmentRecord2 record) {
      super(1);
      this.punishment = record;
   }
}
