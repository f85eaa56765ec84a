/*
 * Adapts Velocity proxy events and services to the PluginHooks abstraction through the singleton
 * INSTANCE. Methods take events as plain Object, test their concrete Velocity type, and then deny
 * the event, message the player, or read the target server name and player details. The proxy is
 * reached by casting the hooks held by PlatformHolder to VelocityPlugin. A static table of
 * strings, filled once in the static initializer before INSTANCE is created, supplies the messages
 * for every null check and the default denial reason.
 */
package welsara;

import com.velocitypowered.api.event.command.CommandExecuteEvent;
import com.velocitypowered.api.event.command.CommandExecuteEvent.CommandResult;
import com.velocitypowered.api.event.player.PlayerChatEvent;
import com.velocitypowered.api.event.player.PlayerChatEvent.ChatResult;
import com.velocitypowered.api.event.player.ServerPreConnectEvent;
import com.velocitypowered.api.event.player.ServerPreConnectEvent.ServerResult;
import com.velocitypowered.api.plugin.PluginContainer;
import com.velocitypowered.api.plugin.PluginDescription;
import com.velocitypowered.api.plugin.PluginManager;
import com.velocitypowered.api.plugin.meta.PluginDependency;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.config.ProxyConfig;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import com.velocitypowered.api.proxy.server.ServerInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.jetbrains.annotations.NotNull;

final class VelocityPlugins {
  /**
   * Messages indexed by position; slots 0–8 and 10–30 label null checks, and slot 9 is the default
   * denial reason used by denyEventWithDefaults.
   */
  private static String[] strings;

   protected static final VelocityPlugins INSTANCE;

   static {
      // Runs before INSTANCE is assigned, so any method reached through INSTANCE finds the table
      // already filled.
      initStrings();
      INSTANCE = new VelocityPlugins();
   }

   /**
    * Reads online mode from the live proxy configuration on each call rather than caching it.
    */
   public final boolean isOnlineMode() {
      ProxyServer server = this.asVelocityPlugin(PlatformHolder.INSTANCE.getHooks()).getProxy();
      Checks.checkNotNull(server, strings[5]);
      ProxyConfig config = server.getConfiguration();
      Checks.checkNotNull(config, strings[6]);
      return config.isOnlineMode();
   }

   // Applies the default arguments selected by the bit mask, then denies the event
   public static void denyEventWithDefaults(VelocityPlugins e, Object event, CharSequence reason, boolean broadcast, int default_mask, Object unused) {
      // Bit 2 replaces the reason and bit 4 forces broadcast; for example, a mask of 6 applies
      // both, while 0 passes the caller's arguments through unchanged.
      if ((default_mask & 2) != 0) {
         reason = strings[9];
      }

      if ((default_mask & 4) != 0) {
         broadcast = true;
      }

      e.denyEvent(event, reason, broadcast);
   }

   /**
    * Looks up a loaded plugin by id and returns its container, or null when no plugin matches.
    */
   public final Object getPlugin(@NotNull String name) {
      ProxyServer server = this.asVelocityPlugin(PlatformHolder.INSTANCE.getHooks()).getProxy();
      Checks.checkNotNull(server, strings[1]);
      PluginManager manager = server.getPluginManager();
      // The proxy is fetched before the argument is tested, so a missing hooks object fails first
      // even when name is null.
      if (name == null) {
         throw new NullPointerException(strings[2]);
      } else {
         // Ids are matched in lower case, so "MyPlugin" and "myplugin" find the same plugin.
         String lowerName = name.toLowerCase();
         Checks.checkNotNull(lowerName, strings[3]);
         Optional plugin = manager.getPlugin(lowerName);
         Checks.checkNotNull(plugin, strings[4]);
         return plugin.isPresent() ? plugin.get() : null;
      }
   }

   /**
    * Returns the name of the server currently set in the event's result, which reflects any change
    * an earlier listener made to the target.
    */
   public final String getServerName(@NotNull Object e) {
      if (e instanceof ServerPreConnectEvent) {
         ServerPreConnectEvent event = (ServerPreConnectEvent)e;
         ServerPreConnectEvent.ServerResult result = event.getResult();
         Checks.checkNotNull(result, strings[27]);
         Object server = result.getServer().get();
         Checks.checkNotNull(server, strings[28]);
         ServerInfo info = ((RegisteredServer)server).getServerInfo();
         Checks.checkNotNull(info, strings[29]);
         String serverName = info.getName();
         Checks.checkNotNull(serverName, strings[30]);
         return serverName;
      } else {
         // Any event other than ServerPreConnectEvent never returns normally.
         Errors.createError();
         throw null;
      }
   }

