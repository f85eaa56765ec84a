/*
 * Adapts a BungeeCord CommandSender, either a connected player or the proxy console, to the
 * plug-in's Sender API. Name, permission checks and messages go straight to the source.
 * Player-only data (UUID, IP, current server) comes through player(), which yields null for the
 * console, so those getters return null there.
 */
package welsara;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.UUID;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.chat.ComponentSerializer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A BungeeCord player or the proxy console as the plug-in's sender. */
final class BungeeSender extends Sender {
   private final BungeePlugin plugin;
   private final CommandSender source;

   BungeeSender(@NotNull BungeePlugin plugin, @NotNull CommandSender source) {
      this.plugin = plugin;
      this.source = source;
   }

   @Nullable
   private ProxiedPlayer player() {
      // A null here is what makes the UUID, IP and server getters return null for the console.
      return this.source instanceof ProxiedPlayer ? (ProxiedPlayer)this.source : null;
   }

   @NotNull
   @Override
   public String getName() {
      return this.source.getName();
   }

   @Nullable
   @Override
   public UUID getUniqueId() {
      ProxiedPlayer player = this.player();
      return player != null ? player.getUniqueId() : null;
   }

   @Nullable
   @Override
   public String getIp() {
      ProxiedPlayer player = this.player();
      SocketAddress address = player != null ? player.getSocketAddress() : null;
      // Returns null unless the socket is an InetSocketAddress that holds a resolved InetAddress,
      // so a non-IP socket also yields null.
      return address instanceof InetSocketAddress && ((InetSocketAddress)address).getAddress() != null
         ? ((InetSocketAddress)address).getAddress().getHostAddress() : null;
   }

   @Nullable
   @Override
   public String getServerName() {
      ProxiedPlayer player = this.player();
      // The getServer() null check covers a player who is not yet on a backend server.
      return player == null || player.getServer() == null ? null : player.getServer().getInfo().getName();
   }

   @Override
   public boolean hasPermission(@NotNull String permission) {
      return this.source.hasPermission(permission);
   }

   @Override
   public void sendMessage(@NotNull String message) {
      // fromLegacyText turns legacy colour-coded text into components before sending.
      this.source.sendMessage(TextComponent.fromLegacyText(message));
   }

   @Override
   public void sendJson(@NotNull String json) {
      // json must be component JSON; it is parsed into the component array that the source
      // receives.
      BaseComponent[] components = ComponentSerializer.parse(json);
      this.source.sendMessage(components);
   }

   @NotNull
   @Override
   public Object getSource() {
      return this.source;
   }

   @Override
   public boolean isOnline() {
      ProxiedPlayer player = this.player();
      // The console always counts as online; a player counts only while connected.
      return player == null || player.isConnected();
   }
}
