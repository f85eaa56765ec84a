package welsara;

/**
 * Global registration of the running platform object (PluginBootstrap.enable).
 */
final class ServiceRegistry {
   protected static final PluginHolder registry = ServiceLocator.defaultHolder;

   private ServiceRegistry() {
   }
}
