/*
 * Holds a punishment command call whose target was not yet found. Running it repeats that call
 * with the same sender and arguments, under the command's name.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

/** PunishCommand run again for a target that was not online when it was issued. */
final class PendingKickTask implements PendingAction {
   private final String target;
   private final PendingPunishments pending;
   private final ObjectWrapper executorName;
   private final PunishCommand command;
   private final Sender sender;
   private final String[] args;

   PendingKickTask(@NotNull String target, @NotNull PendingPunishments pending, @NotNull ObjectWrapper executorName, @NotNull PunishCommand command, @NotNull Sender sender, @NotNull String[] args) {
      this.target = target;
      this.pending = pending;
      this.executorName = executorName;
      this.command = command;
      this.sender = sender;
      this.args = args;
   }

   @NotNull
   @Override
   public String getTarget() {
      // Returned exactly as given at construction.
      return this.target;
   }

   @NotNull
   @Override
   public Sender getSender() {
      return this.sender;
   }

   @Override
   public void run() {
      // Replays the original command call with the stored sender and arguments, so the outcome
      // comes entirely from the command.
      this.command.dispatch(this.sender, this.args, this.command.getName());
   }
}
