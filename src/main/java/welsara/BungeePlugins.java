/*
 * Gathers BungeeCord-only helpers behind one singleton: group-permission checks through the
 * proxy's configuration adapter, cancelling events with a message, listing plug-in dependants,
 * reading player info and disconnecting players. The static initializer fills a string table,
 * creates the instance and checks by reflection whether a method exists. It stores the result in
 * ProxyHolder, which cancelWithMessage later reads to choose how a login cancel reason is set.
 * Most methods reach the proxy through ProxyHolder.getProxy with ServiceLocator's default plug-in,
 * so that holder must be set up before these methods are used.
 */
package welsara;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.Cancellable;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.chat.ComponentSerializer;

import org.jetbrains.annotations.NotNull;

@ModuleInfo(id = 1)
final class BungeePlugins {

   /**
    * Built in the static block; BungeePlugin.getExecutor reaches getThreadFactory through this
    * instance.
    */
   protected static final BungeePlugins instance;
   /**
    * Methods read messages and names by fixed index, so the order of entries in initStrings must
    * not change.
    */
   private static String[] encodedStrings;
   static {
      try {
         // This must run first, because the reflection lookup below already reads indexes 32 and
         // 33.
         initStrings();
         instance = new BungeePlugins();
         boolean methodAvailable;
         // Records whether the looked-up method exists on this proxy version.
         try {
            // getMethod is called with no parameter types, so only a no-argument method of that
            // name counts as present.
            Class.forName(encodedStrings[32]).getMethod(encodedStrings[33]);
            methodAvailable = true;
         } catch (NoSuchMethodException e) {
            methodAvailable = false;
         }

         ProxyHolder.setEnabled(methodAvailable);
      } catch (Throwable thrown) {
         // Any failure is rethrown unchecked, so the class fails to initialize instead of running
         // with a half-set state.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * True if any group of player, or failing that any group of console, lists the permission. For
    * example, player in "default" without it and console in "admin" with it gives true.
    */
   public final boolean hasGroupPermission(@NotNull final String player, @NotNull final String console, @NotNull final String permission) {
      try {
         final ConfigurationAdapter adapter = ProxyHolder.getProxy(ServiceLocator.defaultHolder.getPlugin()).getConfigurationAdapter();
         final Collection groups = adapter.getGroups(player);
         Intrinsics.checkNotNullExpressionValue(groups, encodedStrings[16]);
         final Iterable playerGroups = groups;
         boolean playerMatches;
         // An empty group collection counts as no match without building an iterator.
         if(playerGroups instanceof Collection && ((Collection)playerGroups).isEmpty()) {
            playerMatches = false;
         } else {
            final Iterator iterator = playerGroups.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  playerMatches = false;
                  break;
               }

               final String group = (String)iterator.next();
               if(adapter.getPermissions(group).contains(permission)) {
                  playerMatches = true;
                  break;
               }
            }
         }

         boolean result;
         if(playerMatches) {
            result = true;
         } else {
            // The console's groups are read only when none of the player's groups matched.
            final Collection consoleGroupsCollection = adapter.getGroups(console);
            Intrinsics.checkNotNullExpressionValue(consoleGroupsCollection, encodedStrings[17]);
            final Iterable consoleGroups = consoleGroupsCollection;
            boolean consoleMatches;
            if(consoleGroups instanceof Collection && ((Collection)consoleGroups).isEmpty()) {
               consoleMatches = false;
            } else {
               final Iterator iterator = consoleGroups.iterator();

               while(true) {
                  if(!iterator.hasNext()) {
                     consoleMatches = false;
                     break;
                  }

                  final String group = (String)iterator.next();
                  if(adapter.getPermissions(group).contains(permission)) {
                     consoleMatches = true;
                     break;
                  }
               }
            }

            result = consoleMatches;
         }

         return result;
      } catch (Exception e) {
         // A ClassCastException logs an extra warning first. It and IllegalStateException are then
         // logged and give false, and any other exception is rethrown.
         final boolean classCast = e instanceof ClassCastException;
         if(classCast) {
            ServiceLocator.defaultHolder.getPlugin().getLogger().warning(encodedStrings[18]);
         }

         if(!(e instanceof IllegalStateException) && !classCast) {
            throw e;
         } else {
            PluginBootstrap.logMessage$default((PluginBootstrap)ServiceLocator.defaultHolder.getPlugin().getModule(PluginBootstrap.class), e, 0, 2, null);
            return false;
         }
      }
   }

