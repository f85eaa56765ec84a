/*
 * Watches outgoing disconnect packets through ProtocolLib and rewrites their reason. The first
 * chat component is flattened to legacy text and handed to the shared message parser in Defaults.
 * Only when the parser reports a tag is slot 0 overwritten with the parser's JSON, before the
 * packet leaves the server.
 */
package welsara;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.jetbrains.annotations.NotNull;

/** ProtocolLib: turns a login refusal whose text holds a rich tag into the matching JSON message. */
final class DisconnectPacketListener extends PacketAdapter {

   DisconnectPacketListener(@NotNull PluginHooks plugin) {
      super(PacketAdapter.params(KickMessenger.INSTANCE.asPlugin(plugin), packetTypes()));
   }

   /**
    * With no disconnect type from DisconnectPacketSupplier, the adapter is built with an empty
    * array and listens to no packet type.
    */
   private static PacketType[] packetTypes() {
      PacketType type = DisconnectPacketSupplier.INSTANCE.getDisconnectType();
      return type == null ? new PacketType[0] : new PacketType[]{type};
   }

   @Override
   public void onPacketSending(@NotNull PacketEvent event) {
      PacketContainer packet = event.getPacket();
      // readSafely gives null instead of throwing when slot 0 is missing, and the check below then
      // leaves the packet as it was.
      WrappedChatComponent reason = packet.getChatComponents().readSafely(0);
      if (reason == null) {
         return;
      }
      String text = TextComponent.toLegacyText(ComponentSerializer.parse(reason.getJson()));
      ParseResult parsed = Defaults.instance.parseMessage(text);
      // Untagged text keeps the original component, colours and all.
      if (parsed.isTagged()) {
         packet.getChatComponents().write(0, WrappedChatComponent.fromJson(parsed.getJson()));
      }
   }
}
