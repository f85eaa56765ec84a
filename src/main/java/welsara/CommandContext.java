package welsara;

import org.jetbrains.annotations.Nullable;

// The text of a staff broadcast that PunishmentBroadcast hands to the other servers.
interface CommandContext {
   @Nullable
   String getAudience();

   @Nullable
   String getHeader();

   @Nullable
   String getFooter();

   boolean hasCustomText();

   boolean hasDefaultText();
}
