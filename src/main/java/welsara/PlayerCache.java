package welsara;

import java.io.Closeable;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Chat control: the global chat lock and the mute lookup used by the chat listeners. */
final class PlayerCache extends PluginComponent {
   private volatile boolean enabled;
   private final ChatHandler handler = new ChatHandler(this);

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
    * (ChatBroadcastTask, J27) that tells staff about punishments on the joining player's address.
    */
   public final void dispatch(@NotNull String name, @NotNull String uuid, @Nullable String address, @Nullable String server) {
      this.plugin.runAsync((Runnable)new ChatBroadcastTask(this.plugin, name, address != null ? address : name, null));
   }

   /** The mute in force for this player, address and server, or null. */
   @Nullable
   public final PunishmentRecord2 findSession(@NotNull UUID uuid, @Nullable String address, @Nullable String server) {
      Database2 database = (Database2)this.plugin.getModule(Database2.class);
      Closeable closeable = (Closeable)database.openSession(false);
      Throwable failure = null;
      try {
         DatabaseConnection connection = (DatabaseConnection)closeable;
         return DatabaseConnection.find$default(connection, uuid.toString(), address, PunishmentType.MUTE, server, false, false, 48, null);
      } catch (Throwable e) {
         failure = e;
         throw e;
      } finally {
         Closeables.closeFinally(closeable, failure);
      }
   }
}
