/*
 * Maps each PunishmentType ordinal to case numbers 1 to 4 for switch statements; ordinals not
 * assigned in the static block stay 0.
 */
package welsara;

// Ordinal-to-case table used by switches over PunishmentType
final class PunishmentTypeSwitchMap {
   /**
    * Sized from values() so that every constant's ordinal is a valid index.
    */
   protected static final int[] $SwitchMap$welsara$PunishmentType = new int[PunishmentType.values().length];

   static {
      $SwitchMap$welsara$PunishmentType[PunishmentType.BAN.ordinal()] = 1;
      $SwitchMap$welsara$PunishmentType[PunishmentType.MUTE.ordinal()] = 2;
      $SwitchMap$welsara$PunishmentType[PunishmentType.WARNING.ordinal()] = 3;
      $SwitchMap$welsara$PunishmentType[PunishmentType.KICK.ordinal()] = 4;
   }
}
