package welsara;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

// Lazily looks up the database component for a plug-in component.
final class DatabaseSupplier implements Function0 {
   private final PluginComponent owner;

   DatabaseSupplier(@NotNull PluginComponent owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return this.owner.plugin.getModule(DatabaseManager.class);
   }
}
