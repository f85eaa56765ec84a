/*
 * Supplies ProtocolLib's login-phase server disconnect packet type as a no-argument function,
 * through one shared instance.
 */
package welsara;

import com.comphenix.protocol.PacketType;
import kotlin.jvm.functions.Function0;

final class DisconnectPacketSupplier extends AbstractSupplier implements Function0 {
   protected static final DisconnectPacketSupplier INSTANCE = new DisconnectPacketSupplier();

   DisconnectPacketSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      return getDisconnectType();
   }

   public final PacketType getDisconnectType() {
      PacketType type;
      // Any Throwable while resolving the constant is caught, which leaves null for callers to
      // handle.
      try {
         type = PacketType.Login.Server.DISCONNECT;
      } catch (Throwable e) {
         type = null;
      }

      return type;
   }
}
