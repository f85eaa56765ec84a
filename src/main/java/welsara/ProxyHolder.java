/*
 * Static holder for an enabled flag, true by default, and a lookup of the BungeeCord ProxyServer
 * for a plugin. getProxy converts the PluginHooks through BungeePlugins.instance and fails if the
 * proxy it gets back is null.
 */
package welsara;

import kotlin.jvm.internal.Intrinsics;
import net.md_5.bungee.api.ProxyServer;

import org.jetbrains.annotations.NotNull;

final class ProxyHolder {
   private static boolean enabled;
   private static String[] strings;
   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("",
              181911076)};
   }

   public static final void setEnabled(boolean enabled) {
      ProxyHolder.enabled = enabled;
   }

   public static final boolean isEnabled() {
      return enabled;
   }

   @NotNull
   public static final ProxyServer getProxy(@NotNull PluginHooks plugin) {
      ProxyServer proxy = BungeePlugins.instance.toBungeePlugin(plugin).getProxy();
      Intrinsics.checkNotNullExpressionValue(proxy, strings[0]);
      return proxy;
   }

   static {
      initStrings();
      enabled = true;
   }
}
