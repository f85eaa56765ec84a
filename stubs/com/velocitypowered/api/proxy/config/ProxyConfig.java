// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.proxy.config;

/** The proxy settings welsara reads. */
public final class ProxyConfig {
    private final boolean onlineMode;

    public ProxyConfig(boolean onlineMode) {
        this.onlineMode = onlineMode;
    }

    public boolean isOnlineMode() {
        return onlineMode;
    }
}
