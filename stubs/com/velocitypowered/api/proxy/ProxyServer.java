// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.event.EventManager;
import com.velocitypowered.api.event.player.ServerPreConnectEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.event.proxy.ProxyShutdownEvent;
import com.velocitypowered.api.plugin.PluginManager;
import com.velocitypowered.api.proxy.config.ProxyConfig;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import com.velocitypowered.api.proxy.server.ServerInfo;
import com.velocitypowered.api.scheduler.Scheduler;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/** The proxy: holds players, servers, the managers and the console. */
public final class ProxyServer {
    private final ProxyConfig configuration;
    private final EventManager eventManager = new EventManager();
    private final CommandManager commandManager = new CommandManager(eventManager);
    private final Scheduler scheduler = new Scheduler();
    private final PluginManager pluginManager = new PluginManager(this);
    private final ConsoleCommandSource console = new ConsoleCommandSource();
    private final Map<UUID, Player> players = new ConcurrentHashMap<>();
    private final Map<String, RegisteredServer> servers = new ConcurrentHashMap<>();

    public ProxyServer(ProxyConfig configuration) {
        this.configuration = configuration;
    }

    public ProxyServer() {
        this(new ProxyConfig(true));
    }

    public ProxyConfig getConfiguration() {
        return configuration;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSource getConsoleCommandSource() {
        return console;
    }

    public Collection<Player> getAllPlayers() {
        return List.copyOf(players.values());
    }

    public Optional<Player> getPlayer(UUID uniqueId) {
        return Optional.ofNullable(players.get(uniqueId));
    }

    public Optional<Player> getPlayer(String username) {
        return players.values().stream().filter(p -> p.getUsername().equalsIgnoreCase(username)).findFirst();
    }

    public RegisteredServer registerServer(ServerInfo info) {
        RegisteredServer server = new RegisteredServer(info);
        // Here names are case-sensitive, and a second registration under a taken name replaces the
        // first; Velocity ignores case and rejects a different server under a taken name.
        servers.put(info.getName(), server);
        return server;
    }

    public Optional<RegisteredServer> getServer(String name) {
        return Optional.ofNullable(servers.get(name));
    }

    public Collection<RegisteredServer> getAllServers() {
        return List.copyOf(servers.values());
    }

    /** Host side: a player has joined the proxy (no server yet). */
    public void addPlayer(Player player) {
        player.proxy = this;
        players.put(player.getUniqueId(), player);
    }

    void removePlayer(Player player) {
        players.remove(player.getUniqueId(), player);
    }

    /** Host side: fires ServerPreConnectEvent and, if allowed, puts the player on the resulting server. */
    public CompletableFuture<Boolean> connect(Player player, RegisteredServer target) {
        return eventManager.fire(new ServerPreConnectEvent(player, target)).thenApply(event -> {
            Optional<RegisteredServer> server = event.getResult().getServer();
            if (!event.getResult().isAllowed() || server.isEmpty() || !player.isActive()) return false;
            player.setCurrentServer(server.get());
            return true;
        });
    }

    /** Host side: fires ProxyInitializeEvent and waits for the listeners. */
    public void start() {
        eventManager.fire(new ProxyInitializeEvent()).join();
    }

    /** Host side: fires ProxyShutdownEvent, waits, then stops the scheduler and event threads. */
    public void shutdown() {
        eventManager.fire(new ProxyShutdownEvent()).join();
        scheduler.shutdown();
        eventManager.shutdown();
    }
}
