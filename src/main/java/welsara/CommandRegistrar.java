/*
 * Registers each Storage handler as a proxy command during enable(), wrapping it in a
 * VelocityCommand; @SkipLoad makes ClassScanner.newInstances pass over it, so it must be built
 * directly.
 */
package welsara;

import java.util.Collection;

/**
 * used to register command handlers with the Velocity command manager
 */
@Priority(value = 2)
@SkipLoad
class CommandRegistrar extends Storage {
    /**
     * Both casts must hold: the hooks must be a VelocityPlugin and cmd a VelocityCommand, or a
     * ClassCastException results.
     */
    public void registerCommand(CommandInfo cmd) {
        ((VelocityPlugin) plugin).getProxy().getCommandManager()
                .register(cmd.getName(), (VelocityCommand) cmd, cmd.getAliases());
    }

    @Override
    public void enable() {
        // Storage's own enabling runs before its handlers are read.
        super.enable();

        for (CommandInfo handler : (Collection<CommandInfo>) getHandlers()) {
            final VelocityCommand command = new VelocityCommand(handler,
                    handler.getPermission(), plugin, handler.getAliases());

            registerCommand(command);
        }
    }

    public CommandRegistrar(PluginHooks p) {
        super(p);
    }
}
