/*
 * Passes each non-cancelled chat event from a BungeeCord player to the chat handler of the
 * PlayerCache module, together with the message and the player's Sender. The module is looked up
 * once in the constructor, so PlayerCache must be registered before this listener is built. The
 * messages for the null checks come from a string table filled when the class loads.
 */
package welsara;

import net.md_5.bungee.api.connection.Connection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.event.EventHandler;

import org.jetbrains.annotations.NotNull;

public final class BungeeChatListener implements BungeeListener {
   private final PlayerCache chatService;
   private final PluginHooks plugin;
   /**
    * Filled once by the static initializer. Index 0 and index 1 supply the messages for the two
    * null checks in onChat.
    */
   private static String[] strings;

   private static final void initStrings() {
      String[] values = new String[2];
      values[0] = StringDecoder.decode("", 849716743);
      values[1] = StringDecoder.decode("", 334174936);
      strings = values;
   }

   /**
    * BungeeCord runs lower priorities first, and -68 is below EventPriority.LOWEST (-64), so this
    * handler sees the event before handlers at any named priority.
    */
   @EventHandler(
      priority = -68
   )
   public final void onChat(@NotNull ChatEvent event) {
      if (!event.isCancelled()) {
         Connection sender = event.getSender();
         // Chat from a connection that is not a ProxiedPlayer is ignored.
         ProxiedPlayer player = sender instanceof ProxiedPlayer ? (ProxiedPlayer)sender : null;
         if (player != null) {
            String message = event.getMessage();
            // The handler is read on every event, so a handler the module swaps in later is still
            // used.
            ChatHandler handler = this.chatService.getHandler();
            Checks.checkNotNullExpressionValue(message, strings[0]);
            // findPlayerOrNull may return null; the next check turns that into an exception
            // instead of passing null to the handler.
            Sender commandSender = this.plugin.findPlayerOrNull(player);
            Checks.checkNotNullExpressionValue(commandSender, strings[1]);
            handler.handle(event, message, commandSender);
         }
      }
   }

   public BungeeChatListener(@NotNull PluginHooks plugin) {
      this.plugin = plugin;
      // The cast requires the module registered for PlayerCache.class to be a PlayerCache.
      this.chatService = (PlayerCache)this.plugin.getModule(PlayerCache.class);
   }

   static {
      initStrings();
   }
}
