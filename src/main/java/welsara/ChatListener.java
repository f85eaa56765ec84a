/*
 * Screens player chat and commands against the PlayerCache module on a Bukkit server. For chat,
 * when the cache reports enabled, a sender without the first permission is punished at once.
 * Otherwise a session found for the sender's UUID, IP and this server's name gets them punished.
 * Otherwise, when hidden commands are configured and the sender lacks a second permission, chat
 * recipients are filtered. For commands, when the cache is enabled or a session exists, the
 * lowercased command text is matched against configured word prefixes and word sets. Every
 * punishment goes through punish, which passes the event, sender, a kick message and the session
 * (null when there is none) to the cache's handler.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.jetbrains.annotations.NotNull;

public final class ChatListener implements EventListener {
   private final PluginBootstrap logger;
   private final Settings config;
   private final PlayerCache punishments;
   private final DatabaseManager serverInfo;
   private final PluginHooks plugin;
   /**
    * Text table filled once in the static initializer; the indexes used below must stay within its
    * sixteen entries.
    */
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{
         StringDecoder.decode("", 506802525),
         StringDecoder.decode("", -1739210940),
         StringDecoder.decode("", -1670121096),
         StringDecoder.decode("", -149286481),
         StringDecoder.decode("", 1367466168),
         StringDecoder.decode("", 1162658369),
         StringDecoder.decode("", -1475063415),
         StringDecoder.decode("", -1396757429),
         StringDecoder.decode("", 253049747),
         StringDecoder.decode("", -608426844),
         StringDecoder.decode("", 1050870855),
         StringDecoder.decode("", 1892976889),
         StringDecoder.decode("", 1471098681),
         StringDecoder.decode("", -1314765637),
         StringDecoder.decode("", 227470209),
         StringDecoder.decode("", -1983284691)
      };
   }

   /**
    * LOWEST priority runs this before handlers of other priorities, and ignoreCancelled skips
    * events another handler has already cancelled.
    */
   @EventHandler(
      priority = EventPriority.LOWEST,
      ignoreCancelled = true
   )
   public final void onChat(@NotNull AsyncPlayerChatEvent event) {
      try {
         Sender sender = this.plugin.toSender(event.getPlayer());
         // While the cache is enabled, any sender lacking the permission is punished with a null
         // session, and no session lookup or recipient filtering follows.
         if (this.punishments.isEnabled()) {
            Checks.checkNotNullExpressionValue(sender, strings[0]);
            if (!sender.hasPermission(strings[1])) {
               this.punish(event, sender, null);
               return;
            }
         }

         Checks.checkNotNullExpressionValue(sender, strings[2]);
         String ip = sender.getIp();
         PlayerCache cache = this.punishments;
         UUID uuid = sender.getUniqueId();
         Checks.checkNotNullExpressionValue(uuid, strings[3]);
         // The session is keyed by UUID, IP and this server's name, so the same player can get
         // different results on different servers.
         Punishment session = cache.findSession(uuid, ip, this.serverInfo.getServerName());
         if (session != null) {
            this.punish(event, sender, session);
            return;
         }

         Set hiddenCommands = this.config.hiddenCommands;
         Checks.checkNotNullExpressionValue(hiddenCommands, strings[4]);
         // Recipient filtering runs only when the hidden-command set is non-empty and the sender
         // lacks the permission; an empty set leaves recipients untouched.
         if (!hiddenCommands.isEmpty()) {
            if (!sender.hasPermission(strings[5])) {
               try {
                  Set recipients = event.getRecipients();
                  Checks.checkNotNullExpressionValue(recipients, strings[6]);
                  // Each recipient that the MessageFilter built from this sender and the hidden
                  // set selects is dropped from the event's recipient set.
                  CollectionUtil.removeIf(recipients, new MessageFilter(sender, hiddenCommands));
               } catch (UnsupportedOperationException ignored) {
                  // the recipient set may not be modifiable
               }
            }
         }
      } catch (NullPointerException e) {
         // A NullPointerException propagates only while the plugin is enabled but not yet loaded;
         // in every other state it is logged and the chat goes ahead.
         if (this.plugin.isEnabled() && !this.plugin.isLoaded()) {
            throw e;
         }

         PluginBootstrap.logMessage$default(this.logger, e, 0, 2, null);
      }
   }

   @NotNull
   public final PluginHooks getPlugin() {
      return this.plugin;
   }

   @NotNull
   public final PluginBootstrap getLogger() {
      return this.logger;
   }

   /**
    * Each module is fetched from the plugin's registry once; because the fields are final, the
    * listener keeps those instances for its whole life.
    */
   public ChatListener(@NotNull PluginHooks plugin) {
      this.plugin = plugin;
      this.logger = (PluginBootstrap)this.plugin.getModule(PluginBootstrap.class);
      this.config = (Settings)this.plugin.getModule(Settings.class);
      this.punishments = (PlayerCache)this.plugin.getModule(PlayerCache.class);
      this.serverInfo = (DatabaseManager)this.plugin.getModule(DatabaseManager.class);
   }

   @NotNull
   public final DatabaseManager getServerInfo() {
      return this.serverInfo;
   }

   @NotNull
   public final Settings getConfig() {
      return this.config;
   }

   /**
    * The kick message is built from the event itself, so chat and command events can each produce
    * their own text.
    */
   private final void punish(Object event, Sender sender, Punishment punishment) {
      this.punishments.getHandler().handle(event, sender, KickMessenger.INSTANCE.kickMessage(event), punishment);
   }

   @NotNull
   public final PlayerCache getPunishments() {
      return this.punishments;
   }

   /**
    * LOW priority runs this after LOWEST handlers. Unlike onChat, exceptions here are not caught.
    */
   @EventHandler(
      priority = EventPriority.LOW,
      ignoreCancelled = true
   )
   public final void onCommand(@NotNull PlayerCommandPreprocessEvent event) {
      Sender sender = this.plugin.toSender(event.getPlayer());
      Checks.checkNotNullExpressionValue(sender, strings[7]);
      String ip = sender.getIp();
      PlayerCache cache = this.punishments;
      UUID uuid = sender.getUniqueId();
      Checks.checkNotNullExpressionValue(uuid, strings[8]);
      Punishment session = cache.findSession(uuid, ip, this.serverInfo.getServerName());
      // locked reflects the cache's enabled flag and is read once, so the checks below all see the
      // same value.
      boolean locked = this.punishments.isEnabled();
      if (locked || session != null) {
         String rawMessage = event.getMessage();
         Checks.checkNotNullExpressionValue(rawMessage, strings[9]);
         // The command token comes from the message as typed, before lowercasing, and is used only
         // for the ':' check below.
         String command = (String)StringUtils.split$default(rawMessage, new char[0], false, 0, 6, null).get(0);
         Config settings = this.logger.getConfig();
         String lowered = event.getMessage();
         Checks.checkNotNullExpressionValue(lowered, strings[10]);
         Locale locale = Locale.ENGLISH;
         Checks.checkNotNullExpressionValue(locale, strings[11]);
         // Locale.ENGLISH keeps lowercasing stable whatever the server's default locale is. For
         // example, the Turkish locale would map 'I' to a dotless i.
         lowered = lowered.toLowerCase(locale);
         Checks.checkNotNullExpressionValue(lowered, strings[13]);
         String message = lowered;
         if (Messages.containsMarker(message)) {
            message = Messages.decode(message);
         }

         // The regex rewrite is applied to the whole lowered message, and only when the command
         // token contains ':' and the fixTables setting is on.
         if (StringUtils.contains$default(command, ':', false, 2, null) && settings.getFixTables()) {
            message = (new CompiledRegex(strings[14])).replace(message, strings[15]);
         }

         // A session selects the main prefixes. With no session, this line is reached only because
         // locked is true, and then the alt prefixes apply.
         Iterable prefixes = session != null ? settings.getWordPrefixes() : settings.getAltWordPrefixes();
         boolean matched = false;
         // An empty Collection skips the loop. A non-Collection Iterable is always iterated, and
         // an empty one simply yields no match.
         if (!(prefixes instanceof Collection) || !((Collection)prefixes).isEmpty()) {
            Iterator iterator = prefixes.iterator();

            while(iterator.hasNext()) {
               String prefix = (String)iterator.next();
               // Plain substring test, so the first prefix found anywhere in the message ends the
               // search.
               if (StringUtils.contains$default(message, prefix, false, 2, null)) {
                  matched = true;
                  break;
               }
            }
         }

         // && binds tighter than ||, so there are three triggers: any prefix matched, locked with
         // the whole message in the alt word set, or a session with the whole message in the word
         // set. With a session, the message "/spawn" and a word set holding "/spawn", the third
         // trigger fires.
         if (matched || locked && settings.getAltWordSet().contains(message) || session != null && settings.getWordSet().contains(message)) {
            this.punish(event, sender, session);
            return;
         }
      }

   }
}
