package welsara;

/** Velocity: a command that PluginCommands registers itself (its handlers and their aliases); the plain wrappers are not registered. */
final class PluginCommand extends VelocityCommand {
   public PluginCommand(CommandInfo command, PluginHooks plugin, String permission, String[] aliases, int mask, Object marker) {
      super(command, plugin, permission, aliases, mask, marker);
   }
}
