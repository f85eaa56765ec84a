package welsara;

import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.player.ServerPreConnectEvent;
import org.jetbrains.annotations.NotNull;

/** Velocity: checks every server connection against the punishments of the target server. */
final class SqliteConnectionHook implements PluginModule {
   private final PunishmentTask task;

   SqliteConnectionHook(@NotNull PluginHooks plugin) {
      this.task = new PunishmentTask(plugin);
   }

   @Subscribe
   public final void onServerPreConnect(@NotNull ServerPreConnectEvent event) {
      if (event.getResult().isAllowed()) {
         this.task.handlePunishment(event);
      }
   }
}
