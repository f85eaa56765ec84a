/*
 * Base for SQL conditions that hold the plug-in hooks and an optional text value for subclasses to
 * use.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// A SQL condition: toString() is the fragment, writeTo() binds its values.
abstract class SqlCommand {
   private final PluginHooks plugin;
   private final String value;

   SqlCommand(@NotNull PluginHooks plugin, @Nullable String value) {
      this.plugin = plugin;
      this.value = value;
   }

   @NotNull
   final PluginHooks getPlugin() {
      return this.plugin;
   }

   @Nullable
   final String getValue() {
      return this.value;
   }

   /**
    * If this binds through bind, values land in call order, matching the placeholders only when
    * they are bound in that same order.
    */
   abstract void writeTo(@NotNull StatementWrapper st);
}
