// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
   private String joinMessage;

   public PlayerJoinEvent(Player playerJoined, String joinMessage) {
      super(playerJoined);
      this.joinMessage = joinMessage;
   }

   public String getJoinMessage() {
      return this.joinMessage;
   }

   public void setJoinMessage(String joinMessage) {
      this.joinMessage = joinMessage;
   }
}
