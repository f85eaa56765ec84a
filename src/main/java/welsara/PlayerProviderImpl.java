package welsara;

import welsara.api.PlayerProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Default {@link PlayerProvider}: a plain name is used as typed.
 */
public final class PlayerProviderImpl extends PlayerProvider {
   private final PluginHooks plugin;

   public PlayerProviderImpl(@NotNull PluginHooks plugin) {
      this.plugin = plugin;
   }

   @NotNull
   @Override
   public String provide(@NotNull String name) {
      return name;
   }
}
