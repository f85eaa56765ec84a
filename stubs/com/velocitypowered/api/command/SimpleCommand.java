// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.command;

import java.util.List;

/** A command that receives its arguments already split on spaces. */
public interface SimpleCommand extends Command {
    void execute(Invocation invocation);

    default boolean hasPermission(Invocation invocation) {
        return true;
    }

    default List<String> suggest(Invocation invocation) {
        return List.of();
    }

    /** One run of a command: who ran it, under which alias, with which arguments. */
    interface Invocation {
        CommandSource source();

        String[] arguments();

        String alias();
    }
}
