/*
 * Supplies ProtocolLib's client chat packet type as a no-argument function, through one shared
 * instance.
 */
package welsara;

import com.comphenix.protocol.PacketType;
import kotlin.jvm.functions.Function0;

final class ChatPacketSupplier extends AbstractSupplier implements Function0 {
   protected static final ChatPacketSupplier INSTANCE = new ChatPacketSupplier();

   @Override
   public Object invoke() {
      return getChatType();
   }

   ChatPacketSupplier() {
      super(0);
   }

   public final PacketType getChatType() {
      PacketType type;
      // Any Throwable while resolving the constant is swallowed, so callers get null instead.
      try {
         type = PacketType.Play.Client.CHAT;
      } catch (Throwable e) {
         type = null;
      }

      return type;
   }
}
