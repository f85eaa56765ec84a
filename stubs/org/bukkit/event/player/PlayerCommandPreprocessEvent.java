// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** A command line ("/name args") a player typed, before it is dispatched. */
public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
   private boolean cancel;
   private String message;

   public PlayerCommandPreprocessEvent(Player player, String message) {
      super(player);
      this.message = message;
   }

   public String getMessage() {
      return this.message;
   }

   public void setMessage(String command) {
      this.message = command;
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
