// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
   private boolean isEnabled;
   private Server server;
   private PluginDescriptionFile description;
   private File dataFolder;
   private Logger logger;

   public JavaPlugin() {
   }

   /** What the plug-in loader hands over before onLoad. */
   public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
      this.server = server;
      this.description = description;
      this.dataFolder = dataFolder;
      // A plain Logger named after the plug-in; Bukkit gives a PluginLogger that prefixes messages
      // with the plug-in name.
      this.logger = Logger.getLogger(description.getName());
   }

   @Override
   public final String getName() {
      return this.description.getName();
   }

   @Override
   public final PluginDescriptionFile getDescription() {
      return this.description;
   }

   @Override
   public final Server getServer() {
      return this.server;
   }

   @Override
   public final File getDataFolder() {
      return this.dataFolder;
   }

   @Override
   public Logger getLogger() {
      return this.logger;
   }

   @Override
   public final boolean isEnabled() {
      return this.isEnabled;
   }

   /** Flags the plug-in, then calls onEnable / onDisable. */
   public final void setEnabled(boolean enabled) {
      if (this.isEnabled != enabled) {
         this.isEnabled = enabled;
         if (enabled) {
            this.onEnable();
         } else {
            this.onDisable();
         }
      }
   }

   public PluginCommand getCommand(String name) {
      // Bukkit retries with the plug-in name and a colon in front when this lookup misses; this
      // stub does not.
      PluginCommand command = this.server.getPluginCommand(name.toLowerCase());
      return command != null && command.getPlugin() == this ? command : null;
   }

   @Override
   public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
      return false;
   }

   public void onLoad() {
   }

   @Override
   public void onEnable() {
   }

   @Override
   public void onDisable() {
   }

   @Override
   public String toString() {
      return this.description == null ? this.getClass().getName() : this.description.getFullName();
   }
}
