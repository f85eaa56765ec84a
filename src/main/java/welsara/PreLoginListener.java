/*
 * Guards player logins in two steps. At LOW priority, pre-logins still marked ALLOWED go to the
 * settings' login handler, or a severe error is logged if the plugin is neither running nor
 * loaded; at debug level 1 that work is timed and the time logged. At MONITOR priority, each
 * allowed login by a player with neither of two exempt permissions has its name, UUID and host
 * address recorded in the LoginHistory module. The three modules are fetched once in the
 * constructor.
 */
package welsara;

import java.net.InetAddress;
import java.util.Arrays;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.jetbrains.annotations.NotNull;

public final class PreLoginListener implements EventListener {
   private final Settings settings;
   private final PluginBootstrap logger;
   private final DatabaseManager store;
   private final PluginHooks plugin;

   @EventHandler(
      priority = EventPriority.LOW
   )
   public final void onAsyncPreLogin(@NotNull AsyncPlayerPreLoginEvent event) {
      if (this.logger.isAtLevel((byte)1)) {
         long start = System.nanoTime();
         access$processPreLogin(this, event);
         // Nanoseconds are divided twice by 1000 to give milliseconds; 2,500,000 ns becomes 2.5.
         double elapsed = (double)(System.nanoTime() - start) / 1000.0D / 1000.0D;
         this.getLogger().logInfo((Object)(strings[0] + SharedStore.format(elapsed) + strings[1]));
      } else {
         processPreLogin(event);
      }
   }

   @EventHandler(
      priority = EventPriority.MONITOR
   )
   public final void onPlayerLogin(@NotNull PlayerLoginEvent event) {
      // At MONITOR priority this runs after other handlers have set the result, so only logins
      // that are finally allowed are recorded.
      if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
         final Sender player = this.plugin.findPlayerOrNull(event.getPlayer());
         Checks.checkNotNullValue(player, strings[4]);
         String[] exemptPermissions = new String[]{strings[5], strings[6]};
         String[] permissionsCopy = Arrays.copyOf(exemptPermissions, exemptPermissions.length);
         int exempt = 0;
         // Holding either permission is enough; the loop stops at the first match.
         for (int i = 0; i < permissionsCopy.length; ++i) {
            if (player.hasPermission(permissionsCopy[i])) {
               exempt = 1;
               break;
            }
         }
         if (exempt == 0) {
            InetAddress address = event.getAddress();
            Checks.checkNotNullValue(address, strings[7]);
            String playerName = player.getName();
            Checks.checkNotNullValue(playerName, strings[8]);
            // If an address is present, the login is recorded; otherwise a warning with the event
            // type and player name is logged, unless the options are silent.
            if (address != null) {
               ((LoginHistory)this.plugin.getModule(LoginHistory.class)).record(playerName, player.getUuid(), address.getHostAddress());
            } else if (!this.logger.getOptions().isSilent()) {
               this.plugin.getLogger().warning(event.getClass().getSimpleName() + strings[9] + playerName + ')');
            }
         }
      }
   }

   public final Settings getSettings() {
      return this.settings;
   }

   public final PluginBootstrap getLogger() {
      return this.logger;
   }

   public final DatabaseManager getStore() {
      return this.store;
   }

   /**
    * Does the same timing as the debug branch of onAsyncPreLogin, but logs with strings[2] and
    * strings[3].
    */
   private final void handlePreLoginTimed(AsyncPlayerPreLoginEvent event) {
      long start = System.nanoTime();
      access$processPreLogin(this, event);
      double elapsed = (double)(System.nanoTime() - start) / 1000.0D / 1000.0D;
      this.getLogger().logInfo((Object)(strings[2] + SharedStore.format(elapsed) + strings[3]));
   }

   // Static bridge to the private pre-login handler
   public static final void access$processPreLogin(PreLoginListener listener, AsyncPlayerPreLoginEvent event) {
      listener.processPreLogin(event);
   }

   private final void processPreLogin(AsyncPlayerPreLoginEvent event) {
      // Pre-logins another handler has already refused are left alone.
      if (event.getLoginResult() == AsyncPlayerPreLoginEvent.Result.ALLOWED) {
         // Before the plugin is running or loaded, no punishment check is done, and the event
         // passes through unchanged apart from the log lines.
         if (!this.plugin.isRunning() && !this.plugin.isLoaded()) {
            this.plugin.getLogger().severe(strings[10] + event.getClass().getSimpleName() + strings[11]);
            if (PlayerMessages.isSpigotPresent()) {
               this.plugin.getLogger().severe(strings[12]);
            }
         } else {
            this.settings.loginHandler.handlePunishment(event);
         }
      }
   }

   public PreLoginListener(@NotNull PluginHooks plugin) {
      // plugin has to be set first, since the three getModule calls below go through it.
      this.plugin = plugin;
      this.settings = (Settings)this.plugin.getModule(Settings.class);
      this.logger = (PluginBootstrap)this.plugin.getModule(PluginBootstrap.class);
      this.store = (DatabaseManager)this.plugin.getModule(DatabaseManager.class);
   }

   /**
    * Filled by the static initializer below; entries are read by their index.
    */
   private static String[] strings;

   static {
      PreLoginListener.initStrings();
   }

   private static final void initStrings() {
      String[] stringArray = new String[]{StringDecoder.decode("", 1943380140), StringDecoder.decode("", 1328760364), StringDecoder.decode("", 1765376746), StringDecoder.decode("", 319946885), StringDecoder.decode("", 1567365168), StringDecoder.decode("", 1513226621), StringDecoder.decode("", 1041619694), StringDecoder.decode("", -997153823), StringDecoder.decode("", 1244130403), StringDecoder.decode("", -1330013277), StringDecoder.decode("", -1486321172), StringDecoder.decode("", -331106077), StringDecoder.decode("", -716709509)};
      strings = stringArray;
   }
}
