package welsara;

import org.yaml.snakeyaml.representer.Representer;

/**
 * Writes a config section as the plain map of its values.
 */
final class ConfigYamlRepresenter extends Representer {
   ConfigYamlRepresenter(YamlThreadLocal owner) {
      super();
      this.representers.put(ConfigTree.class, new ConfigSectionRepresenter(this));
   }
}
