package welsara;

import java.sql.Connection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The session handed out while the database cannot be used; callers check isUnavailable().
class FallbackSession extends DatabaseConnection {
   FallbackSession(@NotNull PluginHooks plugin, @Nullable Connection connection) {
      super(plugin, connection);
   }

   @Override
   public boolean isUnavailable() {
      return true;
   }
}
