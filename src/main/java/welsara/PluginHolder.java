/*
 * Holds the running platform object and an enabled flag in volatile fields, so a value written on
 * one thread is seen by readers on others. register, refresh and setEnabled also push the new
 * value on to ServiceLocator.
 */
package welsara;

import org.jetbrains.annotations.Nullable;

/**
 * The global holder of the running platform object (ServiceLocator.defaultHolder, ServiceRegistry.registry).
 */
final class PluginHolder {
   @Nullable
   private volatile PluginHooks plugin;
   private volatile boolean enabled;

   public PluginHolder(@Nullable PluginHooks plugin) {
      this.plugin = plugin;
   }

   public final PluginHooks getPlugin() {
      // The field is read once into a local, so the null test and the return see the same value
      // even if register runs in between.
      PluginHooks plugin = this.plugin;
      if (plugin == null) {
         throw new IllegalStateException();
      }
      return plugin;
   }

   public final boolean isAvailable() {
      return this.plugin != null;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      ServiceLocator.setEnabled(enabled);
   }

   public final void register(@Nullable PluginHooks plugin) {
      this.plugin = plugin;
      ServiceLocator.setPlugin(plugin);
   }

   public final void refresh(@Nullable PluginHooks plugin) {
      this.register(plugin);
   }
}
