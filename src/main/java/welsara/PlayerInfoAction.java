package welsara;

import java.util.List;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * The database step of {@link PlayerInfoTask}: tells the sender the stored player of each name after the subcommand,
 * as the player information is shown, or that none is stored.
 */
final class PlayerInfoAction extends AbstractSupplier implements Action {
   protected final PlayerInfoTask task;
   protected final List args;

   public final void run(@NotNull DatabaseConnection connection) {
      if (connection.isUnavailable()) {
         AbstractPunishmentTask.logger.raise(Message.UNAVAILABLE);
         throw new AbortException();
      }
      Sender sender = this.task.currentSender();
      for (Object name : this.args.subList(1, this.args.size())) {
         PlayerRecord player = connection.lookup((String) name);
         AbstractPunishmentTask.logger.send(sender, player != null ? MessageBuilder.renderTemplate(Message.PLAYER_INFO, player) : Message.PLAYER_NOT_FOUND);
      }
   }

   PlayerInfoAction(PlayerInfoTask task, List args) {
      super(1);
      this.task = task;
      this.args = args;
   }

   @Override
   public Object apply(Object o) {
      this.run((DatabaseConnection)o);
      return Unit.INSTANCE;
   }
}
