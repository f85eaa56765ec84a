/*
 * Presents a Bukkit CommandSender, either a player or the console, as the plug-in's Sender.
 * Player-only data such as UUID, IP, online state and component chat is read by casting the source
 * to Player when it is one. Console and other non-player sources give null for that data and
 * always count as online. Instances are created and cached by BukkitPlugin.getSession, which
 * compares getSource by identity.
 */
package welsara;

import java.net.InetSocketAddress;
import java.util.UUID;

import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A Bukkit player or the server console as the plug-in's sender. */
final class BukkitSender extends Sender {
   private final BukkitPlugin plugin;
   private final CommandSender source;

   BukkitSender(@NotNull BukkitPlugin plugin, @NotNull CommandSender source) {
      this.plugin = plugin;
      this.source = source;
   }

   @Nullable
   private Player player() {
      // Null for the console or any other sender that is not a Player, and the null checks below
      // depend on it.
      return this.source instanceof Player ? (Player)this.source : null;
   }

   @NotNull
   @Override
   public String getName() {
      return this.source.getName();
   }

   @Nullable
   @Override
   public UUID getUniqueId() {
      Player player = this.player();
      return player != null ? player.getUniqueId() : null;
   }

   @Nullable
   @Override
   public String getIp() {
      Player player = this.player();
      InetSocketAddress address = player != null ? player.getAddress() : null;
      return address == null || address.getAddress() == null ? null : address.getAddress().getHostAddress();
   }

   /** A single server has no server names. */
   @Nullable
   @Override
   public String getServerName() {
      return null;
   }

   @Override
   public boolean hasPermission(@NotNull String permission) {
      return this.source.hasPermission(permission);
   }

   @Override
   public void sendMessage(@NotNull String message) {
      this.source.sendMessage(message);
   }

   /** Chat JSON reaches a player as components where Spigot's chat is present (the JSON is made only then). */
   @Override
   public void sendJson(@NotNull String json) {
      Player player = this.player();
      // The console, or a server without Spigot's chat API, falls back to the parent's handling of
      // the JSON.
      if (player != null && PlayerMessages.isSpigotPresent()) {
         // ComponentSerializer.parse turns the chat JSON into a BaseComponent array, which the
         // Spigot player API can send.
         player.spigot().sendMessage(ComponentSerializer.parse(json));
      } else {
         super.sendJson(json);
      }
   }

   @NotNull
   @Override
   public Object getSource() {
      return this.source;
   }

   @Override
   public boolean isOnline() {
      Player player = this.player();
      // Non-player sources count as always online, and a player counts as online while Bukkit
      // reports them connected.
      return player == null || player.isOnline();
   }
}
