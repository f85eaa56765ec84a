// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.command;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The aliases a command is registered under (lower case, first one is the primary alias). */
public final class CommandMeta {
    private final Set<String> aliases = new LinkedHashSet<>();

    public CommandMeta(String alias, String... otherAliases) {
        aliases.add(alias.toLowerCase(Locale.ROOT));
        for (String other : otherAliases) aliases.add(other.toLowerCase(Locale.ROOT));
    }

    public Collection<String> getAliases() {
        return List.copyOf(aliases);
    }
}
