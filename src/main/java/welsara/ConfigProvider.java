/*
 * A registry of format handlers keyed by their class, filled once in the static block with a
 * YamlProvider. forType returns null for any class that was not registered.
 */
package welsara;

import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes config sections in one file format.
 */
abstract class ConfigProvider {
   /**
    * A plain HashMap that is written only during class initialization.
    */
   private static final Map<Class<? extends ConfigProvider>, ConfigProvider> providers = new HashMap<>();

   static {
      providers.put(YamlProvider.class, new YamlProvider());
   }

   public static ConfigProvider forType(Class<? extends ConfigProvider> type) {
      return providers.get(type);
   }

   public abstract void save(ConfigTree config, Writer writer);

   public abstract ConfigTree load(Reader reader);

   public abstract ConfigTree load(String text);
}
