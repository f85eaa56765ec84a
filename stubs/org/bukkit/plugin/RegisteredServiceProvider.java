// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.plugin;

public final class RegisteredServiceProvider<T> {
   private final Class<T> service;
   private final Plugin plugin;
   private final T provider;

   public RegisteredServiceProvider(Class<T> service, T provider, Plugin plugin) {
      this.service = service;
      this.plugin = plugin;
      this.provider = provider;
   }

   public Class<T> getService() {
      return this.service;
   }

   public Plugin getPlugin() {
      return this.plugin;
   }

   public T getProvider() {
      return this.provider;
   }
}