   /**
    * Filters all loaded plugins three times: keep those declaring a dependency whose id equals
    * pluginName, drop those without a display name, then map the rest to their names.
    */
   public final List getDependentPluginNames(@NotNull String pluginName) {
      ProxyServer server = this.asVelocityPlugin(PlatformHolder.INSTANCE.getHooks()).getProxy();
      Checks.checkNotNull(server, strings[11]);
      PluginManager manager = server.getPluginManager();
      Checks.checkNotNull(manager, strings[12]);
      Collection plugins = manager.getPlugins();
      Checks.checkNotNull(plugins, strings[13]);
      Iterable source = plugins;
      Collection destination = new ArrayList();
      Iterator iterator = source.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         PluginContainer container = (PluginContainer)element;
         Checks.checkNotNull(container, strings[14]);
         PluginDescription description = container.getDescription();
         Checks.checkNotNull(description, strings[15]);
         Collection dependencies = description.getDependencies();
         Checks.checkNotNull(dependencies, strings[16]);
         Iterable dependencyList = dependencies;
         boolean dependsOn;
         // An empty dependency collection is settled without creating an iterator.
         if (dependencyList instanceof Collection && ((Collection)dependencyList).isEmpty()) {
            dependsOn = false;
         } else {
            Iterator dependencyIterator = dependencyList.iterator();

            while(true) {
               if (!dependencyIterator.hasNext()) {
                  dependsOn = false;
                  break;
               }

               Object dependencyElement = dependencyIterator.next();
               PluginDependency dependency = (PluginDependency)dependencyElement;
               Checks.checkNotNull(dependency, strings[17]);
               // The comparison uses pluginName exactly as given, unlike getPlugin, which
               // lower-cases it first.
               if (Checks.areEqual(dependency.getId(), pluginName)) {
                  dependsOn = true;
                  break;
               }
            }
         }

         if (dependsOn) {
            destination.add(element);
         }
      }

