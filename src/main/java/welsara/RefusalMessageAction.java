package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

// Proxies: tells the player whose server switch was refused why, once the database work is done
final class RefusalMessageAction extends AbstractSupplier implements Action {
   @NotNull
   private final Object player;
   @NotNull
   private final CharSequence message;

   RefusalMessageAction(@NotNull Object player, @NotNull CharSequence message) {
      super(1);
      this.player = player;
      this.message = message;
   }

   @Override
   public Object invoke(Object connection) {
      this.run((DatabaseConnection) connection);
      return Unit.INSTANCE;
   }

   // The player is the server connect event of its proxy.
   final void run(@NotNull DatabaseConnection connection) {
      switch (connection.getSenders().getStatus()) {
         case 1:
            BungeePlugins.instance.sendMessage(this.player, this.message);
            break;
         case 2:
            VelocityPlugins.INSTANCE.sendEventMessage(this.player, this.message);
            break;
         default:
            Errors.fail();
            throw null;
      }
   }
}
