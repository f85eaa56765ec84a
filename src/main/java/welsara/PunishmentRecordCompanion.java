package welsara;

import org.jetbrains.annotations.Nullable;

final class PunishmentRecordCompanion {
   PunishmentRecordCompanion(@Nullable AuxiliaryKey marker) {
   }
}
