package welsara;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Punishments whose target is not online here, by lower-case player name, until the player is found or they time out. */
final class PendingPunishments extends PluginComponent {
   private final Map pending = new ConcurrentHashMap();

   public PendingPunishments(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   @Override
   public void enable() {
   }

   public final void enqueue(@NotNull PendingAction action) {
      this.pending.put(action.getTarget().toLowerCase(Locale.ENGLISH), action);
   }

   /** Removes the action; false if it already ran or timed out. */
   public final boolean remove(@NotNull PendingAction action) {
      return this.pending.remove(action.getTarget().toLowerCase(Locale.ENGLISH), action);
   }

   /** The player was found: the action waiting for them, removed from the queue. */
   @Nullable
   public final PendingAction take(@NotNull String name) {
      return (PendingAction)this.pending.remove(name.toLowerCase(Locale.ENGLISH));
   }
}
