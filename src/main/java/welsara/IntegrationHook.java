package welsara;

import com.velocitypowered.api.plugin.PluginContainer;

import org.jetbrains.annotations.NotNull;

// Attaches the ban provider to ServerListPlus: found is its plug-in, or on Velocity (platform 2) the container holding it.
final class IntegrationHook {
   private final PluginHooks plugin;

   IntegrationHook(@NotNull PluginHooks plugin) {
      this.plugin = plugin;
   }

   public final void attach(@NotNull Object found) {
      Object instance = this.plugin.getStatus() == 2 ? ((PluginContainer) found).getInstance().orElse(null) : found;
      new BanProviderImpl(this.plugin).register(instance);
   }
}
