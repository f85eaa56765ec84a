/*
 * Component with priority 2 that reports itself available only while the plugin status is 2.
 * Enabling it first enables the bootstrap module and then registers one
 * VelocityServerConnectListener built around the plugin. reload shuts down the whole plugin, and
 * disable runs enable.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

@Priority(
   value = 2
)
final class SqliteModule extends PluginComponent {
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public void enable() {
      ((PluginBootstrap)this.plugin.getModule(PluginBootstrap.class)).enable();
      PluginHooks owner = this.plugin;
      // The hooks array holds exactly one listener, and it is passed in a single registerHooks
      // call.
      Tagged[] hooks = new Tagged[1];
      PluginHooks hookPlugin = this.plugin;
      Checks.checkNotNullValue(hookPlugin, strings[1]);
      hooks[0] = new VelocityServerConnectListener(hookPlugin);
      owner.registerHooks(hooks);
   }

   public SqliteModule(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 800656880), StringDecoder.decode("", 2079725861)};
   }

   @Override
   public void reload() {
      this.plugin.shutdown();
   }

   @Override
   public void disable() {
      this.enable();
   }

   @Override
   public boolean isAvailable() {
      PluginHooks owner = this.plugin;
      Checks.checkNotNullValue(owner, strings[0]);
      // Availability depends only on the plugin status, which distinguishes this module from the
      // priority-1 one.
      return owner.getStatus() == 2;
   }
}
