/*
 * Lists the proxy's connected players as plug-in senders for Velocity, registered at priority 2.
 * getOnlinePlayers sizes its array from the collection and fills it in iteration order, wrapping
 * each player. getPlayerCount reads only the size, without wrapping.
 */
package welsara;

import com.velocitypowered.api.proxy.Player;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/** Velocity: the online players are the proxy's, as ProxyPlayerSource gives BungeeCord's. */
@Priority(value = 2)
final class VelocityPlayerSource extends ModuleHandler {
   @NotNull
   @Override
   public Sender[] getOnlinePlayers() {
      Collection<Player> players = ((VelocityPlugin)this.plugin).getProxy().getAllPlayers();
      Sender[] list = new Sender[players.size()];
      int index = 0;
      for (Player player : players) {
         list[index++] = this.plugin.wrapPlayer(player);
      }
      return list;
   }

   @Override
   public int getPlayerCount() {
      return ((VelocityPlugin)this.plugin).getProxy().getAllPlayers().size();
   }

   @Override
   public void onEnable() {
   }

   public VelocityPlayerSource(@NotNull PluginHooks plugin) {
      super(plugin);
   }
}
