// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
   private final InetAddress address;
   private final InetAddress realAddress;
   private Result result = Result.ALLOWED;
   private String message = "";

   /**
    * Bukkit's constructor also takes the hostname the player joined with; this stub keeps none.
    */
   public PlayerLoginEvent(Player player, InetAddress address, InetAddress realAddress) {
      super(player);
      this.address = address;
      this.realAddress = realAddress;
   }

   public Result getResult() {
      return this.result;
   }

   public String getKickMessage() {
      return this.message;
   }

   public void allow() {
      this.result = Result.ALLOWED;
      this.message = "";
   }

   public void disallow(Result result, String message) {
      this.result = result;
      this.message = message;
   }

   public InetAddress getAddress() {
      return this.address;
   }

   public InetAddress getRealAddress() {
      return this.realAddress;
   }

   public enum Result {
      ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER
   }
}
