package welsara;

import org.jetbrains.annotations.NotNull;

/** Drops a pending punishment whose target was not found in time and tells the sender. */
final class PendingActionTimeout implements Runnable {
   private final PunishCommand command;
   private final PendingAction action;

   PendingActionTimeout(@NotNull PunishCommand command, @NotNull PendingAction action) {
      this.command = command;
      this.action = action;
   }

   @Override
   public void run() {
      PendingPunishments pending = (PendingPunishments)this.command.getContext().getModule(PendingPunishments.class);
      if (pending != null && pending.remove(this.action)) {
         AbstractPunishmentTask.sendMessage(this.action.getSender(), (CharSequence)Message.playerNotFound);
      }
   }
}
