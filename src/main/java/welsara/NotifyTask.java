package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

// Hands a message that PlayerNoticeTask recorded for one player to the other servers.
final class NotifyTask extends AbstractSupplier implements Action {
   private final PlayerNoticeTask task;

   NotifyTask(PlayerNoticeTask task) {
      super(1);
      this.task = task;
   }

   public final void run(@NotNull DatabaseConnection connection) {
      connection.getMessenger().send(this.task.getKey(), this.task.getMessage(), false);
   }

   @Override
   public Object apply(Object o) {
      run((DatabaseConnection) o);
      return Unit.INSTANCE;
   }
}
