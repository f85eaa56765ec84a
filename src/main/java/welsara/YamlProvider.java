/*
 * Reads YAML text into a ConfigTree backed by an insertion-ordered LinkedHashMap and writes a
 * tree's values back out, each call using the Yaml instance that yaml.get() returns.
 */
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
   public void save(ConfigTree config, Writer writer) {
      ((Yaml) this.yaml.get()).dump(config.values, writer);
   }

   @Override
   public ConfigTree load(Reader reader) {
      return section(((Yaml) this.yaml.get()).loadAs(reader, LinkedHashMap.class));
   }

   @Override
   public ConfigTree load(String text) {
      return section(((Yaml) this.yaml.get()).loadAs(text, LinkedHashMap.class));
   }

   /**
    * Empty input makes loadAs return null; that case becomes a fresh empty tree, so loads never
    * return null.
    */
   private static ConfigTree section(Map values) {
      return values == null ? new ConfigTree() : new ConfigTree(values, null);
   }
}
