package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * Online-player source of a proxy (BungeeCord: {@link ProxyPlayerSource}).
 */
abstract class ModuleHandler extends Adapter {
   public abstract void onEnable();

   @Override
   public void enable() {
      this.onEnable();
   }

   public ModuleHandler(@NotNull PluginHooks plugin) {
      super(plugin);
   }
}
