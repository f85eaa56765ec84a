package welsara;

import org.jetbrains.annotations.NotNull;

/** A punishment waiting for its target player to be found (PunishCommand queues it in PendingPunishments). */
interface PendingAction extends Runnable {
   /** Name of the player the action waits for. */
   @NotNull
   String getTarget();

   /** Who issued the punishment. */
   @NotNull
   Sender getSender();
}
