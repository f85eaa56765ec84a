// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
   List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
