/*
 * Connects the Bukkit server to the shared PluginCore, and most lifecycle, config, module,
 * database and session calls are passed straight to that core. On enable, a class scan goes onto a
 * Bukkit async thread and the core is initialized without waiting for the scan. Tick-based
 * scheduling maps directly onto the Bukkit scheduler, while pool work runs on a cached thread pool
 * stored in core.executor and rebuilt whenever it has been shut down. Listeners registered here
 * are kept in a local list so they can be removed together. Sessions are cached in core.sessions
 * by sender name.
 */
package welsara;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

/**
 * Bukkit/Spigot entry class (platform 0). Shared state and logic live in {@link PluginCore}.
 */
public final class BukkitPlugin extends JavaPlugin implements PluginHooks {
   /**
    * The core receives this hook at construction, so it exists before Bukkit calls onEnable.
    */
   private final PluginCore core = new PluginCore(this);
   /**
    * Holds only listeners added through registerListeners; every access synchronizes on the list
    * itself because listeners may be registered from other threads.
    */
   private final List<Listener> listeners = new ArrayList<>();

   @Override
   public void onEnable() {
      // runTaskAsynchronously returns at once, so the scan may still be running while initialize
      // works on the calling thread.
      this.runAsync(new ClassScanTask(this));
      this.initialize();
   }

   @Override
   public void onDisable() {
      this.disable();
   }

