package welsara;

import org.yaml.snakeyaml.representer.Representer;

/**
 * Writes a config section as the plain map of its values.
 */
final class ConfigYamlRepresenter extends Representer {
   protected final YamlThreadLocal owner;

   ConfigYamlRepresenter(YamlThreadLocal owner) {
      super();
      this.owner = owner;
      this.representers.put(ConfigSection2.class, new ConfigSectionRepresenter(this));
   }
}
