package welsara;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

// Lazily looks up the plug-in core for a database component.
final class CoreSupplier implements Function0 {
   private final DatabaseManager database;

   CoreSupplier(@NotNull DatabaseManager database) {
      this.database = database;
   }

   @Override
   public Object invoke() {
      return this.database.plugin.getModule(PluginBootstrap.class);
   }
}
