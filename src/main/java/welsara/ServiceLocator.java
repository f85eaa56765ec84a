/*
 * Holds process-wide plugin state in static fields: an enabled flag and a plugin reference, both
 * changed only through static setters, plus a holder created at class load. INSTANCE and instance
 * are the same object.
 */
package welsara;

final class ServiceLocator {
   private static boolean enabled;
   protected static PluginHooks plugin;
   protected static final PluginHolder defaultHolder;
   public static final ServiceLocator INSTANCE = new ServiceLocator();
   public static final ServiceLocator instance = INSTANCE;

   /**
    * Reads from the default holder, not from the field set by setPlugin, so the two can differ.
    */
   public final PluginHooks getProvider() {
      return defaultHolder.getPlugin();
   }

   public static final boolean isEnabled() {
      return enabled;
   }

   public static final PluginHooks getPlugin() {
      return plugin;
   }

   public static final void setEnabled(boolean value) {
      enabled = value;
   }

   public static final void setPlugin(PluginHooks value) {
      plugin = value;
   }

   static {
      defaultHolder = new PluginHolder(null);
   }
}
