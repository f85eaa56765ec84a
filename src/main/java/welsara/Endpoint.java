package welsara;

import java.util.EnumMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The per-type durations (ms) of one configured rule
final class Endpoint {
   private final Map<PunishmentType, Long> durations;

   Endpoint(@NotNull Map<PunishmentType, Long> durations) {
      this.durations = durations.isEmpty() ? new EnumMap<>(PunishmentType.class) : new EnumMap<>(durations);
   }

   final long durationFor(@NotNull PunishmentRecord2 record) {
      Long duration = this.durations.get(record.getType());
      return duration == null ? 0L : duration;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      return this == other || other instanceof Endpoint && this.durations.equals(((Endpoint) other).durations);
   }

   @Override
   public int hashCode() {
      return this.durations.hashCode();
   }
}
