// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the one running server. */
public final class Bukkit {
   private static Server server;

   private Bukkit() {
   }

   public static Server getServer() {
      return server;
   }

   /**
    * Real Bukkit also logs the server's name and version here; this stub only stores the server.
    */
   public static void setServer(Server server) {
      if (Bukkit.server != null) {
         throw new UnsupportedOperationException("Cannot redefine singleton Server");
      }
      Bukkit.server = server;
   }

   public static BukkitScheduler getScheduler() {
      return server.getScheduler();
   }

   public static PluginManager getPluginManager() {
      return server.getPluginManager();
   }

   public static boolean getOnlineMode() {
      return server.getOnlineMode();
   }

   public static boolean isPrimaryThread() {
      return server.isPrimaryThread();
   }

   public static Collection<? extends Player> getOnlinePlayers() {
      return server.getOnlinePlayers();
   }

   public static Player getPlayer(UUID id) {
      return server.getPlayer(id);
   }

   public static OfflinePlayer getOfflinePlayer(UUID id) {
      return server.getOfflinePlayer(id);
   }
}
