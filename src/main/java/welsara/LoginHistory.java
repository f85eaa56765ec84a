package welsara;

import org.jetbrains.annotations.NotNull;

// Records each login (name, UUID, address) through the entry queue
final class LoginHistory {
   @NotNull
   private final PluginHooks plugin;

   LoginHistory(@NotNull PluginHooks plugin) {
      this.plugin = plugin;
   }

   final void record(@NotNull String name, @NotNull String uuid, @NotNull String address) {
      new InsertEntryTask(this.plugin, name, uuid, address).run();
   }
}
