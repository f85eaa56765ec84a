package welsara;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Chat control: the global chat lock and the mute lookup used by the chat listeners. */
final class PlayerCache extends PluginComponent {
   private volatile boolean enabled;
   private final ChatHandler handler = new ChatHandler(this);
   // The mutes in force of each player seen, by uuid, and when they were last read.
   private final Map mutes = new ConcurrentHashMap();
   private final Map readTimes = new ConcurrentHashMap();

   PlayerCache(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   @Override
   public void enable() {
   }

   /** Whether chat is locked. */
   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   @NotNull
   public final ChatHandler getHandler() {
      return this.handler;
   }

   @NotNull
   final PluginHooks getPlugin() {
      return this.plugin;
   }

   /**
    * Called by Settings.notifyPlayer for each recorded join (name, normalized uuid, address, server): queues the alt check
    * (ChatBroadcastTask) that tells staff about punishments on the joining player's accounts, and reads the player's
    * mutes for findSession.
    */
   public final void dispatch(@NotNull String name, @NotNull String uuid, @Nullable String address, @Nullable String server) {
      this.plugin.runAsync(new ChatBroadcastTask(this.plugin, name, name, null));
      this.refresh(uuid, address);
   }

   // Reads the player's mutes with a session of its own, off the main thread.
   private void refresh(@NotNull String uuid, @Nullable String address) {
      this.readTimes.put(uuid, System.currentTimeMillis());
      this.plugin.runAsync(() -> {
         DatabaseManager database = (DatabaseManager)this.plugin.getModule(DatabaseManager.class);
         try (DatabaseConnection connection = database.openSession(false)) {
            this.load(connection, uuid, address);
         } catch (Throwable e) {
            database.handleException(e);
         }
      });
   }

   // The mutes in force of the player: by uuid, or of the address.
   final void load(@NotNull DatabaseConnection connection, @NotNull String uuid, @Nullable String address) {
      this.mutes.put(uuid, connection.findAll(uuid, address, PunishmentType.MUTE, null, true, 0));
   }

   /**
    * The mute in force for this player and server, or null, from the mutes read at login: the chat and command listeners
    * call it on their own thread (on Bukkit the main thread, where no session opens). Mutes older than a sync poll are
    * read again in the background, so that a mute given or lifted since then takes effect.
    */
   @Nullable
   public final Punishment findSession(@NotNull UUID uuid, @Nullable String address, @Nullable String server) {
      String key = uuid.toString();
      long now = System.currentTimeMillis();
      Long read = (Long)this.readTimes.get(key);
      if (read == null || now - read >= ((PluginBootstrap)this.plugin.getModule(PluginBootstrap.class)).getConfig().getPollInterval() * 50L) {
         this.refresh(key, address);
      }
      List held = (List)this.mutes.get(key);
      if (held != null) {
         for (Object each : held) {
            Punishment mute = (Punishment)each;
            if (!mute.isExpiredAt(now) && (mute.getScope() == null || mute.getScope().equals(server))) {
               return mute;
            }
         }
      }
      return null;
   }
}
