package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the running platform object (used by the Velocity helpers).
 */
final class PlatformHolder {
   @NotNull
   public static final PlatformHolder INSTANCE = new PlatformHolder();

   private PlatformHolder() {
   }

   @NotNull
   public final PluginHooks getHooks() {
      return ServiceLocator.defaultHolder.getPlugin();
   }
}
