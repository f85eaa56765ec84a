package welsara;

import org.yaml.snakeyaml.representer.Representer;

/**
 * Writes a config section as the plain map of its values.
 */
final class ConfigYamlRepresenter extends Representer {
   ConfigYamlRepresenter(YamlThreadLocal owner) {
      super();
      this.representers.put(ConfigSection2.class, new ConfigSectionRepresenter(this));
   }
}
