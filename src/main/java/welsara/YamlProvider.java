package welsara;

import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The YAML config format; each thread keeps its own parser.
 */
final class YamlProvider extends ConfigProvider {
   private final YamlThreadLocal yaml = new YamlThreadLocal(this);

   YamlProvider() {
      super();
   }

   @Override
   public void save(ConfigSection2 config, Writer writer) {
      ((Yaml) this.yaml.get()).dump(config.values, writer);
   }

   @Override
   public ConfigSection2 load(Reader reader) {
      return section(((Yaml) this.yaml.get()).loadAs(reader, LinkedHashMap.class));
   }

   @Override
   public ConfigSection2 load(String text) {
      return section(((Yaml) this.yaml.get()).loadAs(text, LinkedHashMap.class));
   }

   private static ConfigSection2 section(Map values) {
      return values == null ? new ConfigSection2() : new ConfigSection2(values, null);
   }
}
