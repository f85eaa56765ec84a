package welsara;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The platform object: one per host (getStatus(): 0 Bukkit, 1 BungeeCord, 2 Velocity).
 * Each host class keeps its shared state in a {@link PluginCore}; the defaults below delegate to it.
 */
interface PluginHooks {

   @NotNull PluginCore getCore();

   // ============ identity / logging ============
   @NotNull String getName();

   @NotNull String getVersion();

   byte getStatus();

   @NotNull Logger getLogger();

   default void log(@NotNull String message) {
      this.getLogger().info(message);
   }

   default boolean isDebug() {
      return this.getCore().isDebug();
   }

   default boolean isDebugEnabled(byte level) {
      return this.getCore().isDebugEnabled(level);
   }

   // ============ lifecycle / state ============
   boolean isEnabled();

   boolean isPluginEnabled();

   boolean isLoaded();

   /** The host has enabled the plug-in and not disabled it (its components may still be starting). */
   default boolean isRunning() {
      return this.getCore().enabled;
   }

   default boolean isDisabling() {
      return this.getCore().disabling;
   }

   default boolean isActivated() {
      return ((PluginBootstrap) this.getModule(PluginBootstrap.class)).isActive();
   }

   void initialize();

   void disable();

   /** A platform module's stop: the hooks it registered (registerHooks) are removed, and no other handler. */
   default void shutdown() {
      List<Tagged> hooks = this.getCore().moduleHooks;
      this.unregisterListeners(hooks.toArray(new Tagged[0]));
      hooks.clear();
   }

   long getUptime();

   int getPriority();

   // ============ files / config ============
   @NotNull File getDataFolder();

   default ResourceWriter getConfiguration() {
      return this.getCore().getConfig();
   }

   default ResourceWriter getSettings() {
      return this.getCore().getConfig();
   }

   default ResourceWriter getMainConfig() {
      return this.getCore().getConfig();
   }

   ResourceWriter loadDefaultConfiguration();

   ResourceWriter loadConfiguration(@NotNull File file);

   default @NotNull ResourceWriter loadConfig(@NotNull File file) {
      return this.getCore().loadFile(file);
   }

   default @NotNull ResourceWriter loadYaml(@NotNull File file) {
      return this.getCore().loadFile(file);
   }

   default @NotNull ResourceWriter getConfig(@NotNull File file) {
      return this.getCore().loadFile(file);
   }

   /** Writes the bundled resource into the data folder unless it is there already. */
   default void saveResource(@NotNull String resource) {
      this.getCore().saveResource(resource);
   }

   void extractResource(@NotNull String resource);

   // ============ scheduling ============
   void runAsync(@NotNull Runnable runnable);

   void runTask(@NotNull Runnable runnable);

   void executeOnPool(@NotNull Runnable runnable);

   void scheduleOnce(@NotNull Runnable runnable, long delay);

   void scheduleAfter(@NotNull Runnable runnable, long delay);

   void scheduleRepeating(@NotNull Runnable runnable, long delay, long repeat);

   void scheduleRepeatingFixed(@NotNull Runnable runnable, long delay, long repeat);

   /** Database work later, off the server's main thread (the proxies have none). */
   default void scheduleDelayed(@NotNull Runnable runnable, long delay) {
      this.scheduleAfter(runnable, delay);
   }

   default void scheduleDelayed(@NotNull Runnable runnable, long delay, long repeat) {
      this.scheduleRepeating(runnable, delay, repeat);
   }

   /** Runs the task once after the delay in ticks, off the main thread: database work. */
   default void scheduleRepeating(@NotNull Runnable runnable, long delay) {
      this.scheduleDelayed(runnable, delay);
   }

   void cancelTasks();

   default int pendingTasks() {
      return this.getCore().pendingTasks();
   }

   ThreadPoolExecutor getExecutor();

   // ============ components / scanner ============
   @Nullable PluginComponent getModule(@NotNull Class moduleClass);

   PluginComponent[] getModules();

   PluginComponent[] getAllModules();

   default boolean accepts(@NotNull PluginComponent component) {
      return this.initModule(component);
   }

   boolean initModule(@NotNull PluginComponent module);

   void setModuleHandler(Adapter handler);

   default @NotNull ClassScanner getServices() {
      return this.getCore().getScanner();
   }

   default @NotNull ClassScanner getFactory() {
      return this.getCore().getScanner();
   }

   default @NotNull ClassScanner getScanner() {
      return this.getCore().getScanner();
   }

   DatabaseManager getDatabase();

   Storage getStorage();

   void setStorage(Storage storage);

   default @NotNull Map<String, Object> getHooks() {
      return this.getCore().hooks;
   }

   // ============ commands / registration ============
   default HandlerRegistry getRegistry() {
      return this.getCore().getRegistry();
   }

   default HandlerRegistry getCommands() {
      return this.getCore().getRegistry();
   }

   default HandlerRegistry getCommandMap() {
      return this.getCore().getRegistry();
   }

   default void register(@NotNull Object handler) {
      this.getCore().register(handler);
   }

   default void registerHandler(@NotNull HandlerRegistry registry) {
      this.getCore().register(registry);
   }

   /** A listener that is also a command (BungeeCord) is registered as a listener. */
   default void registerCommand(@NotNull Object command) {
      if (command instanceof Tagged) {
         this.registerListeners(new Tagged[]{(Tagged)command});
      }
   }

   boolean handleCommand(@NotNull String command, @NotNull Tagged[] handlers);

   void registerListeners(@NotNull Tagged[] listeners);

   /** A platform module's hooks: registered as listeners and kept for its stop (shutdown). */
   default void registerHooks(@NotNull Tagged[] hooks) {
      this.getCore().moduleHooks.addAll(Arrays.asList(hooks));
      this.registerListeners(hooks);
   }

   void unregisterListeners(@NotNull Tagged[] listeners);

   void unregisterAllListeners();

   // ============ senders / players ============
   Sender getConsoleSender();

   Sender getConsoleSession();

   default Sender getContext() {
      return this.getConsoleSender();
   }

   default Sender getDefaultContext() {
      return this.getConsoleSender();
   }

   @NotNull Sender getSession(@NotNull Object sender);

   @Nullable Sender removeSession(@NotNull Object sender);

   Sender[] getSessions();

   Map<String, Sender> getPlayerCache();

   default @NotNull Sender wrapSender(@NotNull Object sender) {
      return this.getSession(sender);
   }

   default @NotNull Sender wrapPlayer(@NotNull Object player) {
      return this.getSession(player);
   }

   default @NotNull Sender toSender(@NotNull Object player) {
      return this.getSession(player);
   }

   default @Nullable Sender findPlayerOrNull(@NotNull Object player) {
      return this.getSession(player);
   }

   /** Called when a player leaves: drops the player's session. */
   default @Nullable Sender removePlayer(@NotNull Object player) {
      return this.removeSession(player);
   }

   default @NotNull Sender[] getPlayers() {
      return this.getOnlinePlayers();
   }

   default @NotNull Sender[] getSenders() {
      return this.getOnlinePlayers();
   }

   default @NotNull Sender[] getOnlineSenders() {
      return this.getOnlinePlayers();
   }

   default @NotNull Sender[] getOnlinePlayers() {
      return this.getCore().getOnlinePlayers();
   }

   default int getOnlineCount() {
      return this.getCore().getOnlineCount();
   }
}
