// Plain stand-in host for BungeeCord (platform 1): implements the REAL bungeecord-api ProxyServer for a proxy with no players or servers.
package example;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.Favicon;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ListenerInfo;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.api.scheduler.TaskScheduler;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Real plug-in manager, a scheduler that runs tasks, a console that prints to stdout with every permission; no players. */
public final class BungeeHost extends ProxyServer {
    private final Logger logger = Logger.getLogger("BungeeCord");
    private final File pluginsFolder;
    private final PluginManager pluginManager;
    private final Scheduler scheduler = new Scheduler();
    private final CommandSender console = new Console();
    private final Set<String> channels = ConcurrentHashMap.newKeySet();
    private ConfigurationAdapter configurationAdapter = new Groups();
    private ReconnectHandler reconnectHandler;
    private final ProxyConfig config = new Config();

    public BungeeHost(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        this.pluginManager = new PluginManager(this);
    }

    @Override public String getName() { return "BungeeCord"; }
    @Override public String getVersion() { return "1.20-R0.2"; }
    /**
     * The name itself is used as the MessageFormat pattern; BungeeCord looks the name up in its
     * message bundle first.
     */
    @Override public String getTranslation(String name, Object... args) { return MessageFormat.format(name, args); }
    @Override public Logger getLogger() { return this.logger; }
    /**
     * No players or servers exist on this host: player and server lookups here give empty
     * collections, zero or null.
     */
    @Override public Collection<ProxiedPlayer> getPlayers() { return Collections.emptyList(); }
    @Override public ProxiedPlayer getPlayer(String name) { return null; }
    @Override public ProxiedPlayer getPlayer(UUID uuid) { return null; }
    @Override public Map<String, ServerInfo> getServers() { return Collections.emptyMap(); }
    @Override public ServerInfo getServerInfo(String name) { return null; }
    @Override public PluginManager getPluginManager() { return this.pluginManager; }
    @Override public ConfigurationAdapter getConfigurationAdapter() { return this.configurationAdapter; }
    @Override public void setConfigurationAdapter(ConfigurationAdapter adapter) { this.configurationAdapter = adapter; }
    @Override public ReconnectHandler getReconnectHandler() { return this.reconnectHandler; }
    @Override public void setReconnectHandler(ReconnectHandler handler) { this.reconnectHandler = handler; }
    @Override public void stop() { this.stop("Proxy restarting."); }
    /**
     * Ignores the reason and only stops the task threads; BungeeCord also kicks players with the
     * reason, closes listeners and disables plug-ins.
     */
    @Override public void stop(String reason) { this.scheduler.executor.shutdownNow(); }
    @Override public void registerChannel(String channel) { this.channels.add(channel); }
    @Override public void unregisterChannel(String channel) { this.channels.remove(channel); }
    @Override public Collection<String> getChannels() { return Collections.unmodifiableSet(this.channels); }
    @Override public String getGameVersion() { return "1.20"; }
    @Override public int getProtocolVersion() { return 763; }
    /**
     * Both overloads give null, where BungeeCord builds a server info from the arguments.
     */
    @Override public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
    @Override public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
    @Override public CommandSender getConsole() { return this.console; }
    @Override public File getPluginsFolder() { return this.pluginsFolder; }
    @Override public TaskScheduler getScheduler() { return this.scheduler; }
    @Override public int getOnlineCount() { return 0; }
    /**
     * Broadcasts reach only standard output, since there are no players.
     */
    @Override public void broadcast(String message) { this.console.sendMessage(message); }
    @Override public void broadcast(BaseComponent... message) { this.console.sendMessage(message); }
    @Override public void broadcast(BaseComponent message) { this.console.sendMessage(message); }
    @Override public Collection<String> getDisabledCommands() { return Collections.emptyList(); }
    @Override public ProxyConfig getConfig() { return this.config; }
    @Override public Collection<ProxiedPlayer> matchPlayer(String partialName) { return Collections.emptyList(); }
    /**
     * Gives null, where BungeeCord returns a new title.
     */
    @Override public Title createTitle() { return null; }

    /** BungeeCord's default config.yml values, no listeners or servers. */
    private static final class Config implements ProxyConfig {
        @Override public int getTimeout() { return 30000; }
        @Override public String getUuid() { return null; }
        @Override public Collection<ListenerInfo> getListeners() { return Collections.emptyList(); }
        @Override public Map<String, ServerInfo> getServers() { return Collections.emptyMap(); }
        @Override public boolean isOnlineMode() { return true; }
        @Override public boolean isLogCommands() { return false; }
        @Override public int getRemotePingCache() { return -1; }
        @Override public int getPlayerLimit() { return -1; }
        @Override public Collection<String> getDisabledCommands() { return Collections.emptyList(); }
        @Override public int getServerConnectTimeout() { return 5000; }
        @Override public int getRemotePingTimeout() { return 5000; }
        @Override public int getThrottle() { return 4000; }
        @Override public boolean isIpForward() { return false; }
        @Override public String getFavicon() { return null; }
        @Override public Favicon getFaviconObject() { return null; }
    }

