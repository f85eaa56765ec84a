/*
 * Wraps the Bukkit calls the rest of the plug-in needs: plug-in lookup, scheduler and online-mode
 * queries, player lookup, names and addresses read from login events or players, and denying
 * events. isPresent, isActive and callSync read the plug-in from ServiceLocator.defaultHolder, and
 * isPresent passes the lookup to BungeePlugins or VelocityPlugins when not on Bukkit. The event
 * methods take Object and dispatch on the concrete type. kickMessage and resolve throw
 * IllegalArgumentException for any other type, while kick leaves it alone apart from cancelling it
 * if it is Cancellable.
 */
package welsara;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The Bukkit side of the platform bridge (BungeePlugins is the BungeeCord one, VelocityPlugins the Velocity one). */
final class KickMessenger {
   /**
    * The single shared instance; the constructor is private.
    */
   protected static final KickMessenger INSTANCE = new KickMessenger();

   private KickMessenger() {
   }

   @NotNull
   public final Plugin asPlugin(@NotNull PluginHooks hooks) {
      if (hooks == null) {
         throw new NullPointerException();
      }
      // The hooks object is treated as the Bukkit plug-in itself; any other type fails the cast
      // with ClassCastException.
      return (Plugin)hooks;
   }

   @Nullable
   public final Plugin getPlugin(@NotNull String name) {
      return Bukkit.getPluginManager().getPlugin(name);
   }

   /** Whether the named plug-in is installed on this host, whichever platform it is. */
   public final boolean isPresent(@NotNull String name) {
      // Status 0 is Bukkit and 1 is BungeeCord; any other value goes to Velocity.
      switch (ServiceLocator.defaultHolder.getPlugin().getStatus()) {
         case 0:
            return this.getPlugin(name) != null;
         case 1:
            return BungeePlugins.instance.getPlugin(name) != null;
         default:
            return VelocityPlugins.INSTANCE.getPlugin(name) != null;
      }
   }

   /**
    * Bukkit only: an installed but disabled plug-in counts as not enabled.
    */
   public final boolean isEnabled(@NotNull String name) {
      Plugin plugin = this.getPlugin(name);
      return plugin != null && plugin.isEnabled();
   }

   public final boolean isOnlineMode() {
      return Bukkit.getOnlineMode();
   }

   public final boolean isOnMainThread() {
      return Bukkit.isPrimaryThread();
   }

   /** Whether this plug-in is still enabled, so its scheduler takes tasks. */
   public final boolean isActive() {
      // Availability is checked first, so getPlugin is never asked for when no plug-in is held.
      return ServiceLocator.defaultHolder.isAvailable() && this.asPlugin(ServiceLocator.defaultHolder.getPlugin()).isEnabled();
   }

   @NotNull
   public final Future callSync(@NotNull Callable task) {
      // The task runs on the server's main thread; the caller waits on the Future for its result.
      return Bukkit.getScheduler().callSyncMethod(this.asPlugin(ServiceLocator.defaultHolder.getPlugin()), task);
   }

   @NotNull
   public final String getPlayerName(@NotNull Player player) {
      return player.getName();
   }

   /** The online player with this id, else the offline one. */
   @NotNull
   public final Object findPlayer(@NotNull UUID uuid) {
      Player player = Bukkit.getPlayer(uuid);
      return player != null ? player : Bukkit.getOfflinePlayer(uuid);
   }

   @NotNull
   public final String kickMessage(@NotNull Object event) {
      // Returns the chat line or command text; any other event throws with the event's class name.
      if (event instanceof AsyncPlayerChatEvent) {
         return ((AsyncPlayerChatEvent)event).getMessage();
      } else if (event instanceof PlayerCommandPreprocessEvent) {
         return ((PlayerCommandPreprocessEvent)event).getMessage();
      }
      throw new IllegalArgumentException(event.getClass().getName());
   }

