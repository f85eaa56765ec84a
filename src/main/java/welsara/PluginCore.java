/*
 * Keeps the lifecycle state that the host plugin classes share. initialize collects the components
 * through FilteredEntityCollector, indexes them by class and enables them in order. disable and
 * reload stop them in reverse order, and reload then restarts them with the bootstrap first. Each
 * component step runs inside step, so one failure is logged and the rest still run. initModule and
 * register fill the storage, registry, database and player-source slots that the lookups below
 * read, and an empty slot gives null, zero or an empty array.
 */
package welsara;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The state and logic every host class shares (Bukkit, BungeeCord and Velocity all delegate here).
 */
final class PluginCore {
   private final PluginHooks plugin;
   protected ResourceWriter config;
   protected boolean enabled;
   protected boolean disabling;
   /**
    * Emptied on disable; getSessions returns a copy of its values.
    */
   protected final Map<String, Sender> sessions = new ConcurrentHashMap<>();
   /**
    * True only between the end of initialize and the start of disable.
    */
   protected final AtomicBoolean loaded = new AtomicBoolean(false);
   protected DatabaseManager database;
   protected PluginComponent[] modules = new PluginComponent[0];
   protected Storage storage;
   protected HandlerRegistry registry;
   protected Sender consoleSender;
   protected Adapter moduleHandler;
   protected ThreadPoolExecutor executor;
   protected final AtomicBoolean stopped = new AtomicBoolean(true);
   protected final Map<String, Object> hooks = new ConcurrentHashMap<>();
   protected final List<Tagged> moduleHooks = new CopyOnWriteArrayList<>();
   /**
    * A plain HashMap, so every access to it in this class is synchronized on the map itself.
    */
   private final Map<Class, PluginComponent> moduleMap = new HashMap<>();
   private ClassScanner scanner;
   private volatile File mainConfigFile;
   /**
    * Zero until initialize runs, and getUptime treats zero as not started.
    */
   private long startTime;

   public PluginCore(@NotNull PluginHooks plugin) {
      Intrinsics.checkNotNullParameter(plugin, "plugin");
      this.plugin = plugin;
   }

   @NotNull
   public final ClassScanner getScanner() {
      ClassScanner scanner = this.scanner;
      if (scanner == null) {
         scanner = new ClassScanner(this.plugin);
         this.scanner = scanner;
      }
      return scanner;
   }

   /** Discovers the components, keeps those the platform accepts, then enables them in order. */
   public final void initialize() {
      // Taken first, so uptime counts from the start of initialize; disable never resets it.
      this.startTime = System.currentTimeMillis();
      this.disabling = false;
      this.stopped.set(true);
      // Done before the components are collected and enabled, so lookups through
      // ServiceLocator.defaultHolder during that work already refer to this plugin.
      ServiceLocator.defaultHolder.register(this.plugin);
      PluginComponent[] found = FilteredEntityCollector.filterEntities(this.plugin);
      synchronized (this.moduleMap) {
         this.moduleMap.clear();
         // When two components share a class, the map keeps only the later one, but both stay in
         // modules and both are enabled.
         for (PluginComponent component : found) {
            this.moduleMap.put(component.getClass(), component);
         }
      }
      this.modules = found;
      this.consoleSender = this.plugin.getConsoleSession();
      this.enabled = true;
      for (PluginComponent component : found) {
         this.step(component::enable);
      }
      // Set after every enable step has run, even when some of them failed.
      this.loaded.set(true);
   }

   // One component's step; a failure is logged and the other components go on.
   private void step(Runnable step) {
      // Catches Throwable, so Errors are caught too; the message goes to the plugin logger at
      // severe level and the stack trace goes to standard error.
      try {
         step.run();
      } catch (Throwable e) {
         this.plugin.getLogger().severe(String.valueOf(e));
         e.printStackTrace();
      }
   }

   /** Stops every component (their reload() is the stop step), cancels the tasks and the pool. */
   public final void disable() {
      this.disabling = true;
      this.loaded.set(false);
      PluginComponent[] current = this.modules;
      // Runs in the reverse of enable order: for modules A, B and C this calls C, then B, then A.
      for (int i = current.length - 1; i >= 0; --i) {
         this.step(current[i]::reload);
      }
      this.plugin.cancelTasks();
      ThreadPoolExecutor executor = this.executor;
      if (executor != null) {
         // shutdown lets queued tasks finish but accepts no new ones, and it does not wait for
         // them.
         executor.shutdown();
      }
      this.stopped.set(true);
      this.sessions.clear();
      this.enabled = false;
      this.disabling = false;
   }

   /**
    * Reloads every component: each stops (reload), then each starts again (disable), the bootstrap first: its start
    * re-reads the config, which the others' starts then read.
    */
   public final void reload() {
      // Unlike disable, this leaves loaded, enabled and the executor as they are.
      PluginComponent[] current = this.modules;
      for (int i = current.length - 1; i >= 0; --i) {
         this.step(current[i]::reload);
      }
      PluginComponent bootstrap = this.findModule(PluginBootstrap.class);
      this.step(bootstrap::disable);
      // The bootstrap is skipped by identity, so it is started only once.
      for (PluginComponent component : current) {
         if (component != bootstrap) {
            this.step(component::disable);
         }
      }
   }

   public final long getUptime() {
      return this.startTime == 0L ? 0L : System.currentTimeMillis() - this.startTime;
   }

