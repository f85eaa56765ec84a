/*
 * Listens through ProtocolLib for incoming packets of the one type held in a static PacketTypeRef.
 * For each usable packet it passes the packet's first string field and the player's Sender to the
 * handler that the PlayerCache module supplies. The type must already resolve when the listener is
 * built, because registration needs it. Packets are ignored whenever the reference yields null or
 * a different type.
 */
package welsara;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public final class ChatPacketListener extends PacketAdapter {
   private final PlayerCache chatService;
   private final Settings settings;
   private final PluginBootstrap pluginContext;
   private final DatabaseManager database;
   private final PluginHooks plugin;
   private static final Lazy chatPacketType;
   protected static final PacketTypeRef packetType;

   public ChatPacketListener(@NotNull PluginHooks plugin) {
      // optionAsync lets ProtocolLib deliver packets to this listener off the main server thread,
      // so onPacketReceiving must not assume it runs there.
      super(PacketAdapter.params(KickMessenger.INSTANCE.asPlugin(plugin), packetTypes()).optionAsync());
      this.plugin = plugin;
      // Modules are looked up once here, but the chat handler is fetched again for every packet.
      this.chatService = (PlayerCache)this.plugin.getModule(PlayerCache.class);
      this.settings = (Settings)this.plugin.getModule(Settings.class);
      this.pluginContext = (PluginBootstrap)this.plugin.getModule(PluginBootstrap.class);
      this.database = (DatabaseManager)this.plugin.getModule(DatabaseManager.class);
   }

   // The listened packet type has to be known before the super constructor runs.
   private static PacketType[] packetTypes() {
      // Construction fails with a NullPointerException when the reference holds no type.
      Object type = PacketTypeRef.get(packetType);
      if (type == null) {
         throw new NullPointerException(StringDecoder.decode("", 121218056));
      } else {
         return new PacketType[]{(PacketType)type};
      }
   }

   public void onPacketReceiving(@NotNull PacketEvent event) {
      if (PacketTypeRef.get(packetType) != null) {
         if (Checks.areEqual(event.getPacketType(), PacketTypeRef.get(packetType))) {
            Player player = event.getPlayer();
            // Cancelled events, events without a player and ProtocolLib's temporary players are
            // skipped.
            if (!event.isCancelled() && player != null && !event.isPlayerTemporary()) {
               PacketContainer packet = event.getPacket();
               Checks.checkNotNullExpressionValue(packet, StringDecoder.decode("", 811654795));
               // readSafely returns null instead of failing when the packet has no string field at
               // index 0.
               String message = (String)packet.getStrings().readSafely(0);
               ChatHandler chatHandler = this.chatService.getHandler();
               String text = message;
               // A null message is replaced by a fixed fallback, so the handler always receives
               // non-null text.
               if (message == null) {
                  text = StringDecoder.decode("", 1251216623);
               }

               Sender sender = this.plugin.toSender(player);
               Checks.checkNotNullExpressionValue(sender, StringDecoder.decode("", -705485149));
               chatHandler.handle(event, text, sender);
            }
         }
      }
   }

   public static final Lazy getChatPacketType() {
      return chatPacketType;
   }

   static {
      packetType = new PacketTypeRef(null);
      chatPacketType = LazyKt.lazy(ChatPacketSupplier.INSTANCE);
   }
}
