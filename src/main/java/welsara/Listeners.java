package welsara;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;

/**
 * Adds the packet listeners to ProtocolLib and takes them off again.
 */
final class Listeners {
   private Listeners() {
   }

   public static void register(PluginBootstrap bootstrap, Object listener) {
      ProtocolLibrary.getProtocolManager().addPacketListener((PacketAdapter)listener);
   }

   public static void unregister(PluginBootstrap bootstrap, Object listener) {
      ProtocolLibrary.getProtocolManager().removePacketListener((PacketAdapter)listener);
   }
}
