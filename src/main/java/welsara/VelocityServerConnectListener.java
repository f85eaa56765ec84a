package welsara;

import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.player.ServerPreConnectEvent;
import org.jetbrains.annotations.NotNull;

/** Velocity: checks every server connection against the punishments of the target server, and records the login it allows. */
final class VelocityServerConnectListener implements PluginModule {
   private final PunishmentTask task;
   private final PluginHooks plugin;

   VelocityServerConnectListener(@NotNull PluginHooks plugin) {
      this.task = new PunishmentTask(plugin);
      this.plugin = plugin;
   }

   @Subscribe
   public final void onServerPreConnect(@NotNull ServerPreConnectEvent event) {
      if (event.getResult().isAllowed()) {
         this.task.handlePunishment(event);
         if (event.getResult().isAllowed()) {
            ((LoginHistory)this.plugin.getModule(LoginHistory.class)).recordLogin(event.getPlayer());
         }
      }
   }
}
