// Stand-in for the ServerListPlus API: only what welsara calls.
package net.minecrell.serverlistplus.core.player.ban;

import java.util.Date;

import net.minecrell.serverlistplus.core.player.PlayerIdentity;

/** Answers ban questions about a player for the server list. */
public interface BanProvider {
    boolean isBanned(PlayerIdentity identity);

    String getBanReason(PlayerIdentity identity);

    String getBanOperator(PlayerIdentity identity);

    /** Null when the ban never ends. */
    Date getBanExpiration(PlayerIdentity identity);
}
