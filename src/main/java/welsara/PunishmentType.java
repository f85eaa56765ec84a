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
   ACTIVE,
   // Records imported from another store (SqlHistoryImporter): kept with the bans, where the importers look them up
   IMPORTED,
   // The admin command's managed player list (ManagedListAction, DatabaseConnection.hasEntry); no punishment table
   MANAGED;

   // The type whose table (Table.HISTORY) the paged history list counts and reads.
   static final PunishmentType HISTORY = BAN;

   private static final PunishmentType[] TYPES = new PunishmentType[]{BAN, MUTE, WARNING, KICK};

   @NotNull
   static PunishmentType[] all() {
      return TYPES.clone();
   }

   // The stored type whose table holds this type's records.
   @NotNull
   final PunishmentType getStoredType() {
      return this == IMPORTED ? BAN : this;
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
