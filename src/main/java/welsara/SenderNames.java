package welsara;

import org.jetbrains.annotations.NotNull;

final class SenderNames {
   private SenderNames() {
   }

   /** Name shown for a sender: the display name of a player, the name of the console. */
   @NotNull
   public static String nameOf(@NotNull Sender sender) {
      return sender.isPlayer() ? sender.getDisplayName() : sender.getName();
   }

   @NotNull
   public static String getName(@NotNull Sender sender) {
      return nameOf(sender);
   }
}
