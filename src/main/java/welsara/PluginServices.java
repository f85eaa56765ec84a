/*
 * Lazily builds a Guice injector over the registered platform object and its components.
 * getInjector rebuilds the injector whenever the plugin in ServiceLocator.defaultHolder differs
 * from the one the cached injector was made for. ComponentModule binds PluginHooks to that object
 * and binds each component from getAllModules to itself under its runtime class.
 */
package welsara;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import org.jetbrains.annotations.NotNull;

/**
 * A Guice injector over the running platform's components: getInstance(SomeComponent.class) gives that component.
 */
final class PluginServices {
   @NotNull
   public static final PluginServices INSTANCE = new PluginServices();
   private volatile Injector injector;
   private volatile PluginHooks owner;

   private PluginServices() {
   }

   @NotNull
   public final Injector getInjector() {
      // This throws IllegalStateException while no platform object is registered, so no injector
      // is built before registration.
      PluginHooks plugin = ServiceLocator.defaultHolder.getPlugin();
      Injector injector = this.injector;
      if (injector == null || this.owner != plugin) {
         injector = Guice.createInjector(new ComponentModule(plugin));
         this.injector = injector;
         this.owner = plugin;
      }
      return injector;
   }

   private static final class ComponentModule extends AbstractModule {
      private final PluginHooks plugin;

      ComponentModule(PluginHooks plugin) {
         this.plugin = plugin;
      }

      @Override
      protected void configure() {
         this.bind(PluginHooks.class).toInstance(this.plugin);
         for (PluginComponent component : this.plugin.getAllModules()) {
            // The binding key is the component's exact runtime class, so lookups by a supertype or
            // interface find nothing. Two components of one class would make a duplicate binding,
            // which Guice rejects when the injector is created.
            this.bindComponent(component.getClass(), component);
         }
      }

      @SuppressWarnings("unchecked")
      private <T> void bindComponent(Class<T> type, Object component) {
         this.bind(type).toInstance((T)component);
      }
   }
}
