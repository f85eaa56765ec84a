package welsara;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

enum PunishmentType {
   BAN,
   MUTE,
   WARNING,
   KICK,
   // Query selectors, never stored: every type, and every type still in force
   ALL,
   ACTIVE;

   // The type whose table (Rule.HISTORY) the paged history list counts and reads.
   static final PunishmentType HISTORY = BAN;

   private static final PunishmentType[] TYPES = new PunishmentType[]{BAN, MUTE, WARNING, KICK};

   @NotNull
   static PunishmentType[] all() {
      return TYPES.clone();
   }

   @NotNull
   final String getKeyName() {
      return this.name().toLowerCase(Locale.ENGLISH);
   }

   @NotNull
   final String getLabel() {
      return this.name();
   }
}
