package welsara;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Blocks chat and commands of muted players, and chat while it is locked: the proxies' and packets' ChatListener. */
final class ChatHandler {
   private final PlayerCache cache;
   private static String[] strings;

   static {
      initStrings();
   }

   // The lock-bypass permission and the namespace pattern and replacement, as ChatListener has them.
   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1739210940), StringDecoder.decode("", 227470209), StringDecoder.decode("", -1983284691)};
   }

   ChatHandler(@NotNull PlayerCache cache) {
      this.cache = cache;
   }

   public final void process(@NotNull Object event, @NotNull String message, @NotNull Sender sender) {
      this.handle(event, message, sender);
   }

   /**
    * A chat line is blocked while chat is locked (unless the sender may bypass the lock) or the sender is muted; a command
    * when it is one of the configured words or starts with one of the configured prefixes: the muted ones for a mute, the
    * locked ones while chat is locked.
    */
   public final void handle(@NotNull Object event, @NotNull String message, @NotNull Sender sender) {
      PluginHooks plugin = this.cache.getPlugin();
      DatabaseManager database = (DatabaseManager)plugin.getModule(DatabaseManager.class);
      // A mute holds on its server.
      Punishment session = this.cache.findSession(sender.getUniqueId(), sender.getIp(), database.getScopeServer(sender));
      boolean locked = this.cache.isEnabled();
      if (!StringUtils.startsWith$default(message, '/', false, 2, null)) {
         if (locked && !sender.hasPermission(strings[0])) {
            this.handle(event, sender, message, null);
         } else if (session != null) {
            this.handle(event, sender, message, session);
         }
      } else if (locked || session != null) {
         String command = (String)StringUtils.split$default(message, new char[0], false, 0, 6, null).get(0);
         Config settings = ((PluginBootstrap)plugin.getModule(PluginBootstrap.class)).getConfig();
         String lowered = message.toLowerCase(Locale.ENGLISH);
         if (Messages.containsMarker(lowered)) {
            lowered = Messages.decode(lowered);
         }
         if (StringUtils.contains$default(command, ':', false, 2, null) && settings.getFixTables()) {
            lowered = new CompiledRegex(strings[1]).replace(lowered, strings[2]);
         }
         Iterable prefixes = (Iterable)(session != null ? settings.getWordPrefixes() : settings.getAltWordPrefixes());
         boolean matched = false;
         if (!(prefixes instanceof Collection) || !((Collection)prefixes).isEmpty()) {
            Iterator iterator = prefixes.iterator();
            while (iterator.hasNext()) {
               if (StringUtils.contains$default(lowered, (String)iterator.next(), false, 2, null)) {
                  matched = true;
                  break;
               }
            }
         }
         if (matched || locked && settings.getAltWordSet().contains(lowered) || session != null && settings.getWordSet().contains(lowered)) {
            this.handle(event, sender, message, session);
         }
      }
   }

   /** Cancels the event (chat line or command message) on the running platform and tells the sender the mute, else the message. */
   public final void handle(@NotNull Object event, @NotNull Sender sender, @Nullable CharSequence message, @Nullable Punishment session) {
      CharSequence reason = session == null ? (message == null ? "" : message) : MessageBuilder.renderForRecipient(session.isPermanent() ? Message.PERMANENT_MESSAGE : Message.TEMPORARY_MESSAGE, session);
      switch (this.cache.getPlugin().getStatus()) {
         case 0:
            if (event instanceof org.bukkit.event.Cancellable) {
               ((org.bukkit.event.Cancellable)event).setCancelled(true);
            }
            break;
         case 1:
            BungeePlugins.cancelWithMessage$default(BungeePlugins.instance, event, reason, null, false, 4, null);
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
