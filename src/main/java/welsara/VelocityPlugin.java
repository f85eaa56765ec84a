/*
 * Runs the plugin on a Velocity proxy by mapping the platform-neutral PluginHooks calls onto
 * Velocity services. Lifecycle, modules, storage, the executor and the session map live in the
 * shared PluginCore. Proxy initialize and shutdown events drive core.initialize and core.disable.
 * Timed work goes to the Velocity scheduler, with delays given in ticks and converted at 50 ms
 * each, and every handle is kept in a synchronized list so cancelTasks can stop them all. Command
 * sources are wrapped in VelocitySender objects cached by player name, and non-player sources are
 * cached under fixed keys.
 */
package welsara;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.inject.Inject;
import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.event.proxy.ProxyShutdownEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.scheduler.ScheduledTask;
import com.velocitypowered.api.scheduler.TaskStatus;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

@Plugin(
        id = "welsara",
        name = "WelsaRa",
        version = "2.9.5",
        url = "https://www.spigotmc.org/resources/welsara.3715/",
        description = "Lightweight banning plugin with full UUID support.",
        authors = {"Sam Example"}
)
final class VelocityPlugin implements PluginHooks {

	// Created before the constructor body runs, so the core holds this instance from the start;
	// most getters below just read its fields.
	private final PluginCore core = new PluginCore(this);
	private final ProxyServer proxy;
	private final Slf4jLoggerAdapter pluginLogger;
	private final Path dataDirectory;
	// Holds the handles from scheduleAfter and scheduleRepeating. pruneTasks drops finished or
	// cancelled handles before each addition, so the list does not grow with dead tasks.
	private final List<ScheduledTask> scheduledTasks = Collections.synchronizedList(new ArrayList<>());
	// Decoded string table, filled once when the class loads.
	private static String[] strings;

	static {
		initStrings();
	}

	@Inject
	public VelocityPlugin(ProxyServer proxy, org.slf4j.Logger logger, @DataDirectory Path dataDirectory) {
		this.proxy = proxy;
		// getName reads the string table, which the static initializer filled before any instance
		// can be built.
		this.pluginLogger = new Slf4jLoggerAdapter(logger, getName());
		this.dataDirectory = dataDirectory;
	}

	private static final void initStrings() {
		strings = new String[]{StringDecoder.decode("", -1077442357),
				StringDecoder.decode("", 1253754549),
				StringDecoder.decode("", -406161632), StringDecoder.decode("", -1301212925),
				StringDecoder.decode("",
				-1705921187), StringDecoder.decode("", 1196827747),
				StringDecoder.decode("", -1125084745)};
	}

	public ResourceWriter getConfig() {
		return core.config;
	}

	public ProxyServer getProxy() {
		return this.proxy;
	}

	public PluginCore getCore() {
		return this.core;
	}

	@Override
	public File getDataFolder() {
		return this.dataDirectory.toFile();
	}

	// ============ scheduling: the Velocity scheduler ============

	@Override
	public void scheduleOnce(Runnable task, long delay) {
		scheduleAfter(task, delay);
	}

	@Override
	public void scheduleRepeatingFixed(Runnable task, long initialDelay, long interval) {
		scheduleRepeating(task, initialDelay, interval);
	}

	@Override
	public void cancelTasks() {
		pruneTasks();
		// Cancelling and clearing under one lock stops a task added from another thread from
		// slipping in between the two steps and then being dropped uncancelled.
		synchronized (scheduledTasks) {
			scheduledTasks.forEach(ScheduledTask::cancel);
			scheduledTasks.clear();
		}
	}

	@Subscribe
	public void onProxyInitialize(ProxyInitializeEvent event) {
		initialize();
	}

	@Subscribe
	public void onProxyShutdown(ProxyShutdownEvent event) {
		disable();
	}

	// ============ lifecycle: delegated to the shared core ============

	@Override
	public boolean isEnabled() {
		return core.enabled;
	}

	@Override
	public void initialize() {
		core.initialize();
	}

	@Override
	public void disable() {
		core.disable();
	}

	@Override
	public void runAsync(Runnable runnable) {
		executeOnPool(runnable);
	}

	@Override
	public void runTask(Runnable runnable) {
		// Works the same as runAsync: the task runs on the pool rather than on a proxy thread, and
		// it may run at the same time as other submitted tasks.
		executeOnPool(runnable);
	}

	@Override
	public long getUptime() {
		return core.getUptime();
	}

	@Override
	public Logger getLogger() {
		return pluginLogger;
	}

	// ============ shared state ============

	@Override
	public Map<String, Sender> getPlayerCache() {
		return core.sessions;
	}

	@Override
	public int getPriority() {
		return core.getPriority();
	}

	@Override
	public boolean isLoaded() {
		return core.loaded.get();
	}

	@Override
	public DatabaseManager getDatabase() {
		return core.database;
	}

	@Override
	public PluginComponent[] getModules() {
		return core.modules;
	}

	@Override
	public PluginComponent[] getAllModules() {
		return core.getAllModules();
	}

	@Override
	public Storage getStorage() {
		return core.storage;
	}

	@Override
	public void setStorage(Storage storage) {
		core.storage = storage;
	}

	// ============ platform ============

	@Override
	public String getName() {
		return strings[1];
	}

	@Override
	public String getVersion() {
		return strings[3];
	}

	@Override
	public byte getStatus() { return 2; }

	@Override
	public Sender getConsoleSender() {
		return core.consoleSender;
	}