   public final boolean isOnlineMode() {
      final ProxyConfig config = ProxyHolder.getProxy(ServiceLocator.defaultHolder.getPlugin()).getConfig();
      Intrinsics.checkNotNullExpressionValue(config, encodedStrings[6]);
      return config.isOnlineMode();
   }

   /**
    * Cancels the event and applies the message to it where the event type allows it.
    */
   public final void cancelWithMessage(@NotNull final Object event, @NotNull final CharSequence message, @NotNull final String prefix, final boolean sendUnsupportedNasty) {
      // Every cancellable event is cancelled, whatever type-specific handling follows.
      if(event instanceof Cancellable) {
         ((Cancellable)event).setCancelled(true);
      }

      if(event instanceof ChatEvent) {
         final String chatMessage = ((ChatEvent)event).getMessage();
         Intrinsics.checkNotNullExpressionValue(chatMessage, encodedStrings[26]);
         // The message is checked for a leading slash. The new message is one of two table
         // strings, then prefix, then the original text; "/login x" becomes encodedStrings[27] +
         // prefix + "/login x".
         final boolean isCommand = StringUtils.startsWith$default(chatMessage, '/', false, 2, null);
         ((ChatEvent)event).setMessage((isCommand ? encodedStrings[27] : encodedStrings[28]) + prefix + ((ChatEvent)event).getMessage());
      } else if(event instanceof LoginEvent) {
         // This flag holds the result of the static reflection check. When it is false, the legacy
         // handler sets the login cancel reason instead.
         if(ProxyHolder.isEnabled()) {
            final BaseComponent[] components = TextComponent.fromLegacyText(message.toString());
            ((LoginEvent)event).setCancelReason(components);
         } else {
            LegacyLoginHandler.INSTANCE.setCancelReason(event, message);
         }
      } else if(event instanceof ServerConnectEvent && sendUnsupportedNasty) {
         final ProxiedPlayer connecting = ((ServerConnectEvent)event).getPlayer();
         Intrinsics.checkNotNullExpressionValue(connecting, encodedStrings[29]);
         if(connecting.getServer() == null) {
            final BaseComponent[] components = TextComponent.fromLegacyText(message.toString());
            ((ServerConnectEvent)event).getPlayer().disconnect(components);
         }
      }
   }

   public static void cancelWithMessage$default(BungeePlugins messenger, Object event, CharSequence message, String prefix, boolean sendUnsupportedNasty, int mask, Object marker) {
      // Mask bits choose defaults: 2 for message, 4 for prefix, 8 for forcing the flag to true.
      // For example, mask 6 replaces message and prefix and keeps the passed flag.
      if((mask & 2) != 0) {
         message = encodedStrings[30];
      }

      if((mask & 4) != 0) {
         prefix = encodedStrings[31];
      }

      if((mask & 8) != 0) {
         sendUnsupportedNasty = true;
      }

      messenger.cancelWithMessage(event, message, prefix, sendUnsupportedNasty);
   }

   /**
    * Casts the hook to {@link BungeePlugin}.
    */
   public final BungeePlugin toBungeePlugin(@NotNull final PluginHooks hook) {
      // A null hook gets a NullPointerException with a table message instead of a cast failure.
      if(hook == null) {
         throw new NullPointerException(encodedStrings[0]);
      } else {
         // Throws ClassCastException when the hook is not a BungeePlugin.
         return (BungeePlugin)hook;
      }
   }

   public final int getOnlinePlayerCount() {
      // Counts every player connected to the proxy, across all backend servers.
      return ProxyHolder.getProxy(ServiceLocator.defaultHolder.getPlugin()).getPlayers().size();
   }

