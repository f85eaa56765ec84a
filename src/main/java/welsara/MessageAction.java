package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * The database step of {@link MessageTask}: the message, rendered for its entry, goes to the
 * recipient unless silent, and to the other servers when the task broadcasts (to the players here too
 * when it notifies, the recipient among them).
 */
final class MessageAction extends AbstractSupplier implements Action {
   protected final MessageTask task;

   public final void run(@NotNull DatabaseConnection connection) {
      MessageTask task = this.task;
      CharSequence text = MessageBuilder.renderForRecipient(task.getMessage(), task.getEntry());
      Sender recipient = task.getRecipient();
      // A broadcast shown here reaches every player here: a player who is the recipient is told it that way, once.
      boolean shownHere = task.isBroadcast() && task.isNotify();
      if (recipient != null && !task.isSilent() && !(shownHere && recipient.isPlayer())) {
         AbstractPunishmentTask.sendMessage(recipient, text);
      }

      if (task.isBroadcast()) {
         connection.getMessenger().send(null, text, task.isNotify(), EventType.BROADCAST);
      }
   }

   MessageAction(MessageTask task) {
      super(1);
      this.task = task;
   }

   @Override
   public Object apply(Object o) {
      this.run((DatabaseConnection)o);
      return Unit.INSTANCE;
   }
}
