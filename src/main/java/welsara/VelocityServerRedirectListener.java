/*
 * Lets a broadcast task react when a player switches servers, but only for allowed switches, only
 * while a task is set, and only for players without the permission in strings[2]. Settings is read
 * once at construction, while the task is read fresh on every event, so a task set later is still
 * seen. The message names the task's target and the destination.
 */
package welsara;

import java.util.Optional;

import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.player.ServerPreConnectEvent;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import org.jetbrains.annotations.NotNull;

/** Velocity twin of ServerRedirectListener: keeps players without the bypass permission off the locked server. */
final class VelocityServerRedirectListener implements PluginModule {
   private final PluginHooks context;
   private final Settings settings;

   VelocityServerRedirectListener(@NotNull PluginHooks context) {
      this.context = context;
      this.settings = (Settings)this.context.getModule(Settings.class);
   }

   @Subscribe
   public final void onServerPreConnect(@NotNull ServerPreConnectEvent event) {
      if (!event.getResult().isAllowed()) {
         return;
      }
      NotificationTask task = this.settings.broadcastTask;
      if (task == null) {
         return;
      }
      // Indexes here must match the string table of ServerRedirectListener, which this class
      // shares.
      String[] strings = ServerRedirectListener.strings;
      Sender sender = this.context.findPlayerOrNull(event.getPlayer());
      if (sender.hasPermission(strings[2])) {
         return;
      }

      Optional<RegisteredServer> target = event.getResult().getServer();
      // A server chosen by an earlier listener wins over the one the player first asked for.
      String destinationName = (target.isPresent() ? target.get() : event.getOriginalServer()).getServerInfo().getName();
      CharSequence label = task.getTarget();
      String message = Messages.replaceEach(Message.prefix, new CharSequence[]{strings[4], label != null ? label : strings[5], strings[6], destinationName});
      if (Strings.isEmpty(task.getName())) {
         NotificationTask.sendMessage$default(task, event, message, false, 4, null);
      }

      // Where the task's name matches the destination ignoring case, the path depends on the
      // player: already on a server, the message reaches the player through the logger; not yet on
      // one, it goes to the task with the event.
      if (StringUtils.equalsIgnoreCase(task.getName(), destinationName, true)) {
         if (sender.getServer() != null) {
            NotificationTask.sendMessage$default(task, event, null, false, 2, null);
            AbstractPunishmentTask.logger.sendMessage(sender, message);
         } else {
            NotificationTask.sendMessage$default(task, event, message, false, 4, null);
         }
      }
   }
}