   /** Name, UUID and IP of the joining player; realAddress takes the connection's address over a forwarded one. */
   @NotNull
   public final PlayerInfo resolve(@NotNull Object event, boolean realAddress) {
      if (event instanceof AsyncPlayerPreLoginEvent) {
         AsyncPlayerPreLoginEvent login = (AsyncPlayerPreLoginEvent)event;
         return new PlayerInfo(login.getName(), login.getUniqueId().toString(), hostOf(login.getAddress()));
      } else if (event instanceof PlayerLoginEvent) {
         PlayerLoginEvent login = (PlayerLoginEvent)event;
         Player player = login.getPlayer();
         // realAddress picks the socket's address over the one the login reports.
         InetAddress address = realAddress ? login.getRealAddress() : login.getAddress();
         return new PlayerInfo(player.getName(), player.getUniqueId().toString(), hostOf(address));
      } else if (event instanceof Player) {
         Player player = (Player)event;
         InetSocketAddress socket = player.getAddress();
         // A player with no socket address yields a null IP.
         return new PlayerInfo(player.getName(), player.getUniqueId().toString(), socket == null ? null : hostOf(socket.getAddress()));
      }
      throw new IllegalArgumentException(event.getClass().getName());
   }

   @Nullable
   private static String hostOf(@Nullable InetAddress address) {
      // A missing address gives null instead of failing.
      return address == null ? null : address.getHostAddress();
   }

   /**
    * Denies the event: cancels it, refuses the login with the message and the result named by reason,
    * or kicks the player when disconnect is set. A non-empty prefix is put in front of a cancelled chat line or command.
    */
   public final void kick(@NotNull Object event, @NotNull CharSequence message, @NotNull String prefix, boolean disconnect, @NotNull String reason) {
      // Cancellation comes first for every Cancellable event, whatever its type.
      if (event instanceof Cancellable) {
         ((Cancellable)event).setCancelled(true);
      }

      if (event instanceof PlayerCommandPreprocessEvent) {
         PlayerCommandPreprocessEvent command = (PlayerCommandPreprocessEvent)event;
         // An empty prefix leaves the text as it was.
         if (!prefix.isEmpty()) {
            command.setMessage(prefix + command.getMessage());
         }
      } else if (event instanceof AsyncPlayerChatEvent) {
         AsyncPlayerChatEvent chat = (AsyncPlayerChatEvent)event;
         if (!prefix.isEmpty()) {
            chat.setMessage(prefix + chat.getMessage());
         }
      } else if (event instanceof AsyncPlayerPreLoginEvent) {
         ((AsyncPlayerPreLoginEvent)event).disallow(AsyncPlayerPreLoginEvent.Result.valueOf(reason), message.toString());
      } else if (event instanceof PlayerLoginEvent) {
         ((PlayerLoginEvent)event).disallow(PlayerLoginEvent.Result.valueOf(reason), message.toString());
      } else if (event instanceof Player && disconnect) {
         ((Player)event).kickPlayer(message.toString());
      }
   }

   /**
    * Each mask bit picks a default: 2 message "", 4 prefix "", 8 disconnect true, 16 reason
    * KICK_OTHER. Mask 6 blanks the message and prefix but keeps the given disconnect flag and
    * reason.
    */
   public static void kick$default(KickMessenger messenger, Object event, CharSequence message, String prefix, boolean disconnect, String reason, int mask, Object marker) {
      if ((mask & 2) != 0) {
         message = "";
      }

      if ((mask & 4) != 0) {
         prefix = "";
      }

      if ((mask & 8) != 0) {
         disconnect = true;
      }

      // KICK_OTHER is a constant of both the login and pre-login Result enums, so valueOf in kick
      // accepts it for either event.
      if ((mask & 16) != 0) {
         reason = PlayerLoginEvent.Result.KICK_OTHER.name();
      }

      messenger.kick(event, message, prefix, disconnect, reason);
   }
}
