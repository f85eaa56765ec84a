/*
 * Component with priority 1 that reports itself available only while the plugin status is 1.
 * Enabling it first enables the bootstrap module and then registers one
 * BungeeServerConnectListener built around the plugin. reload shuts down the whole plugin, and
 * disable runs enable.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

@Priority(
   value = 1
)
final class MySqlModule extends PluginComponent {
   private static String[] strings;

   static {
      initStrings();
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
   public void enable() {
      ((PluginBootstrap)this.plugin.getModule(PluginBootstrap.class)).enable();
      PluginHooks owner = this.plugin;
      // The hooks array holds exactly one listener, and it is passed in a single registerHooks
      // call.
      Tagged[] hooks = new Tagged[1];
      PluginHooks hookPlugin = this.plugin;
      Checks.checkNotNullValue(hookPlugin, strings[1]);
      hooks[0] = new BungeeServerConnectListener(hookPlugin);
      owner.registerHooks(hooks);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -552801502), StringDecoder.decode("", -1864863319)};
   }

   @Override
   public boolean isAvailable() {
      PluginHooks owner = this.plugin;
      Checks.checkNotNullValue(owner, strings[0]);
      return owner.getStatus() == 1;
   }

   public MySqlModule(@NotNull PluginHooks plugin) {
      super(plugin);
   }
}
