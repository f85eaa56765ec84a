// Stand-in for the ServerListPlus API: only what welsara calls.
package net.minecrell.serverlistplus.core.player;

import java.util.UUID;

/** A player known by UUID and name. */
public final class PlayerIdentity {
    private final UUID uuid;
    private final String name;

    public PlayerIdentity(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
