/*
 * Sends a kick-disconnect packet carrying a JSON chat component to one player through ProtocolLib,
 * using a single shared instance created when the class loads. The player arrives as an Object and
 * is cast to a Bukkit Player only at send time.
 */
package welsara;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ModuleInfo(
   id = 0
)
final class KickPacketSender {

   public final void kickPlayer(@Nullable Object player, @NotNull String json) {
      PacketContainer packetContainer = new PacketContainer(PacketType.Play.Server.KICK_DISCONNECT);
      packetContainer.getChatComponents().write(0, WrappedChatComponent.fromJson(json));
      ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
      // A null player is rejected only after the packet is built, and a non-Player object would
      // fail the cast below with a ClassCastException.
      if(player == null) {
         throw new NullPointerException(strings[0]);
      } else {
         protocolManager.sendServerPacket((Player)player, packetContainer);
      }
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 28229224)};
   }

   static {
      initStrings();
   }

   private KickPacketSender() {
   }

   protected static final KickPacketSender INSTANCE;
   private static String[] strings;

   static {
      INSTANCE = new KickPacketSender();
   }
}
