// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.proxy.server;

import java.net.InetSocketAddress;

/** Name and address of a back-end server. */
public final class ServerInfo {
    private final String name;
    private final InetSocketAddress address;

    public ServerInfo(String name, InetSocketAddress address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return name + " (" + address + ")";
    }
}