	@Override
	public Sender getConsoleSession() {
		return getSession(proxy.getConsoleCommandSource());
	}

	@Override
	public PluginComponent getModule(Class moduleClass) {
		return core.findModule(moduleClass);
	}

	// ============ platform-specific ============

	@Override
	public boolean handleCommand(String command, Tagged[] handlers) {
		return core.handleCommand(command, handlers);
	}

	@Override
	public Sender getSession(Object sender) {
		if (sender instanceof CommandSource) {
			CommandSource commandSource = (CommandSource) sender;
			Map<String, Sender> sessions = core.sessions;
			String key = strings[6];
			// Players are keyed by username; any other source, such as the console, shares one
			// fixed key from the table.
			if (commandSource instanceof Player) key = ((Player) commandSource).getUsername();
			Sender session = sessions.get(key);
			// A cached session is reused only if it wraps this very source object. If the source
			// under that key has changed, for example a new Player object with the same name, a
			// fresh VelocitySender replaces the old one.
			if (session == null || session.getSource() != commandSource) {
				session = new VelocitySender(this, commandSource);
				sessions.put(key, session);
			}
			return session;
		} else if (sender instanceof Sender) {
			return (Sender) sender;
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public Sender removeSession(Object sender) {
		if (sender instanceof CommandSource) {
			CommandSource commandSource = (CommandSource) sender;
			// Players are removed by username and other sources by a fixed table key; a Sender is
			// removed by its own key.
			String key = strings[5];
			if (commandSource instanceof Player) key = ((Player) commandSource).getUsername();
			return (Sender) core.sessions.remove(key);
		} else if (sender instanceof Sender) {
			return (Sender) core.sessions.remove(((Sender) sender).getKey());
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public Sender[] getSessions() {
		return core.getSessions();
	}

	@Override
	public ResourceWriter loadDefaultConfiguration() {
		// The default configuration file sits in the data directory under a name taken from the
		// table.
		return loadConfiguration(new File(getDataFolder(), strings[0]));
	}

	@Override
	public ResourceWriter loadConfiguration(File file) {
		return new VelocityConfigLoader(this).load(file);
	}

	@Override
	public void registerListeners(Tagged[] objects) {
		// Each object is registered under this plugin, which lets unregisterAllListeners drop them
		// all with one call.
		for (Tagged obj : objects) proxy.getEventManager().register(this, obj);
	}

	@Override
	public void unregisterListeners(Tagged[] objects) {
		for (Tagged obj : objects) proxy.getEventManager().unregisterListener(this, obj);
	}

	@Override
	public void unregisterAllListeners() {
		proxy.getEventManager().unregisterListeners(this);
	}

	@Override
	public void setModuleHandler(Adapter handler) {
		core.moduleHandler = handler;
	}

	@Override
	public void extractResource(String resource) {
		ResourceWriter.extractResource(getDataFolder(), resource, false);
	}

	@Override
	public boolean initModule(PluginComponent module) {
		boolean available = module.isAvailable();
		// Only available modules are wired in. A module may match both checks, and each cast
		// throws ClassCastException if the module is not also an Adapter or a Storage.
		if (available) {
			if (module instanceof PlayerSourceModule) {
				setModuleHandler((Adapter) module);
			}
			if (module instanceof CommandRegistrar) {
				setStorage((Storage) module);
			}
		}
		return available;
	}

	@Override
	public boolean isPluginEnabled() {
		return core.enabled;
	}

	// ============ the scheduler underneath ============

	@Override
	public ThreadPoolExecutor getExecutor() {
		ThreadPoolExecutor executor = core.executor;
		// A new cached pool is built only when the current one is missing or shut down and
		// core.stopped is set; otherwise the stored reference is returned unchanged. The pool's
		// threads are named from the plugin name plus a suffix from the table.
		if (executor == null || executor.isShutdown()) {
			if (core.stopped.get()) {
				ThreadFactoryBuilder tfb = new ThreadFactoryBuilder().setNameFormat(getName() + strings[2]);
				return core.executor = (ThreadPoolExecutor) Executors.newCachedThreadPool(tfb.build());
			}
		}
		return executor;
	}

	@Override
	public void executeOnPool(Runnable runnable) {
		getExecutor().execute(runnable);
	}

	public void pruneTasks() {
		synchronized (scheduledTasks) {
			// A repeating task stays SCHEDULED until it is cancelled, so only finished or
			// cancelled handles are removed.
			scheduledTasks.removeIf(task -> task.status() != TaskStatus.SCHEDULED);
		}
	}

	@Override
	public void scheduleRepeating(Runnable runnable, long delay, long repeat) {
		pruneTasks();
		// Ticks become milliseconds at 50 each: a delay of 20 and a repeat of 100 start after 1000
		// ms and then run every 5000 ms.
		scheduledTasks.add(proxy.getScheduler().buildTask(this, runnable).delay(delay * 50L, TimeUnit.MILLISECONDS).repeat(repeat * 50L, TimeUnit.MILLISECONDS).schedule());
	}

	@Override
	public void scheduleAfter(Runnable runnable, long delay) {
		// A negative delay is rejected with its value appended to a message from the table, while
		// a delay of zero schedules the task to run without waiting.
		if (delay < 0L) throw new IllegalArgumentException(strings[4] + delay);
		pruneTasks();
		scheduledTasks.add(proxy.getScheduler().buildTask(this, runnable).delay(delay * 50L, TimeUnit.MILLISECONDS).schedule());
	}

}
