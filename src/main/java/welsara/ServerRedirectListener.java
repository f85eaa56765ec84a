/*
 * Handles BungeeCord server-connect events at an early priority, acting only on uncancelled events
 * when a broadcast NotificationTask is configured and the player lacks a specific permission. It
 * builds a message naming the task's target and the destination server. When the destination is
 * the task's server, a player already on a server is notified and logged, while a fresh player is
 * redirected to the first priority server that differs, or only notified if none exists.
 */
package welsara;

import java.util.Iterator;
import java.util.List;

import net.md_5.bungee.api.config.ListenerInfo;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.event.EventHandler;

import org.jetbrains.annotations.NotNull;

public final class ServerRedirectListener implements BungeeListener {

   @EventHandler(
      priority = -64
   )
   public final void onServerConnect(@NotNull ServerConnectEvent event) {
      if(!event.isCancelled()) {
         Sender sender = this.context.findPlayerOrNull(event.getPlayer());
         NotificationTask task = this.settings.broadcastTask;
         if(task != null) {
            if(!sender.hasPermission(strings[2])) {
               ServerInfo destination = event.getTarget();
               String destinationName = destination.getName();
               CharSequence label = task.getTarget();
               // Fills placeholders in the prefix message with the task target, or a stored
               // fallback string when the target is null, and with the destination server's name.
               String message = Messages.replaceEach(Message.prefix, new CharSequence[]{strings[4], label != null?label:strings[5], strings[6], destinationName});
               // An empty task name, or one that matches the configured server name ignoring case,
               // sends the message to the event.
               if(Strings.isEmpty(task.getName()) || StringUtils.equalsIgnoreCase(task.getName(), task.getSettings().getConfig().getServerName(), true)) {
                  NotificationTask.sendMessage$default(task, event, message, false, 4, null);
               }

               if(StringUtils.equalsIgnoreCase(task.getName(), destinationName, true)) {
                  if(sender.getServer() != null) {
                     NotificationTask.sendMessage$default(task, event, null, false, 2, null);
                     AbstractPunishmentTask.logger.sendMessage(sender, message);
                  } else {
                     // Not connected anywhere yet: pick the first priority server other than the task's one
                     ProxiedPlayer player = event.getPlayer();
                     PendingConnection connection = player.getPendingConnection();
                     ListenerInfo listener = connection.getListener();
                     List<String> priorities = listener.getServerPriority();
                     String fallback = null;
                     Iterator<String> iterator = priorities.iterator();

                     // Keeps the first priority name that differs from the task name ignoring
                     // case; an empty list, or one holding only that name, leaves fallback null.
                     while(iterator.hasNext()) {
                        String fallbackName = iterator.next();
                        if(!StringUtils.equalsIgnoreCase(task.getName(), fallbackName, true)) {
                           fallback = fallbackName;
                           break;
                        }
                     }

                     // With no alternative server, the message goes to the event and the target
                     // stays unchanged.
                     if(fallback == null) {
                        NotificationTask.sendMessage$default(task, event, message, false, 4, null);
                     } else {
                        // Replaces the connection target with the fallback server, looked up on
                        // the proxy by name.
                        event.setTarget(ProxyHolder.getProxy(task.getContext()).getServerInfo(fallback));
                        AbstractPunishmentTask.logger.sendMessage(sender, message);
                     }
                  }
               }
            }
         }

      }
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 648285497), StringDecoder.decode("", 1484718132), StringDecoder.decode("", 830104420), StringDecoder.decode("", 2079254850), StringDecoder.decode("", 998992907), StringDecoder.decode("", -523704875), StringDecoder.decode("", 633398563), StringDecoder.decode("", 1607425117), StringDecoder.decode("", -37662544), StringDecoder.decode("", 1289008377), StringDecoder.decode("", 249544759), StringDecoder.decode("", -570028559), StringDecoder.decode("", 19600949)};
   }

   static {
      initStrings();
   }

   public ServerRedirectListener(@NotNull PluginHooks context) {
      this.context = context;
      this.settings = (Settings)this.context.getModule(Settings.class);
   }

   private final Settings settings;
   private final PluginHooks context;
   static String[] strings;
}
