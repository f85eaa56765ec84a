package welsara;

import org.bukkit.command.CommandExecutor;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Bukkit registry of the plug-in's commands; the executor of the plugin.yml commands. */
abstract class CommandHandler extends HandlerRegistry implements CommandExecutor {
   public CommandHandler(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   @Nullable
   public CommandInfo getCommand(@NotNull String name) {
      return this.getHandler(name);
   }
}
