/*
 * Turns a CommandInfo into a BungeeCord Command so the proxy can run it. Raw proxy senders are
 * wrapped into the plug-in's Sender. The command then runs through the HandlerRegistry when one
 * exists, or directly on the wrapped command otherwise. Tab completion suggests nothing unless a
 * subclass overrides suggest.
 */
package welsara;

import java.util.Collections;
import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.TabExecutor;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** BungeeCord command that runs one of the plug-in's commands. */
class BungeeCommand extends Command implements TabExecutor, CommandInfo {
   private final CommandInfo command;
   private final PluginHooks plugin;

   public BungeeCommand(@NotNull CommandInfo command, @Nullable String permission, @NotNull PluginHooks plugin, @NotNull String[] aliases) {
      // The proxy command takes the CommandInfo's name; the permission may be null.
      super(command.getName(), permission, aliases);
      this.command = command;
      this.plugin = plugin;
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      this.execute(this.plugin.wrapSender(sender), args);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      HandlerRegistry registry = this.plugin.getRegistry();
      // With no registry, the wrapped command is called directly and no registry dispatch happens.
      if (registry == null) {
         this.command.execute(sender, args);
      } else {
         registry.invoke(this.command, sender, args);
      }
   }

   @Override
   public Iterable<String> onTabComplete(CommandSender sender, String[] args) {
      // This goes through suggest, so subclasses change completion there; the default result is
      // empty.
      return (List<String>) this.suggest(this.plugin.wrapSender(sender), args);
   }

   @NotNull
   public List suggest(@NotNull Sender sender, @NotNull String[] args) {
      // Collections.emptyList is immutable, so callers must not add to the result.
      return Collections.emptyList();
   }
}