   /**
    * @return a list of names of plugins that depend or soft-depend on the plugin with the passed name.
    */
   public final List getPluginsDependingOn(@NotNull final String plugin) {
      final PluginManager pluginManager = ProxyHolder.getProxy(ServiceLocator.defaultHolder.getPlugin()).getPluginManager();
      Intrinsics.checkNotNullExpressionValue(pluginManager, encodedStrings[8]);
      final Collection plugins = pluginManager.getPlugins();
      Intrinsics.checkNotNullExpressionValue(plugins, encodedStrings[9]);
      final Collection dependants = new ArrayList();

      for(Object element : plugins) {
         final Plugin candidate = (Plugin)element;
         PluginDescription description;
         Set depends;
         boolean matches;
         // A plug-in matches when its hard dependencies contain the name. Otherwise its soft
         // dependencies are checked, and a null plug-in, description or set counts as no match.
         if(candidate == null || (description = candidate.getDescription()) == null
                 || (depends = description.getDepends()) == null || !depends.contains(plugin)) {
            if(candidate != null) {
               final PluginDescription softDescription = candidate.getDescription();
               if(softDescription != null) {
                  final Set softDepends = softDescription.getSoftDepends();
                  matches = softDepends != null && softDepends.contains(plugin);
               } else {
                  matches = false;
               }
            } else {
               matches = false;
            }
         } else {
            matches = true;
         }

         if(matches) {
            dependants.add(element);
         }
      }

      // The list is sized from the number of matches, because dependants is a Collection and the
      // default of 10 is not used.
      final Collection names = new ArrayList(CollectionUtil.collectionSizeOrDefault(dependants, 10));

      for(Object element : dependants) {
         final Plugin dependant = (Plugin)element;
         PluginDescription description;
         String name;
         if(dependant != null && (description = dependant.getDescription()) != null) {
            name = description.getName();
         } else {
            name = null;
         }

         // A matching plug-in without a readable name makes this check throw, so the whole call
         // fails.
         Intrinsics.checkNotNull(name);
         names.add(name);
      }

      return (List)names;
   }

   /**
    * @return the name of the server that the event targets.
    */
   public final String getTargetServerName(@NotNull final Object event) {
      if(event instanceof ServerConnectEvent) {
         final ServerInfo target = ((ServerConnectEvent)event).getTarget();
         Intrinsics.checkNotNullExpressionValue(target, encodedStrings[24]);
         final String name = target.getName();
         Intrinsics.checkNotNullExpressionValue(name, encodedStrings[25]);
         return name;
      }

      // Any event other than ServerConnectEvent goes to Errors.fail; if that returns, throw null
      // ends the method with a NullPointerException.
      Errors.fail();
      throw null;
   }

   /**
    * Disconnects with the passed reason.
    */
   public final void disconnectPlayer(@NotNull final Sender player, @NotNull final String reason) {
      // The handle must be a ProxiedPlayer; a null handle throws before the cast.
      final Object handle = player.getHandle();
      if(handle == null) {
         throw new NullPointerException(encodedStrings[19]);
      }

      final ProxiedPlayer proxiedPlayer = (ProxiedPlayer)handle;
      // Unlike cancelWithMessage, the reason here is parsed as chat JSON, not legacy text.
      final BaseComponent[] components = ComponentSerializer.parse(reason);
      proxiedPlayer.disconnect(components);
   }

   private static void initStrings() {
      encodedStrings = new String[]{StringDecoder.decode("", 1149872931), StringDecoder.decode("", 1114828499), StringDecoder.decode("", -336871903), StringDecoder.decode("", 914481874), StringDecoder.decode("", 1896624468), StringDecoder.decode("", 1759000179), StringDecoder.decode("", -601285835), StringDecoder.decode("", -1414078811), StringDecoder.decode("", 1620045405), StringDecoder.decode("", -989511141), StringDecoder.decode("", 1064435361), StringDecoder.decode("", 1933708980), StringDecoder.decode("", -43665280), StringDecoder.decode("", 246423746), StringDecoder.decode("", -765792059), StringDecoder.decode("", 1499725327), StringDecoder.decode("", 463015397), StringDecoder.decode("", -1231491554), StringDecoder.decode("", 88025980), StringDecoder.decode("", 1087520561), StringDecoder.decode("", 450816268), StringDecoder.decode("", -2133130188), StringDecoder.decode("", 853210053), StringDecoder.decode("", -1692866745), StringDecoder.decode("", 1690121208), StringDecoder.decode("", 727910150), StringDecoder.decode("", -1925423848), StringDecoder.decode("", -1680039268), StringDecoder.decode("", -1669804350), StringDecoder.decode("", 652030365), StringDecoder.decode("", -1172329602), StringDecoder.decode("", 2058607162), StringDecoder.decode("", -473929990), StringDecoder.decode("", -1970620151)};
   }

   public final Object getPlugin(@NotNull final String plugin) {
      final ProxyServer proxy = ProxyServer.getInstance();
      Intrinsics.checkNotNullExpressionValue(proxy, encodedStrings[7]);
      // BungeeCord's getPlugin returns null when no plug-in has that name.
      return proxy.getPluginManager().getPlugin(plugin);
   }

