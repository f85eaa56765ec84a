package welsara;

import java.util.Set;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Chat recipient filter of ChatListener: true (remove) for a recipient, other than the sender, whose name is in the set
 * (Settings.hiddenCommands) that ToggleSubscribeCommand keeps.
 */
final class MessageFilter implements Action {
   private final Sender sender;
   private final Set set;

   MessageFilter(@NotNull Sender sender, @NotNull Set set) {
      this.sender = sender;
      this.set = set;
   }

   @Override
   public final Object invoke(Object value) {
      return this.test((Player)value);
   }

   public final boolean test(@NotNull Player recipient) {
      String name = recipient.getName();
      return !name.equals(this.sender.getName()) && this.set.contains(name);
   }
}
