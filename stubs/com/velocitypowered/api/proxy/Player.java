// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.kyori.adventure.text.Component;

/** A connected player: records the messages it gets, holds permissions, can be disconnected. */
public final class Player implements CommandSource {
    private final String username;
    private final UUID uniqueId;
    private final InetSocketAddress remoteAddress;
    private final Set<String> permissions = ConcurrentHashMap.newKeySet();
    private final List<Component> messages = new CopyOnWriteArrayList<>();
    private volatile RegisteredServer currentServer;
    private volatile Component disconnectReason;
    private volatile boolean active = true;
    volatile ProxyServer proxy;

    public Player(String username, UUID uniqueId, InetSocketAddress remoteAddress) {
        this.username = username;
        this.uniqueId = uniqueId;
        this.remoteAddress = remoteAddress;
    }

    public String getUsername() {
        return username;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public InetSocketAddress getRemoteAddress() {
        return remoteAddress;
    }

    public Optional<RegisteredServer> getCurrentServer() {
        return Optional.ofNullable(currentServer);
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void sendMessage(Component message) {
        if (active) messages.add(message);
    }

    /** "*" grants every permission. */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission) || permissions.contains("*");
    }

    public void disconnect(Component reason) {
        if (!active) return;
        active = false;
        disconnectReason = reason;
        currentServer = null;
        ProxyServer server = proxy;
        if (server != null) server.removePlayer(this);
    }

    /** Host side: every message this player received, oldest first. */
    public List<Component> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    /** Host side: the reason given when the player was disconnected. */
    public Optional<Component> getDisconnectReason() {
        return Optional.ofNullable(disconnectReason);
    }

    /** Host side. */
    public void addPermission(String permission) {
        permissions.add(permission);
    }

    /** Host side. */
    public void removePermission(String permission) {
        permissions.remove(permission);
    }

    /** Host side: the server the player is now on (null = none). */
    public void setCurrentServer(RegisteredServer server) {
        currentServer = server;
    }

    @Override
    public String toString() {
        return "Player{" + username + ", " + uniqueId + "}";
    }
}
