// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The server: online players, known players, worlds, commands, scheduler, plug-ins and services. */
public final class Server {
   private final Logger logger = Logger.getLogger("Minecraft");
   private final boolean onlineMode;
   private final PluginManager pluginManager = new PluginManager(this);
   private final BukkitScheduler scheduler = new BukkitScheduler();
   private final ServicesManager servicesManager = new ServicesManager();
   private final Map<UUID, Player> online = new ConcurrentHashMap<>();
   private final Map<UUID, OfflinePlayer> known = new ConcurrentHashMap<>();
   private final Map<String, Command> commands = new ConcurrentHashMap<>();
   private final List<World> worlds = new ArrayList<>();
   private final ConsoleCommandSender console = new Console();

   public Server(boolean onlineMode, String... worldNames) {
      this.onlineMode = onlineMode;
      for (String name : worldNames) {
         this.worlds.add(new World(name));
      }
   }

   public Logger getLogger() {
      return this.logger;
   }

   public boolean getOnlineMode() {
      return this.onlineMode;
   }

   public boolean isPrimaryThread() {
      return this.scheduler.isPrimaryThread();
   }

   public PluginManager getPluginManager() {
      return this.pluginManager;
   }

   public BukkitScheduler getScheduler() {
      return this.scheduler;
   }

   public ServicesManager getServicesManager() {
      return this.servicesManager;
   }

   public ConsoleCommandSender getConsoleSender() {
      return this.console;
   }

   public List<World> getWorlds() {
      return Collections.unmodifiableList(this.worlds);
   }

   /**
    * Matches the world name exactly, case included, unlike CraftBukkit, which looks worlds up
    * case-insensitively.
    */
   public World getWorld(String name) {
      for (World world : this.worlds) {
         if (world.getName().equals(name)) {
            return world;
         }
      }
      return null;
   }

   // ============ players ============

   /** Puts a connected player online. */
   public void addPlayer(Player player) {
      this.online.put(player.getUniqueId(), player);
      this.known.put(player.getUniqueId(), player);
   }

   /** Takes a player off (quit or kick). */
   public void removePlayer(Player player) {
      this.online.remove(player.getUniqueId(), player);
   }

   public Collection<? extends Player> getOnlinePlayers() {
      return Collections.unmodifiableCollection(new ArrayList<>(this.online.values()));
   }

   public Player getPlayer(UUID id) {
      return this.online.get(id);
   }

   public Player getPlayerExact(String name) {
      for (Player player : this.online.values()) {
         if (player.getName().equalsIgnoreCase(name)) {
            return player;
         }
      }
      return null;
   }

   /** The player who was on with this id, or one known only by id (null name). */
   public OfflinePlayer getOfflinePlayer(UUID id) {
      OfflinePlayer player = this.known.get(id);
      return player != null ? player : new Unknown(id);
   }

   // ============ commands ============

   public void registerCommand(Command command) {
      // putIfAbsent keeps the first command for a taken label, and no plug-in-prefixed fallback
      // label is added, unlike Bukkit's command map, which also registers a prefixed label.
      this.commands.putIfAbsent(command.getName().toLowerCase(), command);
      for (String alias : command.getAliases()) {
         this.commands.putIfAbsent(alias.toLowerCase(), command);
      }
   }

   public PluginCommand getPluginCommand(String name) {
      Command command = this.commands.get(name.toLowerCase());
      return command instanceof PluginCommand ? (PluginCommand)command : null;
   }

   /** Runs a command line (without the leading slash); false when no command has that label. */
   public boolean dispatchCommand(CommandSender sender, String commandLine) {
      String[] parts = commandLine.split(" ");
      if (parts.length == 0 || parts[0].isEmpty()) {
         return false;
      }
      String label = parts[0].toLowerCase();
      Command command = this.commands.get(label);
      // An unknown label just gives false here; CraftBukkit also sends the sender an
      // unknown-command message.
      if (command == null) {
         return false;
      }
      command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
      return true;
   }

   private final class Console implements ConsoleCommandSender {
      private final List<String> messages = Collections.synchronizedList(new ArrayList<>());

      @Override
      public void sendMessage(String message) {
         this.messages.add(message);
         Server.this.logger.info(message);
      }

      @Override
      public boolean hasPermission(String name) {
         return true;
      }

      @Override
      public boolean isOp() {
         return true;
      }

      @Override
      public String getName() {
         return "CONSOLE";
      }
   }

   private static final class Unknown implements OfflinePlayer {
      private final UUID id;

      Unknown(UUID id) {
         this.id = id;
      }

      @Override
      public String getName() {
         return null;
      }

      @Override
      public UUID getUniqueId() {
         return this.id;
      }

      @Override
      public boolean isOnline() {
         return false;
      }

      @Override
      public Player getPlayer() {
         return null;
      }

      @Override
      public boolean equals(Object other) {
         return other instanceof Unknown && ((Unknown)other).id.equals(this.id);
      }

      @Override
      public int hashCode() {
         return this.id.hashCode();
      }
   }
}
