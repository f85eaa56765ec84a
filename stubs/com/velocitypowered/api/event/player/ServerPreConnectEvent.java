// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.event.player;

import com.velocitypowered.api.event.ResultedEvent;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.Objects;
import java.util.Optional;

/** Fired before a player is sent to a back-end server. */
public final class ServerPreConnectEvent implements ResultedEvent<ServerPreConnectEvent.ServerResult> {
    private final Player player;
    private final RegisteredServer originalServer;
    private ServerResult result;

    /**
     * Velocity's event is also built with, and reports, the server the player is leaving; this
     * stub keeps only the target.
     */
    public ServerPreConnectEvent(Player player, RegisteredServer originalServer) {
        this.player = player;
        this.originalServer = originalServer;
        this.result = ServerResult.allowed(originalServer);
    }

    public Player getPlayer() {
        return player;
    }

    public RegisteredServer getOriginalServer() {
        return originalServer;
    }

    @Override
    public ServerResult getResult() {
        return result;
    }

    @Override
    public void setResult(ServerResult result) {
        this.result = Objects.requireNonNull(result);
    }

    public static final class ServerResult implements ResultedEvent.Result {
        private static final ServerResult DENIED = new ServerResult(null);

        private final RegisteredServer server;

        private ServerResult(RegisteredServer server) {
            this.server = server;
        }

        public static ServerResult allowed(RegisteredServer server) {
            return new ServerResult(Objects.requireNonNull(server));
        }

        public static ServerResult denied() {
            return DENIED;
        }

        public Optional<RegisteredServer> getServer() {
            return Optional.ofNullable(server);
        }

        @Override
        public boolean isAllowed() {
            return server != null;
        }

        @Override
        public String toString() {
            return server == null ? "denied" : "allowed: " + server.getServerInfo().getName();
        }
    }
}
