/*
 * Keeps proxy-side state in step when a player disconnects: the player is dropped from the
 * plugin's records, and the bootstrap module's level is raised to at least the current online
 * count. The enable method registers this object as an event listener. The load method requires
 * the hooks status to equal 1, then registers this object as a command and unregisters it as a
 * listener.
 */
package welsara;

import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.event.EventHandler;

import org.jetbrains.annotations.NotNull;

@Priority(
   value = 1
)
public final class DisconnectListener extends ProxyPlayerSource implements BungeeListener {
   /**
    * Decoded once by the static initializer; load reads index 0 as the null-check label and index
    * 1 as the exception text.
    */
   private static String[] messages;

   private static final void decodeMessages() {
      messages = new String[]{StringDecoder.decode("", 834998577), StringDecoder.decode("", -930195116)};
   }

   public DisconnectListener(@NotNull PluginHooks hooks) {
      super(hooks);
   }

   @EventHandler
   public final void onPlayerDisconnect(@NotNull PlayerDisconnectEvent event) {
      plugin.removePlayer(event.getPlayer());
      PluginBootstrap bootstrap = (PluginBootstrap)plugin.getModule(PluginBootstrap.class);
      int level = bootstrap.getLevel();
      int onlineCount = BungeePlugins.instance.getOnlinePlayerCount();
      // The level only ever grows here: a stored 5 with 8 players online becomes 8, while a stored
      // 8 with 3 online stays 8.
      bootstrap.setLevel(Math.max(level, onlineCount));
   }

   @Override
   public void enable() {
      plugin.registerListeners(new Tagged[]{this});
   }

   public void load() {
      PluginHooks hooks = this.plugin;
      Checks.checkNotNullExpressionValue(hooks, messages[0]);
      // Any status other than 1 stops loading with an IllegalArgumentException, before the command
      // is registered.
      if (hooks.getStatus() != 1) {
         String message = messages[1];
         throw new IllegalArgumentException(message.toString());
      }

      this.plugin.registerCommand(this);
      this.plugin.unregisterListeners(new Tagged[]{this});
   }

   static {
      decodeMessages();
   }
}
