// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
   String getName();

   UUID getUniqueId();

   boolean isOnline();

   /** The online player, or null. */
   Player getPlayer();
}
