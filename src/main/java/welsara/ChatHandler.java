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
      Database2 database = (Database2)plugin.getModule(Database2.class);
      PunishmentRecord2 session = this.cache.findSession(sender.getUniqueId(), sender.getIp(), database.getServerName());
      if (session != null || this.cache.isEnabled()) {
         this.handle(event, sender, message, session);
      }
   }

   /** Cancels the event (chat line or command message) on the running platform and tells the sender the mute, if any. */
   public final void handle(@NotNull Object event, @NotNull CommandSender2 sender, @Nullable CharSequence message, @Nullable PunishmentRecord2 session) {
      CharSequence reason = session == null ? "" : MessageBuilder.renderForRecipient(session.isPermanent() ? Message.PERMANENT_MESSAGE : Message.TEMPORARY_MESSAGE, session);
      switch (this.cache.getPlugin().getStatus()) {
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
      if (reason.length() > 0) {
         AbstractPunishmentTask.sendMessage(sender, reason);
      }
   }
}
