/*
 * Fetches the Settings module from the container's plugin on each invoke, so every call performs a
 * fresh module lookup.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ServiceSupplier extends AbstractSupplier implements Function0 {
   protected final PluginComponent container;

   @Override
   public Object invoke() {
      return this.getService();
   }

   public final Settings getService() {
      return (Settings)this.container.plugin.getModule(Settings.class);
   }

   ServiceSupplier(PluginComponent context) {
      super(0);
      this.container = context;
   }
}