   public final ThreadFactory getThreadFactory(@NotNull final PluginHooks hook) {
      final BungeePlugin bungeePlugin = toBungeePlugin(hook);
      final ProxyServer proxy = bungeePlugin.getProxy();
      Intrinsics.checkNotNullExpressionValue(proxy, encodedStrings[3]);
      // The proxy's per-plug-in executor service is read so the pool's threads come from the same
      // factory the proxy uses for this plug-in.
      final ExecutorService executorService = proxy.getScheduler().unsafe().getExecutorService(bungeePlugin);
      if(executorService == null) {
         throw new NullPointerException(encodedStrings[4]);
      }

      // The cast requires the proxy's executor to be a ThreadPoolExecutor, which is the only type
      // that exposes its factory.
      final ThreadFactory threadFactory = ((ThreadPoolExecutor)executorService).getThreadFactory();
      Intrinsics.checkNotNullExpressionValue(threadFactory, encodedStrings[5]);
      return threadFactory;
   }

   /**
    * Only a ServerConnectEvent is accepted. The PlayerInfo holds the player's name, the UUID as a
    * string and the textual IP.
    */
   public final PlayerInfo getPlayerInfo(@NotNull final Object player) {
      if(player instanceof ServerConnectEvent) {
         final ProxiedPlayer connecting = ((ServerConnectEvent)player).getPlayer();
         final String name = connecting.getName();
         Intrinsics.checkNotNullExpressionValue(name, encodedStrings[20]);
         final String uuid = connecting.getUniqueId().toString();
         Intrinsics.checkNotNullExpressionValue(uuid, encodedStrings[21]);
         final InetSocketAddress socketAddress = connecting.getAddress();
         Intrinsics.checkNotNullExpressionValue(socketAddress, encodedStrings[22]);
         final InetAddress address = socketAddress.getAddress();
         Intrinsics.checkNotNullExpressionValue(address, encodedStrings[23]);
         return new PlayerInfo(name, uuid, address.getHostAddress());
      }

      Errors.fail();
      throw null;
   }

   public final void sendMessage(@NotNull final Object player, @NotNull final CharSequence message) {
      if(player instanceof ServerConnectEvent) {
         final ProxiedPlayer connecting = ((ServerConnectEvent)player).getPlayer();
         // The text is treated as legacy formatted text and turned into components before sending.
         final BaseComponent[] components = TextComponent.fromLegacyText(message.toString());
         connecting.sendMessage(components);
         return;
      }

      Errors.fail();
      throw null;
   }

   /**
    * Unlike hasGroupPermission, this compares the group names themselves to permission, ignoring
    * case, so group "Admin" and argument "admin" give true. Only IllegalStateException is caught
    * here.
    */
   public final boolean hasGroupPermissionIgnoreCase(@NotNull final String player, @NotNull final String console, @NotNull final String permission) {
      try {
         final ConfigurationAdapter adapter = ProxyHolder.getProxy(ServiceLocator.defaultHolder.getPlugin()).getConfigurationAdapter();
         final Collection groups = adapter.getGroups(player);
         Intrinsics.checkNotNullExpressionValue(groups, encodedStrings[1]);
         final Iterable playerGroups = groups;
         boolean playerMatches;
         if(playerGroups instanceof Collection && ((Collection)playerGroups).isEmpty()) {
            playerMatches = false;
         } else {
            final Iterator iterator = playerGroups.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  playerMatches = false;
                  break;
               }

               final String group = (String)iterator.next();
               if(StringUtils.equals(group, permission, true)) {
                  playerMatches = true;
                  break;
               }
            }
         }

         if(!playerMatches) {
            final Collection consoleGroupsCollection = adapter.getGroups(console);
            Intrinsics.checkNotNullExpressionValue(consoleGroupsCollection, encodedStrings[2]);
            final Iterable consoleGroups = consoleGroupsCollection;
            boolean consoleMatches;
            if(consoleGroups instanceof Collection && ((Collection)consoleGroups).isEmpty()) {
               consoleMatches = false;
            } else {
               final Iterator iterator = consoleGroups.iterator();

               while(true) {
                  if(!iterator.hasNext()) {
                     consoleMatches = false;
                     break;
                  }

                  final String group = (String)iterator.next();
                  if(StringUtils.equals(group, permission, true)) {
                     consoleMatches = true;
                     break;
                  }
               }
            }

            if(!consoleMatches) {
               return false;
            }
         }

         return true;
      } catch (IllegalStateException e) {
         PluginBootstrap.logMessage$default((PluginBootstrap)ServiceLocator.defaultHolder.getPlugin().getModule(PluginBootstrap.class), e, 0, 2, null);
         return false;
      }
   }

   private BungeePlugins() {
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets checked exceptions pass without a throws clause. The method
      // never returns normally, so its RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
