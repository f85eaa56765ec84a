// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command of a plugin.yml; runs through its executor (the plug-in itself unless one is set). */
public final class PluginCommand extends Command {
   private final Plugin owningPlugin;
   private CommandExecutor executor;
   private TabCompleter completer;

   public PluginCommand(String name, Plugin owner) {
      super(name);
      this.owningPlugin = owner;
      this.executor = owner instanceof CommandExecutor ? (CommandExecutor)owner : null;
   }

   @Override
   public boolean execute(CommandSender sender, String commandLabel, String[] args) {
      if (!this.owningPlugin.isEnabled() || this.executor == null) {
         return false;
      }
      if (!this.testPermission(sender)) {
         return true;
      }
      return this.executor.onCommand(sender, this, commandLabel, args);
   }

   public Plugin getPlugin() {
      return this.owningPlugin;
   }

   public CommandExecutor getExecutor() {
      return this.executor;
   }

   public void setExecutor(CommandExecutor executor) {
      this.executor = executor;
   }

   public TabCompleter getTabCompleter() {
      return this.completer;
   }

   public void setTabCompleter(TabCompleter completer) {
      this.completer = completer;
   }
}
