/*
 * Forwards player chat messages and player-issued commands seen by the proxy to the chat handler
 * held by the PlayerCache module, each paired with the sender looked up through the plugin hooks.
 * Both event handlers skip events whose result is already denied. Commands get a leading slash, so
 * the handler sees them in the form a player typed. The PlayerCache module is fetched once in the
 * constructor, so it must be registered in the container before this listener is built.
 */
package welsara;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.command.CommandExecuteEvent;
import com.velocitypowered.api.event.command.CommandExecuteEvent.CommandResult;
import com.velocitypowered.api.event.player.PlayerChatEvent;
import com.velocitypowered.api.event.player.PlayerChatEvent.ChatResult;
import com.velocitypowered.api.proxy.Player;

import org.jetbrains.annotations.NotNull;

final class ChatAndCommandListener implements PluginModule {
   @NotNull
   private final PlayerCache chatService;
   @NotNull
   private final PluginHooks container;
   private static String[] strings;

   static {
      initStrings();
   }

   @Subscribe
   public final void onPlayerChat(@NotNull PlayerChatEvent event) {
      ChatResult result = event.getResult();
      if (result.isAllowed()) {
         Player player = event.getPlayer();
         String message = event.getMessage();
         // The handler is asked for on every event rather than stored, so whichever handler the
         // cache returns at that moment receives the message.
         ChatHandler handler = this.chatService.getHandler();
         Sender sender = this.container.findPlayerOrNull(player);
         handler.process(event, message, sender);
      }
   }

   public ChatAndCommandListener(@NotNull PluginHooks container) {
      this.container = container;
      this.chatService = (PlayerCache)this.container.getModule(PlayerCache.class);
   }

   @Subscribe
   public final void onCommandExecute(@NotNull CommandExecuteEvent event) {
      CommandSource source = event.getCommandSource();
      CommandResult result = event.getResult();
      // Console and other non-player sources are ignored, so only commands run by players reach
      // the handler.
      if (result.isAllowed() && source instanceof Player) {
         String command = event.getCommand();
         ChatHandler handler = this.chatService.getHandler();
         // The event's command text carries no slash, so for example "msg bob hi" is passed on as
         // "/msg bob hi".
         String fullCommand = '/' + command;
         Sender sender = this.container.findPlayerOrNull(source);
         handler.process(event, fullCommand, sender);
      }
   }

   @NotNull
   public final PluginHooks getContainer() {
      return this.container;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1699496337), StringDecoder.decode("", -682412062), StringDecoder.decode("", -1821391363), StringDecoder.decode("", 1339731815), StringDecoder.decode("", -570512156)};
   }
}
