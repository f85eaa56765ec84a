/*
 * Exposes one section of a YAML config tree through the Resolver interface, handing each read
 * straight to the ConfigTree with the caller's path and default. getSection wraps a child in a new
 * resolver that keeps the same parent YamlConfig, so nested sections at any depth return that
 * config from set. set writes into this section's tree and returns the parent as the
 * ResourceWriter, so callers can chain further writes.
 */
package welsara;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A section of a YAML config file; writes go to the file's config.
 */
final class SectionResolver implements Resolver {
   private final YamlConfig parent;
   private final ConfigTree section;

   SectionResolver(YamlConfig parent, ConfigTree section) {
      this.parent = parent;
      this.section = section;
   }

   @Override
   public @Nullable Resolver getSection(String path) {
      ConfigTree child = this.section.getSection(path);
      // Null when the path names no section, rather than an empty resolver.
      return child == null ? null : new SectionResolver(this.parent, child);
   }

   @Override
   public boolean exists(String path) {
      return this.contains(path);
   }

   @Override
   public boolean contains(String path) {
      // Present means getObject returns non-null; exists uses the same test.
      return this.section.getObject(path) != null;
   }

   @Override
   public boolean isTrue(String path) {
      return this.section.isTrue(path);
   }

   @Override
   public boolean getBoolean(String path, boolean def) {
      return this.section.getBoolean(path, def);
   }

   @Override
   public int getInt(String path, int def) {
      return this.section.getInt(path, def);
   }

   @Override
   public long getLong(String path, long def) {
      return this.section.getLong(path, def);
   }

   @Override
   public String getString(String path, String def) {
      return this.section.getString(path, def);
   }

   @Override
   public String getString(String path) {
      return this.section.getStringOrDefault(path);
   }

   @Override
   public List<String> getStringList(String path) {
      return this.section.getStringList(path);
   }

   @Override
   public Object get(String path) {
      return this.section.getObject(path);
   }

   @Override
   public ResourceWriter set(String path, Object value) {
      this.section.setValue(path, value);
      return this.parent;
   }

   @Override
   public Collection getKeys(boolean deep) {
      // The deep flag is ignored; the tree's own getKeys decides which keys are listed.
      return this.section.getKeys();
   }
}
