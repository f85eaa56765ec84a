package welsara;

import org.jetbrains.annotations.NotNull;

/** Sends a message that may hold a rich (JSON) part: as JSON where allowed, else as plain text. */
final class RichMessenger {
   protected static final RichMessenger INSTANCE = new RichMessenger();

   private RichMessenger() {
   }

   public final void send(@NotNull Sender sender, @NotNull String message) {
      String text = Defaults.instance.formatMessage(sender, message);
      if (text != null) {
         sender.sendMessage(text);
      }
   }
}
