/*
 * On enable, wraps every handler of this registry in a BungeeCommand and registers it with the
 * proxy's plugin manager, using the handler's own permission and no aliases. Both the plug-in hook
 * and each command handed to registerCommand must be Bungee types, or the casts fail.
 */
package welsara;

import java.util.Collection;

import net.md_5.bungee.api.plugin.Plugin;

@Priority(
   value = 1
)
abstract class BungeeCommandRegistrar extends HandlerRegistry {
   public void registerCommand(CommandInfo command) {
      // Throws ClassCastException when the hook is not a BungeeCord Plugin, for example on Bukkit.
      Plugin nativePlugin = (Plugin) this.plugin;
      // Only BungeeCommand instances are accepted here; any other CommandInfo fails the cast.
      nativePlugin.getProxy().getPluginManager().registerCommand(nativePlugin, (BungeeCommand) command);
   }

   @Override
   public void enable() {
      super.enable();
      // The handlers are read after super.enable has finished its own setup.
      for (CommandInfo command : (Collection<CommandInfo>) this.getHandlers()) {
         // Each command gets an empty alias array, so only its main name is registered on the
         // proxy.
         this.registerCommand(new BungeeCommand(command, command.getPermission(), this.plugin, new String[0]));
      }

   }

   public BungeeCommandRegistrar(PluginHooks plugin) {
      super(plugin);
   }
}
