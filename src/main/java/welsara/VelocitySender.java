/*
 * Adapts a Velocity command source to the plug-in's Sender. player() narrows the source to a
 * Player when it is one, so the unique id, IP and current server are null for the console, and
 * isOnline counts the console as online. Plain messages go through legacy deserialization, JSON
 * ones through the Gson component serializer.
 */
package welsara;

import java.net.InetSocketAddress;
import java.util.Optional;
import java.util.UUID;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A Velocity player or the proxy console as the plug-in's sender. */
final class VelocitySender extends Sender {
   private final VelocityPlugin plugin;
   private final CommandSource source;

   VelocitySender(@NotNull VelocityPlugin plugin, @NotNull CommandSource source) {
      this.plugin = plugin;
      this.source = source;
   }

   @Nullable
   private Player player() {
      return this.source instanceof Player ? (Player)this.source : null;
   }

   /** A player's user name; Velocity gives its console no name, so the console goes by its host type. */
   @NotNull
   @Override
   public String getName() {
      Player player = this.player();
      return player != null ? player.getUsername() : this.source.getClass().getSimpleName();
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
      if (player == null) {
         return null;
      }
      InetSocketAddress address = player.getRemoteAddress();
      // An unresolved address has no InetAddress, so the IP is null rather than a host name.
      return address == null || address.getAddress() == null ? null : address.getAddress().getHostAddress();
   }

   @Nullable
   @Override
   public String getServerName() {
      Player player = this.player();
      if (player == null) {
         return null;
      }
      Optional<RegisteredServer> server = player.getCurrentServer();
      // A player between servers has no current server, so this is null; Strings' Target.resolve
      // then falls back to the scope, or to the word for every server.
      return server.isPresent() ? server.get().getServerInfo().getName() : null;
   }

   @Override
   public boolean hasPermission(@NotNull String permission) {
      return this.source.hasPermission(permission);
   }

   @Override
   public void sendMessage(@NotNull String message) {
      // The text is parsed by deserializeLegacy, so its formatting codes become styling instead of
      // showing as plain characters.
      this.source.sendMessage(VelocityPlugins.INSTANCE.deserializeLegacy(message));
   }

   @Override
   public void sendJson(@NotNull String json) {
      // Invalid JSON throws from the serializer; nothing here catches it.
      this.source.sendMessage(GsonComponentSerializer.gson().deserialize(json));
   }

   @NotNull
   @Override
   public Object getSource() {
      return this.source;
   }

   @Override
   public boolean isOnline() {
      Player player = this.player();
      // Non-players count as online; a player counts only while Velocity reports the connection
      // active.
      return player == null || player.isActive();
   }
}
