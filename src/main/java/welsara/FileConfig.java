package welsara;

/**
 * A config file read through the host's own config API; its sections are ConfigSections.
 */
abstract class FileConfig extends ResourceWriter {
   FileConfig(PluginHooks plugin) {
      super(plugin);
   }
}
