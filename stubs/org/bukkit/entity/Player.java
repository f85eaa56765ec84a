// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** A connected player: keeps the messages sent to it and its permissions; a kick takes it off the server. */
public class Player implements OfflinePlayer, CommandSender {
   private final String name;
   private final UUID uniqueId;
   private final InetSocketAddress address;
   private final List<String> messages = Collections.synchronizedList(new ArrayList<>());
   private final Set<String> permissions = ConcurrentHashMap.newKeySet();
   private World world;
   private boolean op;
   private volatile String kickReason;

   public Player(String name, UUID uniqueId, InetSocketAddress address, World world) {
      this.name = name;
      this.uniqueId = uniqueId;
      this.address = address;
      this.world = world;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public UUID getUniqueId() {
      return this.uniqueId;
   }

   public InetSocketAddress getAddress() {
      return this.address;
   }

   public World getWorld() {
      return this.world;
   }

   public void setWorld(World world) {
      this.world = world;
   }

   @Override
   public void sendMessage(String message) {
      this.messages.add(message);
   }

   /** Every message this player received, oldest first. */
   public List<String> getMessages() {
      synchronized (this.messages) {
         return new ArrayList<>(this.messages);
      }
   }

   @Override
   public boolean hasPermission(String name) {
      return this.op || this.permissions.contains(name.toLowerCase());
   }

   public void addPermission(String name) {
      this.permissions.add(name.toLowerCase());
   }

   public void removePermission(String name) {
      this.permissions.remove(name.toLowerCase());
   }

   @Override
   public boolean isOp() {
      return this.op;
   }

   public void setOp(boolean value) {
      this.op = value;
   }

   public Spigot spigot() {
      return new Spigot();
   }

   /** Spigot's chat: components reach the player as the text they show. */
   public class Spigot {
      public void sendMessage(BaseComponent... components) {
         Player.this.sendMessage(BaseComponent.toLegacyText(components));
      }
   }

   /** Disconnects the player with the reason. */
   public void kickPlayer(String message) {
      this.kickReason = message;
      Server server = Bukkit.getServer();
      if (server != null) {
         server.removePlayer(this);
      }
   }

   /** The reason of the last kick, or null. */
   public String getKickReason() {
      return this.kickReason;
   }

   @Override
   public boolean isOnline() {
      Server server = Bukkit.getServer();
      return server != null && server.getPlayer(this.uniqueId) == this;
   }

   @Override
   public Player getPlayer() {
      return this.isOnline() ? this : null;
   }

   @Override
   public String toString() {
      return "Player{name=" + this.name + "}";
   }
}