   /** The host's commands of this plug-in reach its command registry, as a plug-in's own command route does. */
   @Override
   public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
      HandlerRegistry registry = this.core.getRegistry();
      // False is returned when the registry is not a CommandExecutor; Bukkit treats a false result
      // as a failed command and shows the command's usage text.
      return registry instanceof CommandExecutor && ((CommandExecutor)registry).onCommand(sender, command, label, args);
   }

   @NotNull
   @Override
   public PluginCore getCore() {
      return this.core;
   }

   // ============ identity ============

   @NotNull
   @Override
   public String getVersion() {
      return this.getDescription().getVersion();
   }

   @Override
   public byte getStatus() {
      // Platform code 0 marks Bukkit; BungeePlugin returns 1 for the same method.
      return 0;
   }

   // ============ lifecycle ============

   @Override
   public boolean isPluginEnabled() {
      return this.core.enabled;
   }

   @Override
   public boolean isLoaded() {
      // loaded is an atomic flag, so this read is current for whichever thread calls it.
      return this.core.loaded.get();
   }

   @Override
   public void initialize() {
      this.core.initialize();
   }

   @Override
   public void disable() {
      this.core.disable();
   }

   @Override
   public long getUptime() {
      return this.core.getUptime();
   }

   @Override
   public int getPriority() {
      return this.core.getPriority();
   }

   // ============ files / config ============

   @Override
   public ResourceWriter loadDefaultConfiguration() {
      return this.loadConfiguration(this.core.getMainConfigFile());
   }

   @Override
   public ResourceWriter loadConfiguration(@NotNull File file) {
      return this.core.loadFile(file);
   }

   @Override
   public void extractResource(@NotNull String resource) {
      ResourceWriter.extractResource(this.getDataFolder(), resource, false);
   }

   // ============ scheduling (ticks) ============

   @Override
   public void runAsync(@NotNull Runnable runnable) {
      // Unlike runTask, this goes through Bukkit's async scheduler, so cancelTasks can stop it. On
      // BungeeCord, both methods use the pool.
      Bukkit.getScheduler().runTaskAsynchronously(this, runnable);
   }

   @Override
   public void runTask(@NotNull Runnable runnable) {
      // Despite the name, runTask does not run on the server thread; the work goes to the
      // plug-in's own pool.
      this.executeOnPool(runnable);
   }

   @Override
   public void executeOnPool(@NotNull Runnable runnable) {
      this.getExecutor().execute(runnable);
   }

   @Override
   public void scheduleOnce(@NotNull Runnable runnable, long delay) {
      this.scheduleAfter(runnable, delay);
   }

   @Override
   public void scheduleAfter(@NotNull Runnable runnable, long delay) {
      // A negative delay throws IllegalArgumentException with the delay as its message, for
      // example -5 gives "-5"; a delay of 0 is accepted.
      if (delay < 0L) {
         throw new IllegalArgumentException(String.valueOf(delay));
      }
      // The delay is in server ticks, and the task runs on the main server thread.
      Bukkit.getScheduler().runTaskLater(this, runnable, delay);
   }

   @Override
   public void scheduleRepeating(@NotNull Runnable runnable, long delay, long repeat) {
      // This is a synchronous timer with tick delay and period, and unlike scheduleAfter it has no
      // negative check.
      Bukkit.getScheduler().runTaskTimer(this, runnable, delay, repeat);
   }

   @Override
   public void scheduleDelayed(@NotNull Runnable runnable, long delay) {
      // This one-shot version runs off the main thread after the tick delay.
      Bukkit.getScheduler().runTaskLaterAsynchronously(this, runnable, delay);
   }

   @Override
   public void scheduleDelayed(@NotNull Runnable runnable, long delay, long repeat) {
      // This repeating version runs off the main thread with a tick delay and period.
      Bukkit.getScheduler().runTaskTimerAsynchronously(this, runnable, delay, repeat);
   }

   @Override
   public void scheduleRepeatingFixed(@NotNull Runnable runnable, long delay, long repeat) {
      this.scheduleRepeating(runnable, delay, repeat);
   }

   @Override
   public void cancelTasks() {
      // Only tasks given to the Bukkit scheduler for this plug-in are cancelled; work already sent
      // to the thread pool keeps running.
      Bukkit.getScheduler().cancelTasks(this);
   }

   @Override
   public ThreadPoolExecutor getExecutor() {
      ThreadPoolExecutor executor = this.core.executor;
      // A missing or shut-down pool is replaced on demand, so callers never get a pool that
      // rejects work for being shut down.
      if (executor == null || executor.isShutdown()) {
         // The cast holds because newCachedThreadPool returns a ThreadPoolExecutor.
         executor = (ThreadPoolExecutor)Executors.newCachedThreadPool();
         this.core.executor = executor;
         // Making a new pool also clears the core's stopped flag, which marks the pool as usable
         // again.
         this.core.stopped.set(false);
      }
      return executor;
   }

   // ============ components ============

   @Override
   public PluginComponent getModule(@NotNull Class moduleClass) {
      return this.core.findModule(moduleClass);
   }

   @Override
   public PluginComponent[] getModules() {
      // The core's array is returned itself, so any write to it changes the core's module list.
      return this.core.modules;
   }

   @Override
   public PluginComponent[] getAllModules() {
      return this.core.getAllModules();
   }

   @Override
   public boolean initModule(@NotNull PluginComponent module) {
      return this.core.initModule(module);
   }

   @Override
   public void setModuleHandler(Adapter handler) {
      this.core.moduleHandler = handler;
   }

   @Override
   public DatabaseManager getDatabase() {
      return this.core.database;
   }

   @Override
   public Storage getStorage() {
      return this.core.storage;
   }

   @Override
   public void setStorage(Storage storage) {
      this.core.storage = storage;
   }

   // ============ listeners / commands ============

   @Override
   public boolean handleCommand(@NotNull String command, @NotNull Tagged[] handlers) {
      return this.core.handleCommand(command, handlers);
   }

   @Override
   public void registerListeners(@NotNull Tagged[] objects) {
      for (Tagged obj : objects) {
         // Each Tagged must also be a Bukkit Listener; a ClassCastException stops the loop, and
         // the entries before it stay registered.
         Listener listener = (Listener)obj;
         this.getServer().getPluginManager().registerEvents(listener, this);
         synchronized (this.listeners) {
            this.listeners.add(listener);
         }
      }
   }

   @Override
   public void unregisterListeners(@NotNull Tagged[] objects) {
      for (Tagged obj : objects) {
         Listener listener = (Listener)obj;
         // HandlerList.unregisterAll takes this listener out of every event's handler list at
         // once.
         HandlerList.unregisterAll(listener);
         synchronized (this.listeners) {
            this.listeners.remove(listener);
         }
      }
   }

   @Override
   public void unregisterAllListeners() {
      // Iterating and clearing under the same lock keeps concurrent register or unregister calls
      // from changing the list during the loop.
      synchronized (this.listeners) {
         for (Listener listener : this.listeners) {
            HandlerList.unregisterAll(listener);
         }
         this.listeners.clear();
      }
   }

   // ============ senders ============

   @Override
   public Sender getConsoleSender() {
      // The console sender comes from a core field, while getConsoleSession builds or reuses a
      // cached session wrapping the server console.
      return this.core.consoleSender;
   }

   @Override
   public Sender getConsoleSession() {
      return this.getSession(this.getServer().getConsoleSender());
   }

   @NotNull
   @Override
   public Sender getSession(@NotNull Object sender) {
      // This check throws when sender is null.
      Intrinsics.checkNotNullParameter(sender, "sender");
      if (sender instanceof CommandSender) {
         CommandSender source = (CommandSender)sender;
         Map<String, Sender> sessions = this.core.sessions;
         // Sessions are keyed by sender name alone, so two sources with the same name share one
         // cache slot.
         String key = source.getName();
         Sender session = sessions.get(key);
         // Sources are compared by identity. When a player rejoins, Bukkit gives a new Player
         // object under the same name, so the stale BukkitSender is replaced by a new one.
         if (session == null || session.getSource() != source) {
            session = new BukkitSender(this, source);
            sessions.put(key, session);
         }
         return session;
      } else if (sender instanceof Sender) {
         // A Sender passed in is returned unchanged and is not cached.
         return (Sender)sender;
      } else {
         // Any other type, for example a String name, is rejected.
         throw new IllegalArgumentException();
      }
   }

   @Override
   public Sender removeSession(@NotNull Object sender) {
      if (sender instanceof CommandSender) {
         // The session is removed by sender name, and the removed session is returned, or null if
         // none was cached.
         return this.core.sessions.remove(((CommandSender)sender).getName());
      } else if (sender instanceof Sender) {
         // A Sender is removed using its getKey value as the map key.
         return this.core.sessions.remove(((Sender)sender).getKey());
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public Sender[] getSessions() {
      return this.core.getSessions();
   }

   @Override
   public Map<String, Sender> getPlayerCache() {
      // The live session map is returned, not a copy, so changes show up both here and in the
      // core.
      return this.core.sessions;
   }
}
