/*
 * Handles a player join by gathering the player's name, IP address and UUID, then submitting work
 * to the database. That work runs a JoinCheckAction and afterwards notifies with the flag the
 * action may have set. The address is null when the socket address or its InetAddress is missing.
 * processJoin sends the optional join broadcast and then always queues a formatted message for the
 * sender. The messages array is filled once at class load and supplies the texts for the not-null
 * checks and the replacement token.
 */
package welsara;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.jetbrains.annotations.NotNull;

public final class PlayerJoinListener implements EventListener, PluginHandle {
   @NotNull
   private final PluginHooks plugin;
   private static String[] messages;

   @EventHandler
   public final void onPlayerJoin(@NotNull PlayerJoinEvent event) {
      Player player = event.getPlayer();
      // Throws with messages[0] as its text if the event gives no player.
      Intrinsics.checkNotNullExpressionValue(player, messages[0]);
      DatabaseManager database = (DatabaseManager) this.plugin.getModule(DatabaseManager.class);
      Settings notifier = (Settings) this.plugin.getModule(Settings.class);
      PluginBootstrap bootstrap = (PluginBootstrap) this.plugin.getModule(PluginBootstrap.class);
      String playerName = KickMessenger.INSTANCE.getPlayerName(player);
      InetSocketAddress socketAddress = player.getAddress();
      String hostAddress = null;
      if (socketAddress != null) {
         InetAddress inetAddress = socketAddress.getAddress();
         if (inetAddress != null) {
            hostAddress = inetAddress.getHostAddress();
         }
      }

      String playerIp = hostAddress;
      String uuid = player.getUniqueId().toString();
      Intrinsics.checkNotNullExpressionValue(uuid, messages[1]);
      String playerUuid = uuid;
      // A mutable box, so the join action can set the flag and the callback can read it after the
      // action returns.
      BooleanHolder holder = new BooleanHolder();
      holder.value = false;
      BooleanHolder joinFlag = holder;
      Action joinAction = new JoinCheckAction(this, player, playerUuid, playerIp, bootstrap, notifier, playerName, joinFlag, database);
      // The flag is read where the action set it, once it has run.
      database.submit((Action) (new Action() {
         @Override
         public Object apply(Object connection) {
            joinAction.apply(connection);
            notifier.notifyPlayer(playerName, playerIp, playerUuid, database.getServerName(), joinFlag.value);
            return Unit.INSTANCE;
         }
      }));
   }

   private final void processJoin(Sender sender, String playerUuid, String playerName, String playerIp, Punishment record, Settings notifier, PluginBootstrap pluginBootstrap, DatabaseConnection database) {
      try {
         // The broadcast is sent only when the configuration enables it; messages[2] is the token
         // replaced by the player's name.
         if (pluginBootstrap.getConfig().getSendBroadcast()) {
            CharSequence message = MessageBuilder.renderForRecipient(Message.JOIN_BROADCAST, record);
            message = MessageBuilder.applyTemplate(message, sender);
            CharSequence[] replacements = new CharSequence[]{
                  messages[2],
                  playerName
            };
            message = Messages.replaceEach(message, replacements);
            // Sent to the player's UUID with the final argument set to true.
            notifier.sendTemplate(playerUuid, message, true);
         }
      } finally {
         // The finally block runs even when the broadcast throws, so the formatted message is
         // still queued; a null record makes this check throw.
         Intrinsics.checkNotNull(record);
         CharSequence formatted = notifier.formatWithOverrides(record, playerName, playerUuid, playerIp, -1, database);
         notifier.sendLater(sender, formatted);
      }

   }

   public PlayerJoinListener(@NotNull PluginHooks plugin) {
      super();
      this.plugin = plugin;
   }

   private static final void initMessages() {
      String[] values = new String[]{StringDecoder.decode("", 1506177840), StringDecoder.decode("", 986334141), StringDecoder.decode("", 885553551)};
      messages = values;
   }

   /**
    * Static entry point that forwards to the private processJoin for the given listener.
    */
   public static final void handleJoin(PlayerJoinListener listener, Sender sender, String playerUuid, String playerName, String playerIp, Punishment punishmentRecord, Settings notifier, PluginBootstrap pluginBootstrap, DatabaseConnection database) {
      listener.processJoin(sender, playerUuid, playerName, playerIp, punishmentRecord, notifier, pluginBootstrap, database);
   }

   static {
      // Fills messages at class load, before any handler can read it.
      initMessages();
   }
}
