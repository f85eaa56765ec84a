package welsara;

import net.md_5.bungee.api.event.LoginEvent;
import org.jetbrains.annotations.NotNull;

/** Sets a login refusal reason on BungeeCord versions that only take it as legacy text. */
final class LegacyLoginHandler {
   protected static final LegacyLoginHandler INSTANCE = new LegacyLoginHandler();

   private LegacyLoginHandler() {
   }

   @SuppressWarnings("deprecation")
   public final void setCancelReason(@NotNull Object event, @NotNull CharSequence message) {
      ((LoginEvent)event).setCancelReason(message.toString());
   }
}
