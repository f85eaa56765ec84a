package welsara;

/**
 * The command registry of a proxy platform (Velocity's {@link CommandRegistrar} extends it).
 */
abstract class Storage extends HandlerRegistry {
   public Storage(PluginHooks plugin) {
      super(plugin);
   }
}
