// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event.player;

import java.net.InetAddress;
import java.util.UUID;

import org.bukkit.event.Event;

/**
 * Unlike Bukkit's class, this stub has no getHandlers or static getHandlerList members.
 */
public class AsyncPlayerPreLoginEvent extends Event {
   private final String name;
   private final InetAddress address;
   private final UUID uniqueId;
   private Result result = Result.ALLOWED;
   private String message = "";

   public AsyncPlayerPreLoginEvent(String name, InetAddress address, UUID uniqueId) {
      super(true);
      this.name = name;
      this.address = address;
      this.uniqueId = uniqueId;
   }

   public Result getLoginResult() {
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

   public String getName() {
      return this.name;
   }

   public InetAddress getAddress() {
      return this.address;
   }

   public UUID getUniqueId() {
      return this.uniqueId;
   }

   public enum Result {
      ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER
   }
}
