package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * Online-player source of a server (Bukkit: {@link OnlinePlayerCache}); load() announces it to the platform.
 */
abstract class OnlinePlayerSource extends Adapter {
   @NotNull
   public abstract Sender[] getPlayerInfos();

   public abstract void load();

   @NotNull
   @Override
   public Sender[] getOnlinePlayers() {
      return this.getPlayerInfos();
   }

   public OnlinePlayerSource(@NotNull PluginHooks plugin) {
      super(plugin);
   }
}
