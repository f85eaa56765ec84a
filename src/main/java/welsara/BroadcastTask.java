/*
 * Captures listeners, message and permission at construction; run calls notifyBroadcastSent once
 * for each element of the collection in its iteration order, casting each to Events.Listener. The
 * permission may be null and is forwarded unchanged.
 */
package welsara;

import java.util.Collection;

import welsara.api.Events;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hands a staff broadcast to every registered API listener (see {@link EventDispatcher#dispatchBroadcast}).
 */
final class BroadcastTask implements Runnable {
   private final Collection listeners;
   private final PluginHooks plugin;
   private final String message;
   private final String permission;

   BroadcastTask(@NotNull Collection listeners, @NotNull PluginHooks plugin, @NotNull String message, @Nullable String permission) {
      this.listeners = listeners;
      this.plugin = plugin;
      this.message = message;
      this.permission = permission;
   }

   @Override
   public void run() {
      for (Object listener : (Iterable)this.listeners) {
         EventDispatcher.INSTANCE.notifyBroadcastSent((Events.Listener)listener, this.message, this.permission);
      }
   }
}