   public final int getPriority() {
      return this.plugin.getStatus();
   }

   @NotNull
   public final PluginComponent[] getAllModules() {
      synchronized (this.moduleMap) {
         // A copy in HashMap order, not discovery order, with one entry per class.
         Collection<PluginComponent> values = this.moduleMap.values();
         return values.toArray(new PluginComponent[values.size()]);
      }
   }

   /** The component of that exact class, else the first one assignable to it. */
   @Nullable
   public final PluginComponent findModule(@NotNull Class type) {
      Intrinsics.checkNotNullParameter(type, "type");
      synchronized (this.moduleMap) {
         PluginComponent found = this.moduleMap.get(type);
         if (found != null) {
            return found;
         }
         // When there is no exact key, this scans modules in discovery order, so asking for a
         // supertype such as PluginComponent returns the first component.
         for (PluginComponent component : this.modules) {
            if (type.isInstance(component)) {
               return component;
            }
         }
      }
      return null;
   }

   /** Whether the registry knows a handler for the named command. */
   public final boolean handleCommand(@NotNull String command, @NotNull Tagged[] handlers) {
      Intrinsics.checkNotNullParameter(command, "command");
      Intrinsics.checkNotNullParameter(handlers, "handlers");
      HandlerRegistry registry = this.getRegistry();
      // With neither a registry nor a storage component set, no command is known.
      if (registry == null) {
         return false;
      }
      CommandInfo handler = registry.getHandler(command);
      return handler != null;
   }

   @NotNull
   public final Sender[] getSessions() {
      Collection<Sender> values = this.sessions.values();
      return values.toArray(new Sender[values.size()]);
   }

   /** Whether the module is used on this platform; player sources and command registries are remembered. */
   public final boolean initModule(@NotNull PluginComponent module) {
      // One module may fill several slots; an unavailable module leaves them untouched, and a
      // later available module of the same kind replaces an earlier one.
      boolean available = module.isAvailable();
      if (available) {
         if (module instanceof Adapter) {
            this.moduleHandler = (Adapter)module;
         }
         if (module instanceof Storage) {
            this.storage = (Storage)module;
         }
         if (module instanceof HandlerRegistry) {
            this.registry = (HandlerRegistry)module;
         }
         if (module instanceof DatabaseManager) {
            this.database = (DatabaseManager)module;
         }
      }
      return available;
   }

   /** register(Object): a command registry or a player source announces itself. */
   public final void register(@NotNull Object handler) {
      // Follows the same replacement rule as initModule, but only for the registry and the player
      // source.
      if (handler instanceof HandlerRegistry) {
         this.registry = (HandlerRegistry)handler;
      }
      if (handler instanceof Adapter) {
         this.moduleHandler = (Adapter)handler;
      }
   }

   @Nullable
   public final HandlerRegistry getRegistry() {
      HandlerRegistry registry = this.registry;
      // Falls back to the storage component, which the return type shows is itself a
      // HandlerRegistry; the result is null if neither is set.
      return registry != null ? registry : this.storage;
   }

   /** The main configuration file, loaded on first use. */
   @NotNull
   public final ResourceWriter getConfig() {
      ResourceWriter config = this.config;
      if (config == null) {
         // Loaded on the first call and kept; nothing in this class clears it.
         config = this.plugin.loadDefaultConfiguration();
         this.config = config;
      }
      return config;
   }

   /**
    * Extracts a bundled resource. The first one saved is the main configuration
    * (PluginBootstrap saves it first and saves it again before getConfiguration().reload()).
    */
   public final void saveResource(@NotNull String resource) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      this.plugin.extractResource(resource);
      // Later saves still extract their resource but leave the path unchanged; the path is the
      // resource name under the data folder.
      if (this.mainConfigFile == null) {
         this.mainConfigFile = new File(this.plugin.getDataFolder(), resource);
      }
   }

   @NotNull
   public final File getMainConfigFile() {
      File file = this.mainConfigFile;
      if (file == null) {
         // Thrown when no resource has been saved yet.
         throw new IllegalStateException();
      }
      return file;
   }

   @NotNull
   public final ResourceWriter loadFile(@NotNull File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      // Builds a new YamlConfig on each call; nothing is cached.
      return new YamlConfig(this.plugin).withFile(file);
   }

   @NotNull
   public final Sender[] getOnlinePlayers() {
      Adapter handler = this.moduleHandler;
      return handler == null ? Sender.EMPTY : handler.getOnlinePlayers();
   }

   public final int getOnlineCount() {
      Adapter handler = this.moduleHandler;
      return handler == null ? 0 : handler.getPlayerCount();
   }

   public final int pendingTasks() {
      ThreadPoolExecutor executor = this.executor;
      // Counts queued plus running tasks, so 3 waiting and 2 active give 5; getActiveCount is
      // approximate, so the sum is approximate too.
      return executor == null ? 0 : executor.getQueue().size() + executor.getActiveCount();
   }

   public final boolean isDebugEnabled(byte level) {
      // False when no PluginBootstrap component is found, as happens before initialize.
      PluginComponent bootstrap = this.findModule(PluginBootstrap.class);
      return bootstrap != null && ((PluginBootstrap)bootstrap).isAtLevel(level);
   }

   public final boolean isDebug() {
      PluginComponent bootstrap = this.findModule(PluginBootstrap.class);
      return bootstrap != null && ((PluginBootstrap)bootstrap).isDebugging();
   }
}
