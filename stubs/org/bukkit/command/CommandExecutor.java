// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {
   boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
