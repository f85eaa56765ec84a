package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Blocks chat and commands of muted players, and all chat while it is locked. */
final class ChatHandler {
   private final PlayerCache cache;

   ChatHandler(@NotNull PlayerCache cache) {
      this.cache = cache;
   }

   public final void process(@NotNull Object event, @NotNull String message, @NotNull CommandSender2 sender) {
      this.handle(event, message, sender);
   }

   public final void handle(@NotNull Object event, @NotNull String message, @NotNull CommandSender2 sender) {
      PluginHooks plugin = this.cache.getPlugin();
      Database2 database = (Database2)plugin.findHandler(Database2.class);
      PunishmentRecord2 session = this.cache.findSession(sender.getUniqueId(), sender.getIp(), database.getServerName());
      if (session != null || this.cache.isEnabled()) {
         CharSequence text = session == null ? "" : MessageBuilder.renderForRecipient(session.isPermanent() ? Message.PERMANENT_MESSAGE : Message.TEMPORARY_MESSAGE, session);
         this.handle(event, sender, text, session);
      }
   }

   /** Cancels the event on the running platform and tells the sender why. */
   public final void handle(@NotNull Object event, @NotNull CommandSender2 sender, @Nullable CharSequence text, @Nullable PunishmentRecord2 session) {
      CharSequence reason = text == null ? "" : text;
      switch (this.cache.getPlugin().getPlatform()) {
         case 0:
            if (event instanceof org.bukkit.event.Cancellable) {
               ((org.bukkit.event.Cancellable)event).setCancelled(true);
            }
            break;
         case 1:
            BukkitMessenger.cancelWithMessage$default(BukkitMessenger.instance, event, reason, null, false, 4, null);
            break;
         case 2:
            VelocityPlugins.INSTANCE.denyEvent(event, reason, false);
            break;
         default:
            Errors.unreachable();
      }
      AbstractPunishmentTask.sendMessage(sender, reason);
   }
}
