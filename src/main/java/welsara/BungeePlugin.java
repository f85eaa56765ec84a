/*
 * Connects a BungeeCord proxy to the shared PluginCore, passing state and lifecycle to it in the
 * same way the Bukkit entry class does. Scheduling is different: tick counts are multiplied by 50
 * to get milliseconds for the proxy scheduler, and each scheduled task is recorded so cancelTasks
 * can cancel them. runAsync and runTask both use the thread pool, which is built on the proxy's
 * thread factory for this plug-in. Listener bookkeeping is left to the proxy's plugin manager.
 */
package welsara;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import org.jetbrains.annotations.NotNull;

/**
 * BungeeCord entry class (platform 1). Shared state and logic live in {@link PluginCore}.
 */
public final class BungeePlugin extends Plugin implements PluginHooks {
   private final PluginCore core = new PluginCore(this);
   /**
    * Only scheduleAfter and scheduleRepeating add to this list, always under its own lock. Entries
    * stay listed after they finish until cancelTasks clears the list.
    */
   private final List<ScheduledTask> scheduledTasks = new ArrayList<>();

   public BungeePlugin() {
   }

   @Override
   public void onEnable() {
      this.initialize();
   }

   @Override
   public void onDisable() {
      this.disable();
   }

   @NotNull
   @Override
   public PluginCore getCore() {
      return this.core;
   }

   // ============ identity ============

   @NotNull
   @Override
   public String getName() {
      return this.getDescription().getName();
   }

   @NotNull
   @Override
   public String getVersion() {
      return this.getDescription().getVersion();
   }

   @Override
   public byte getStatus() {
      // Platform code 1 marks BungeeCord; BukkitPlugin returns 0.
      return 1;
   }

   // ============ lifecycle ============

   @Override
   public boolean isEnabled() {
      return this.core.enabled;
   }

   @Override
   public boolean isPluginEnabled() {
      return this.core.enabled;
   }

   @Override
   public boolean isLoaded() {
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

   // ============ scheduling (ticks of 50 ms, as on Velocity) ============

   @Override
   public void runAsync(@NotNull Runnable runnable) {
      // No proxy scheduler is involved, so cancelTasks does not stop this work.
      this.executeOnPool(runnable);
   }

   @Override
   public void runTask(@NotNull Runnable runnable) {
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
      // A negative tick delay throws IllegalArgumentException with the delay as its message; zero
      // runs as soon as the scheduler allows.
      if (delay < 0L) {
         throw new IllegalArgumentException(String.valueOf(delay));
      }
      // Ticks become milliseconds at 50 each, so a delay of 20 ticks becomes 1000 ms.
      ScheduledTask task = this.getProxy().getScheduler().schedule(this, runnable, delay * 50L, TimeUnit.MILLISECONDS);
      synchronized (this.scheduledTasks) {
         this.scheduledTasks.add(task);
      }
   }

   @Override
   public void scheduleRepeating(@NotNull Runnable runnable, long delay, long repeat) {
      // Both values are converted at 50 ms per tick, so delay 0 and repeat 20 run at once and then
      // every 1000 ms. Negative values are not checked here.
      ScheduledTask task = this.getProxy().getScheduler().schedule(this, runnable, delay * 50L, repeat * 50L, TimeUnit.MILLISECONDS);
      synchronized (this.scheduledTasks) {
         this.scheduledTasks.add(task);
      }
   }

   @Override
   public void scheduleRepeatingFixed(@NotNull Runnable runnable, long delay, long repeat) {
      this.scheduleRepeating(runnable, delay, repeat);
   }

   @Override
   public void cancelTasks() {
      // Every recorded task is cancelled, including one-shot tasks that have already run, and then
      // the list is emptied under the same lock.
      synchronized (this.scheduledTasks) {
         for (ScheduledTask task : this.scheduledTasks) {
            task.cancel();
         }
         this.scheduledTasks.clear();
      }
   }

   /** A pool on the proxy's own thread factory for this plug-in. */
   @Override
   public ThreadPoolExecutor getExecutor() {
      ThreadPoolExecutor executor = this.core.executor;
      if (executor == null || executor.isShutdown()) {
         // The factory comes from BungeePlugins.getThreadFactory, which throws if the proxy has no
         // executor service for this plug-in.
         executor = (ThreadPoolExecutor)Executors.newCachedThreadPool(BungeePlugins.instance.getThreadFactory(this));
         this.core.executor = executor;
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
   public void registerCommand(@NotNull Object command) {
      // Commands are registered as commands and listeners as listeners; any other object is
      // silently ignored.
      if (command instanceof Command) {
         this.getProxy().getPluginManager().registerCommand(this, (Command)command);
      } else if (command instanceof Listener) {
         this.getProxy().getPluginManager().registerListener(this, (Listener)command);
      }
   }

   @Override
   public void registerListeners(@NotNull Tagged[] objects) {
      for (Tagged obj : objects) {
         // Each Tagged must also be a BungeeCord Listener, or the cast throws and the loop stops.
         this.getProxy().getPluginManager().registerListener(this, (Listener)obj);
      }
   }

   @Override
   public void unregisterListeners(@NotNull Tagged[] objects) {
      for (Tagged obj : objects) {
         this.getProxy().getPluginManager().unregisterListener((Listener)obj);
      }
   }

   @Override
   public void unregisterAllListeners() {
      // All listeners the proxy holds for this plug-in are removed, not only those added through
      // registerListeners.
      this.getProxy().getPluginManager().unregisterListeners(this);
   }

   // ============ senders ============

   @Override
   public Sender getConsoleSender() {
      return this.core.consoleSender;
   }

   @Override
   public Sender getConsoleSession() {
      return this.getSession(this.getProxy().getConsole());
   }

   @NotNull
   @Override
   public Sender getSession(@NotNull Object sender) {
      Intrinsics.checkNotNullParameter(sender, "sender");
      if (sender instanceof CommandSender) {
         CommandSender source = (CommandSender)sender;
         Map<String, Sender> sessions = this.core.sessions;
         String key = source.getName();
         Sender session = sessions.get(key);
         // As on Bukkit, a cached session is replaced when it wraps a different sender object
         // under the same name.
         if (session == null || session.getSource() != source) {
            session = new BungeeSender(this, source);
            sessions.put(key, session);
         }
         return session;
      } else if (sender instanceof Sender) {
         return (Sender)sender;
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public Sender removeSession(@NotNull Object sender) {
      if (sender instanceof CommandSender) {
         return this.core.sessions.remove(((CommandSender)sender).getName());
      } else if (sender instanceof Sender) {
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
      return this.core.sessions;
   }
}
