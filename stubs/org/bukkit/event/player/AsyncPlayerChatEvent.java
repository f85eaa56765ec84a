// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event.player;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
   private boolean cancel;
   private String message;
   private final Set<Player> recipients;

   public AsyncPlayerChatEvent(boolean async, Player who, String message) {
      this(async, who, message, new HashSet<>());
   }

   public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
      super(who, async);
      this.message = message;
      this.recipients = players;
   }

   /** The players who will see the message; listeners may remove from it. */
   public Set<Player> getRecipients() {
      return this.recipients;
   }

   public String getMessage() {
      return this.message;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   @Override
   public boolean isCancelled() {
      return this.cancel;
   }

   @Override
   public void setCancelled(boolean cancel) {
      this.cancel = cancel;
   }
}
