package welsara;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/** Loads a YAML configuration file for the Velocity plug-in. */
final class VelocityConfigLoader {
   private final VelocityPlugin plugin;

   VelocityConfigLoader(@NotNull VelocityPlugin plugin) {
      this.plugin = plugin;
   }

   @NotNull
   public final ResourceWriter load(@NotNull File file) {
      return new YamlConfig(this.plugin).withFile(file);
   }
}
