/*
 * Reads path-keyed configuration by mapping the SettingsStore accessors onto a few abstract
 * lookups: getSection, exists, isTrue, getString, getStringList and get. Most default methods
 * forward one-to-one to one of these, while getList alone adds its own handling.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

interface Resolver extends SettingsStore {
   @Nullable
   default Resolver resolve(String str) {
      return this.getSection(str);
   }

   @Nullable
   Resolver getSection(String path);

   boolean exists(String path);

   boolean isTrue(String path);

   String getString(String path);

   List<String> getStringList(String path);

   Object get(String path);

   default Object getValue(String path) {
      return this.get(path);
   }

   default String getStringOrNull(String path) {
      return this.getString(path);
   }

   default boolean getBooleanValue(String path) {
      return this.isTrue(path);
   }

   default ResourceWriter setValue(String path, Object value) {
      return this.set(path, value);
   }

   @Override
   default Object getObject(String path) {
      return this.get(path);
   }

   /**
    * isSet forwards to contains, not to exists, so the two can differ depending on the
    * implementation.
    */
   @Override
   default boolean isSet(String path) {
      return this.contains(path);
   }

   /**
    * Any value that is not a List, including a null from a missing path, yields a new empty
    * ArrayList, so callers never get null here.
    */
   @Override
   default List getList(String path) {
      Object value = this.get(path);
      return value instanceof List ? (List) value : new ArrayList();
   }

   @Override
   default boolean getBoolean(String path) {
      return this.isTrue(path);
   }

   @Override
   default String getRawString(String path) {
      return this.getString(path);
   }
}
