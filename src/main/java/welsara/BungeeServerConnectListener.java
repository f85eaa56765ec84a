package welsara;

import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.event.EventHandler;
import net.md_5.bungee.event.EventPriority;
import org.jetbrains.annotations.NotNull;

/** BungeeCord: checks every server connection against the punishments of the target server, and records the login it allows. */
public final class BungeeServerConnectListener implements BungeeListener {
   private final PunishmentTask task;
   private final PluginHooks plugin;

   BungeeServerConnectListener(@NotNull PluginHooks plugin) {
      this.task = new PunishmentTask(plugin);
      this.plugin = plugin;
   }

   @EventHandler(priority = EventPriority.LOW)
   public final void onServerConnect(@NotNull ServerConnectEvent event) {
      if (!event.isCancelled()) {
         this.task.handlePunishment(event);
         if (!event.isCancelled()) {
            ((LoginHistory)this.plugin.getModule(LoginHistory.class)).recordLogin(event.getPlayer());
         }
      }
   }
}
