package welsara;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The plug-in's own sender: a player or the console of the host platform, wrapped by each platform. */
abstract class Sender {
   public static final Sender[] EMPTY = new Sender[0];

   @NotNull
   public abstract String getName();

   /** UUID of a player; null for the console. */
   @Nullable
   public abstract UUID getUniqueId();

   @Nullable
   public abstract String getIp();

   /** Name of the server the player is connected to, null if none (or on a single server). */
   @Nullable
   public abstract String getServerName();

   public abstract boolean hasPermission(@NotNull String permission);

   public abstract void sendMessage(@NotNull String message);

   /** The host object this sender wraps (host player or console). */
   @NotNull
   public abstract Object getSource();

   public boolean isOnline() {
      return true;
   }

   public void sendJson(@NotNull String json) {
      this.sendMessage(json);
   }

   @NotNull
   public String getDisplayName() {
      return this.getName();
   }

   public boolean isConsole() {
      return this.getUniqueId() == null;
   }

   public boolean isPlayer() {
      return !this.isConsole();
   }

   @Nullable
   public String getUuid() {
      UUID uuid = this.getUniqueId();
      return uuid == null ? null : uuid.toString();
   }

   /** UUID text of a player, name of the console. */
   @NotNull
   public String getId() {
      String uuid = this.getUuid();
      return uuid == null ? this.getName() : uuid;
   }

   @NotNull
   public String getIdString() {
      return this.getId();
   }

   @Nullable
   public String getServer() {
      return this.getServerName();
   }

   /** Key under which the platform caches this sender. */
   @NotNull
   public String getKey() {
      return this.getName();
   }

   @Nullable
   public Object getPlayer() {
      return this.isPlayer() ? this.getSource() : null;
   }

   @Nullable
   public Object getHandle() {
      return this.getPlayer();
   }
}
