// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
   String getName();

   PluginDescriptionFile getDescription();

   Server getServer();

   File getDataFolder();

   Logger getLogger();

   boolean isEnabled();

   void onEnable();

   void onDisable();
}
