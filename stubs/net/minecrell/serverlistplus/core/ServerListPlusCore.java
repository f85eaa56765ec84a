// Stand-in for the ServerListPlus API: only what welsara calls.
package net.minecrell.serverlistplus.core;

import net.minecrell.serverlistplus.core.player.ban.BanProvider;

/** The ServerListPlus core: holds the BanProvider it asks when building a status response. */
public final class ServerListPlusCore {
    private volatile BanProvider banProvider;

    public BanProvider getBanProvider() {
        return banProvider;
    }

    public void setBanProvider(BanProvider banProvider) {
        this.banProvider = banProvider;
    }
}
