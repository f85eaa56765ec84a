package welsara;

import org.jetbrains.annotations.NotNull;

// Records each login (name, UUID, address) through the entry queue
final class LoginHistory extends PluginComponent {
   LoginHistory(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   @Override
   public void enable() {
   }

   final void record(@NotNull String name, @NotNull String uuid, @NotNull String address) {
      new InsertEntryTask(this.plugin, name, uuid, address).run();
   }
}