    /** The groups part of config.yml: every player is in "default", plus the groups the host gives it. */
    public static final class Groups implements ConfigurationAdapter {
        public final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
        public final Map<String, Set<String>> permissions = new ConcurrentHashMap<>();

        @Override public void load() { }
        /**
         * Every lookup by path gives the default it is passed; no config.yml is read.
         */
        @Override public int getInt(String path, int def) { return def; }
        @Override public String getString(String path, String def) { return def; }
        @Override public boolean getBoolean(String path, boolean def) { return def; }
        @Override public Collection<?> getList(String path, Collection<?> def) { return def; }
        @Override public Map<String, ServerInfo> getServers() { return Collections.emptyMap(); }
        @Override public Collection<ListenerInfo> getListeners() { return Collections.emptyList(); }
        @Override public Collection<String> getGroups(String player) {
            Set<String> result = new HashSet<>(this.groups.getOrDefault(player, Collections.emptySet()));
            result.add("default");
            return result;
        }
        @Override public Collection<String> getPermissions(String group) { return this.permissions.getOrDefault(group, Collections.emptySet()); }
    }

    private static final class Console implements CommandSender {
        @Override public String getName() { return "CONSOLE"; }
        @Override public void sendMessage(String message) { System.out.println(message); }
        @Override public void sendMessages(String... messages) { for (String message : messages) this.sendMessage(message); }
        /**
         * Components are flattened to plain text, so colours and formatting are lost.
         */
        @Override public void sendMessage(BaseComponent... message) { this.sendMessage(BaseComponent.toPlainText(message)); }
        @Override public void sendMessage(BaseComponent message) { this.sendMessage(message.toPlainText()); }
        @Override public Collection<String> getGroups() { return Collections.emptyList(); }
        /**
         * The group and permission setters do nothing here; BungeeCord's console throws
         * UnsupportedOperationException from them.
         */
        @Override public void addGroups(String... groups) { }
        @Override public void removeGroups(String... groups) { }
        @Override public boolean hasPermission(String permission) { return true; }
        @Override public void setPermission(String permission, boolean value) { }
        @Override public Collection<String> getPermissions() { return Collections.emptyList(); }
    }

    /** Runs tasks on a thread pool; an exception is logged and a repeating task goes on. */
    private final class Scheduler implements TaskScheduler {
        private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4);
        private final AtomicInteger ids = new AtomicInteger();
        private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

        /**
         * An unknown id is ignored here, while BungeeCord's scheduler rejects it with
         * IllegalArgumentException.
         */
        @Override public void cancel(int id) {
            Task task = this.tasks.remove(id);
            if (task != null) synchronized (task) { task.future.cancel(false); }
        }
        @Override public void cancel(ScheduledTask task) { this.cancel(task.getId()); }
        @Override public int cancel(Plugin plugin) {
            int count = 0;
            for (Task task : this.tasks.values()) {
                if (task.owner == plugin) { this.cancel(task.id); count++; }
            }
            return count;
        }
        @Override public ScheduledTask runAsync(Plugin owner, Runnable task) { return this.schedule(owner, task, 0L, TimeUnit.MILLISECONDS); }
        @Override public ScheduledTask schedule(Plugin owner, Runnable task, long delay, TimeUnit unit) { return this.schedule(owner, task, delay, 0L, unit); }
        /**
         * Tasks run on this shared pool of four threads; BungeeCord runs each task on its owner
         * plug-in's executor service.
         */
        @Override public ScheduledTask schedule(Plugin owner, Runnable task, long delay, long period, TimeUnit unit) {
            Task scheduled = new Task(this.ids.incrementAndGet(), owner, task);
            Runnable body = () -> {
                try {
                    task.run();
                } catch (Throwable e) {
                    BungeeHost.this.logger.log(Level.WARNING, String.format("Task %s encountered an exception", scheduled.id), e);
                } finally {
                    if (period <= 0L) this.tasks.remove(scheduled.id);
                }
            };
            synchronized (scheduled) {
                this.tasks.put(scheduled.id, scheduled);
                scheduled.future = period > 0L ? this.executor.scheduleAtFixedRate(body, delay, period, unit) : this.executor.schedule(body, delay, unit);
            }
            return scheduled;
        }
        @Override public Unsafe unsafe() { return Plugin::getExecutorService; }
    }

    private final class Task implements ScheduledTask {
        final int id;
        final Plugin owner;
        final Runnable task;
        volatile Future<?> future;

        Task(int id, Plugin owner, Runnable task) { this.id = id; this.owner = owner; this.task = task; }
        @Override public int getId() { return this.id; }
        @Override public Plugin getOwner() { return this.owner; }
        @Override public Runnable getTask() { return this.task; }
        @Override public void cancel() { BungeeHost.this.scheduler.cancel(this.id); }
    }
}
