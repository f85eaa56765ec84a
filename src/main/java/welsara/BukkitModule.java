package welsara;

import org.jetbrains.annotations.NotNull;

/** Bukkit: registers the login, join and command listeners, as MySqlModule and SqliteModule register theirs on the proxies. */
@Priority(
   value = 0
)
final class BukkitModule extends PluginComponent {
   @Override
   public void enable() {
      ((PluginBootstrap)this.plugin.getModule(PluginBootstrap.class)).enable();
      this.plugin.registerHooks(new Tagged[]{new PreLoginListener(this.plugin), new PlayerJoinListener(this.plugin), new CommandPreprocessListener(this.plugin)});
   }

   @Override
   public void reload() {
      this.plugin.shutdown();
   }

   @Override
   public void disable() {
      this.enable();
   }

   public BukkitModule(@NotNull PluginHooks plugin) {
      super(plugin);
   }
}
