// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.command;

public interface CommandSender {
   void sendMessage(String message);

   default void sendMessage(String[] messages) {
      for (String message : messages) {
         this.sendMessage(message);
      }
   }

   boolean hasPermission(String name);

   boolean isOp();

   String getName();
}
