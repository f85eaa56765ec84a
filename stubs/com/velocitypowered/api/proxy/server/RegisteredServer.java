// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.proxy.server;

/** A back-end server known to the proxy. */
public final class RegisteredServer {
    private final ServerInfo serverInfo;

    public RegisteredServer(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    @Override
    public String toString() {
        return "RegisteredServer{" + serverInfo + "}";
    }
}
