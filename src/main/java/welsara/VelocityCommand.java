/*
 * Registers one plug-in command with Velocity and routes calls to it. Velocity's execute and
 * suggest wrap the invocation's source as a Sender. Execution goes through the plugin's
 * HandlerRegistry when one exists and straight to the command otherwise, while suggestions are
 * empty without a registry. hasPermission admits everyone when no permission was given.
 */
package welsara;

import java.util.List;

import com.velocitypowered.api.command.SimpleCommand;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Velocity command that runs one of the plug-in's commands. */
class VelocityCommand implements SimpleCommand, CommandInfo {
   private final CommandInfo command;
   private final String permission;
   private final PluginHooks plugin;
   private final String[] aliases;

   public VelocityCommand(@NotNull CommandInfo command, @Nullable String permission, @NotNull PluginHooks plugin, @NotNull String[] aliases) {
      this.command = command;
      this.permission = permission;
      this.plugin = plugin;
      this.aliases = aliases;
   }

   public VelocityCommand(@NotNull CommandInfo command, @NotNull PluginHooks plugin, @Nullable String permission, @NotNull String[] aliases) {
      // Same as the first constructor with plugin and permission swapped; both argument orders
      // reach one body.
      this(command, permission, plugin, aliases);
   }

   /** Kotlin default-argument form: bit 4 of mask leaves the permission to the command's own. */
   public VelocityCommand(CommandInfo command, PluginHooks plugin, String permission, String[] aliases, int mask, Object marker) {
      // Example: mask 4 ignores the permission argument and takes command.getPermission(); mask 0
      // keeps the argument even when null, which opens the command to all.
      this(command, (mask & 4) != 0 ? command.getPermission() : permission, plugin, aliases);
   }

   @NotNull
   @Override
   public String getName() {
      return this.command.getName();
   }

   @Nullable
   @Override
   public String getPermission() {
      return this.permission;
   }

   @NotNull
   @Override
   public String[] getAliases() {
      // Returns the stored array itself, so a caller's changes to it show here.
      return this.aliases;
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      HandlerRegistry registry = this.plugin.getStorage();
      // Without a registry the command runs directly, skipping whatever the registry adds.
      if (registry == null) {
         this.command.execute(sender, args);
      } else {
         registry.invoke(this.command, sender, args);
      }
   }

   @Override
   public void execute(Invocation invocation) {
      this.execute(this.plugin.wrapSender(invocation.source()), invocation.arguments());
   }

   @Override
   public boolean hasPermission(Invocation invocation) {
      // A null permission means no check at all.
      return this.permission == null || invocation.source().hasPermission(this.permission);
   }

   @Override
   public List<String> suggest(Invocation invocation) {
      HandlerRegistry registry = this.plugin.getStorage();
      if (registry == null) {
         // No registry means no suggestions, given as an empty immutable list.
         return List.of();
      }
      return (List<String>) registry.fallback(this.command, this.plugin.wrapSender(invocation.source()), invocation.arguments());
   }
}
