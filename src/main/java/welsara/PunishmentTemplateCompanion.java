/*
 * Carries no state or behavior; its constructor ignores the marker it receives.
 */
package welsara;

import org.jetbrains.annotations.Nullable;

final class PunishmentTemplateCompanion {
   PunishmentTemplateCompanion(@Nullable AuxiliaryKey marker) {
   }
}
