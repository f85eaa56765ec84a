/*
 * Adapts a Bukkit ConfigurationSection to the Resolver interface so callers can read and write one
 * section of a FileConfig. Reads go straight to Bukkit. Nested lookups wrap child sections in new
 * ConfigSection objects that share the same parent. Writes return that parent, so further calls
 * chain on the whole file. Several methods are aliases that forward to another Resolver method.
 */
package welsara;

import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

final class ConfigSection implements Resolver {
   private final FileConfig parent;
   private final ConfigurationSection section;

   @Override
   public String getStringOrNull(String key) {
      return this.section.getString(key);
   }

   @Override
   public Object getValue(String key) {
      return this.section.get(key);
   }

   @Override
   public boolean getBooleanValue(String key) {
      return this.section.getBoolean(key);
   }

   @Override
   public Resolver resolve(String key) {
      // Returns null, not an empty wrapper, when no child section exists at the key, so callers
      // must check the result.
      ConfigurationSection it = this.section.getConfigurationSection(key);
      return it == null ? null : new ConfigSection(this.parent, it);
   }

   @Override
   public List getStringList(String path) {
      return this.section.getStringList(path);
   }

   @Override
   public boolean getBoolean(String key, boolean def) {
      return this.section.getBoolean(key, def);
   }

   @Override
   public String getString(String key, String def) {
      return this.section.getString(key, def);
   }

   @Override
   public int getInt(String key, int def) {
      return this.section.getInt(key, def);
   }

   @Override
   public long getLong(String key, long def) {
      return this.section.getLong(key, def);
   }

   /**
    * Returns the parent FileConfig rather than this section, so chained calls act on the whole
    * file.
    */
   @Override
   public ResourceWriter setValue(String path, Object value) {
      this.section.set(path, value);
      return this.parent;
   }

   @Override
   public Resolver getSection(String path) {
      return this.resolve(path);
   }

   @Override
   public boolean exists(String path) {
      return this.contains(path);
   }

   /**
    * Tests the value rather than the key, so a path counts as present only when get returns
    * non-null.
    */
   @Override
   public boolean contains(String path) {
      return this.section.get(path) != null;
   }

   @Override
   public boolean isTrue(String path) {
      return this.getBooleanValue(path);
   }

   @Override
   public String getString(String path) {
      return this.getStringOrNull(path);
   }

   @Override
   public Object get(String path) {
      return this.getValue(path);
   }

   @Override
   public ResourceWriter set(String path, Object value) {
      return this.setValue(path, value);
   }

   @Override
   public Collection getKeys(boolean deep) {
      return this.section.getKeys(deep);
   }

   public ConfigSection(FileConfig parent, ConfigurationSection section) {
      this.parent = parent;
      this.section = section;
   }
}
