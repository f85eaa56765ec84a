// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.command;

import com.velocitypowered.api.event.EventManager;
import com.velocitypowered.api.event.command.CommandExecuteEvent;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/** Holds commands by alias; executeAsync fires CommandExecuteEvent and, if allowed, runs the command. */
public final class CommandManager {
    private record Registration(CommandMeta meta, Command command) {}

    private record SimpleInvocation(CommandSource source, String[] arguments, String alias)
            implements SimpleCommand.Invocation {}

    private final EventManager eventManager;
    private final Map<String, Registration> commands = new ConcurrentHashMap<>();

    public CommandManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public void register(String alias, Command command, String... otherAliases) {
        register(new CommandMeta(alias, otherAliases), command);
    }

    public void register(CommandMeta meta, Command command) {
        Registration registration = new Registration(meta, command);
        for (String alias : meta.getAliases()) commands.put(alias, registration);
    }

    public void unregister(String alias) {
        commands.remove(alias.toLowerCase(Locale.ROOT));
    }

    public boolean hasCommand(String alias) {
        return commands.containsKey(alias.toLowerCase(Locale.ROOT));
    }

    /** Runs a command line (without the leading slash); completes with true if a command ran. */
    public CompletableFuture<Boolean> executeAsync(CommandSource source, String commandLine) {
        return eventManager.fire(new CommandExecuteEvent(source, commandLine))
                .thenApply(event -> event.getResult().isAllowed() && dispatch(source, event.getCommand()));
    }

    private boolean dispatch(CommandSource source, String commandLine) {
        String line = commandLine.strip();
        int space = line.indexOf(' ');
        String alias = space < 0 ? line : line.substring(0, space);
        String rest = space < 0 ? "" : line.substring(space + 1);
        Registration registration = commands.get(alias.toLowerCase(Locale.ROOT));
        // This stub only runs SimpleCommand registrations; Velocity also runs BrigadierCommand and
        // RawCommand ones, which here give false as if no command matched.
        if (registration == null || !(registration.command() instanceof SimpleCommand command)) return false;
        String[] arguments = rest.isEmpty() ? new String[0] : rest.split(" ", -1);
        SimpleCommand.Invocation invocation = new SimpleInvocation(source, arguments, alias);
        if (!command.hasPermission(invocation)) return false;
        command.execute(invocation);
        return true;
    }
}
