/*
 * Keeps one duration in milliseconds for each of the four punishment types and returns the one for
 * a record's type. Equality and hashing depend only on those durations, so endpoints built from
 * the same four values are interchangeable.
 */
package welsara;

import java.util.EnumMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The per-type durations (ms) of one configured limit: the least time between two punishments of that type
final class Endpoint {
   private final Map<PunishmentType, Long> durations = new EnumMap<>(PunishmentType.class);

   Endpoint(long ban, long mute, long warning, long kick) {
      this.durations.put(PunishmentType.BAN, ban);
      this.durations.put(PunishmentType.MUTE, mute);
      this.durations.put(PunishmentType.WARNING, warning);
      this.durations.put(PunishmentType.KICK, kick);
   }

   final long durationFor(@NotNull Punishment record) {
      Long duration = this.durations.get(record.getType());
      // A type with no entry in the map gives 0 rather than null, since unboxing a null Long would
      // throw NullPointerException.
      return duration == null ? 0L : duration;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Two endpoints compare equal when their four durations match, and hashCode uses the same
      // map to stay consistent with this.
      return this == other || other instanceof Endpoint && this.durations.equals(((Endpoint) other).durations);
   }

   @Override
   public int hashCode() {
      return this.durations.hashCode();
   }
}
