package welsara;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/** Checksum of a command's licence parts for the running plug-in (PunishCommand's licence check). */
final class StringChecksum {
   private final PluginHooks plugin;
   private final String[] parts;

   public StringChecksum(@NotNull PluginHooks plugin, @NotNull String... parts) {
      Intrinsics.checkNotNullParameter(plugin, "plugin");
      Intrinsics.checkNotNullParameter(parts, "parts");
      this.plugin = plugin;
      this.parts = parts;
   }

   /** Hash of the plug-in's name followed by the parts, in order. */
   public final int compute() {
      int hash = this.plugin.getName().hashCode();
      for (String part : this.parts) {
         hash = 31 * hash + part.hashCode();
      }
      return hash;
   }
}
