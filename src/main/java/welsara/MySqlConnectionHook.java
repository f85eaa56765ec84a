package welsara;

import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.event.EventHandler;
import net.md_5.bungee.event.EventPriority;
import org.jetbrains.annotations.NotNull;

/** BungeeCord: checks every server connection against the punishments of the target server. */
public final class MySqlConnectionHook implements PluginListener2 {
   private final PunishmentTask task;

   MySqlConnectionHook(@NotNull PluginHooks plugin) {
      this.task = new PunishmentTask(plugin);
   }

   @EventHandler(priority = EventPriority.LOW)
   public final void onServerConnect(@NotNull ServerConnectEvent event) {
      if (!event.isCancelled()) {
         this.task.handlePunishment(event);
      }
   }
}
