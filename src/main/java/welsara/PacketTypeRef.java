package welsara;

import org.jetbrains.annotations.Nullable;

/** Reference to ChatPacketListener's lazily resolved chat packet type (null when ProtocolLib lacks it). */
final class PacketTypeRef {
   PacketTypeRef(@Nullable Object receiver) {
   }

   @Nullable
   static Object get(PacketTypeRef ref) {
      return ChatPacketListener.getChatPacketType().getValue();
   }
}
