package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * The platform's source of online players; the platform keeps the available one as its module handler.
 */
abstract class Adapter extends PluginComponent implements PlayerSourceModule {
   @NotNull
   public abstract Sender[] getOnlinePlayers();

   public abstract int getPlayerCount();

   public Adapter(@NotNull PluginHooks plugin) {
      super(plugin);
   }
}
