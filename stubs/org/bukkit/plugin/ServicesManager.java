// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One provider per service class; the last registration wins. */
public final class ServicesManager {
   private final Map<Class<?>, RegisteredServiceProvider<?>> providers = new ConcurrentHashMap<>();

   public <T> void register(Class<T> service, T provider, Plugin plugin) {
      this.providers.put(service, new RegisteredServiceProvider<>(service, provider, plugin));
   }

   public void unregisterAll(Plugin plugin) {
      this.providers.values().removeIf(p -> p.getPlugin() == plugin);
   }

   @SuppressWarnings("unchecked")
   public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
      return (RegisteredServiceProvider<T>)this.providers.get(service);
   }

   public <T> T load(Class<T> service) {
      RegisteredServiceProvider<T> registration = this.getRegistration(service);
      return registration == null ? null : registration.getProvider();
   }
}