      // Second pass: with plugins A (depends on "core", named), B (depends on "core", unnamed) and
      // C (depends on "other"), only A and B reach here, and only A survives.
      source = destination;
      destination = new ArrayList();
      iterator = source.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         PluginContainer container = (PluginContainer)element;
         Checks.checkNotNull(container, strings[18]);
         PluginDescription description = container.getDescription();
         Checks.checkNotNull(description, strings[19]);
         Optional name = description.getName();
         Checks.checkNotNull(name, strings[20]);
         if (name.isPresent()) {
            destination.add(element);
         }
      }

      source = destination;
      // The result list is presized from the surviving count, with 10 as the fallback capacity.
      destination = new ArrayList(CollectionUtil.collectionSizeOrDefault(source, 10));
      iterator = source.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         PluginContainer container = (PluginContainer)item;
         Checks.checkNotNull(container, strings[21]);
         PluginDescription description = container.getDescription();
         Checks.checkNotNull(description, strings[22]);
         // The get cannot fail here because the previous pass kept only plugins whose name is
         // present.
         destination.add(description.getName().get());
      }

      return (List)destination;
   }

   /**
    * Throws ClassCastException if the hooks belong to another platform.
    */
   public final VelocityPlugin asVelocityPlugin(@NotNull PluginHooks hooks) {
      if (hooks == null) {
         throw new NullPointerException(strings[0]);
      } else {
         return (VelocityPlugin)hooks;
      }
   }

   /**
    * Sets a denied result on chat, command and server pre-connect events; any other type is left
    * untouched. The reason and broadcast flag matter only for ServerPreConnectEvent.
    */
   public final void denyEvent(@NotNull Object e, @NotNull CharSequence reason, boolean broadcast) {
      if (e instanceof PlayerChatEvent) {
         ((PlayerChatEvent)e).setResult(ChatResult.denied());
      } else if (e instanceof CommandExecuteEvent) {
         ((CommandExecuteEvent)e).setResult(CommandResult.denied());
      } else if (e instanceof ServerPreConnectEvent) {
         ((ServerPreConnectEvent)e).setResult(ServerResult.denied());
         // With broadcast set, the reason is shown only by disconnecting, and only for a player
         // who is not yet on any server.
         if (broadcast) {
            Player player = ((ServerPreConnectEvent)e).getPlayer();
            Checks.checkNotNull(player, strings[7]);
            Optional currentServer = player.getCurrentServer();
            Checks.checkNotNull(currentServer, strings[8]);
            // An empty current server means this is the player's first connection, so denying
            // alone would leave them nowhere; kicking them delivers the reason instead.
            if (!currentServer.isPresent()) {
               ((ServerPreConnectEvent)e).getPlayer().disconnect(this.deserializeLegacy(reason));
            }
         }
      }

   }

   /**
    * Sends the legacy-formatted message to the connecting player; other event types never return
    * normally.
    */
   public final void sendEventMessage(@NotNull Object e, @NotNull CharSequence message) {
      if (e instanceof ServerPreConnectEvent) {
         Player player = ((ServerPreConnectEvent)e).getPlayer();
         String text = message.toString();
         player.sendMessage(this.deserializeLegacy(text));
      } else {
         Errors.createError();
         throw null;
      }

   }

   public final TextComponent deserializeLegacy(@NotNull CharSequence text) {
      // A new serializer is built on each call; the repeated-character hex option makes it read
      // colours written as x followed by six single-digit colour codes.
      TextComponent component = LegacyComponentSerializer.builder().useUnusualXRepeatedCharacterHexFormat().build().deserialize(text.toString());
      Checks.checkNotNull(component, strings[10]);
      return component;
   }

   /**
    * Collects the username, the UUID in its standard string form and the remote IP address without
    * its port.
    */
   public final PlayerInfo toPlayerInfo(@NotNull Object e) {
      if (e instanceof ServerPreConnectEvent) {
         Player player = ((ServerPreConnectEvent)e).getPlayer();
         String username = player.getUsername();
         Checks.checkNotNull(username, strings[23]);
         String uuid = player.getUniqueId().toString();
         Checks.checkNotNull(uuid, strings[24]);
         InetSocketAddress remoteAddress = player.getRemoteAddress();
         Checks.checkNotNull(remoteAddress, strings[25]);
         InetAddress address = remoteAddress.getAddress();
         Checks.checkNotNull(address, strings[26]);
         return new PlayerInfo(username, uuid, address.getHostAddress());
      } else {
         Errors.createError();
         throw null;
      }
   }

   /**
    * Fills all 31 slots before publishing the array, so strings is never seen half-filled.
    */
   private static final void initStrings() {
      String[] decoded = new String[31];
      decoded[0] = StringDecoder.decode("", -1827357434);
      decoded[1] = StringDecoder.decode("", -1351173051);
      decoded[2] = StringDecoder.decode("", 1986713992);
      decoded[3] = StringDecoder.decode("", 2028967491);
      decoded[4] = StringDecoder.decode("", 174858623);
      decoded[5] = StringDecoder.decode("", 1901281021);
      decoded[6] = StringDecoder.decode("", 1950657293);
      decoded[7] = StringDecoder.decode("", -1216165208);
      decoded[8] = StringDecoder.decode("", 1388909323);
      decoded[9] = StringDecoder.decode("", 1559748733);
      decoded[10] = StringDecoder.decode("", -492747406);
      decoded[11] = StringDecoder.decode("", 917559051);
      decoded[12] = StringDecoder.decode("", -795417990);
      decoded[13] = StringDecoder.decode("", 535156231);
      decoded[14] = StringDecoder.decode("", -426671884);
      decoded[15] = StringDecoder.decode("", 1463893411);
      decoded[16] = StringDecoder.decode("", 856672394);
      decoded[17] = StringDecoder.decode("", -1642120597);
      decoded[18] = StringDecoder.decode("", 1985653739);
      decoded[19] = StringDecoder.decode("", -1017606926);
      decoded[20] = StringDecoder.decode("", 1526768879);
      decoded[21] = StringDecoder.decode("", 1582641297);
      decoded[22] = StringDecoder.decode("", -897203928);
      decoded[23] = StringDecoder.decode("", 564457219);
      decoded[24] = StringDecoder.decode("", -1307266755);
      decoded[25] = StringDecoder.decode("", 1301658572);
      decoded[26] = StringDecoder.decode("", -131047909);
      decoded[27] = StringDecoder.decode("", -130420651);
      decoded[28] = StringDecoder.decode("", -596836477);
      decoded[29] = StringDecoder.decode("", 713910416);
      decoded[30] = StringDecoder.decode("", -2008666327);
      strings = decoded;
   }

   /**
    * Private so INSTANCE remains the only instance.
    */
   private VelocityPlugins() {
   }

}
