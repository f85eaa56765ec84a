package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

// Hands the alt alert that ChatBroadcastTask showed here to the staff of the other servers.
final class PlayerMessageTask extends AbstractSupplier implements Action {
   private final CharSequence message;

   PlayerMessageTask(CharSequence message, ChatBroadcastTask task) {
      super(1);
      this.message = message;
   }

   public final void run(@NotNull DatabaseConnection connection) {
      connection.getMessenger().send(null, this.message, false);
   }

   @Override
   public Object apply(Object o) {
      run((DatabaseConnection) o);
      return Unit.INSTANCE;
   }
}
