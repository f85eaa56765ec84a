/*
 * Defers a name lookup: each invoke asks the bound PluginBootstrap to look up the stored key, so
 * the result reflects state at call time.
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class ForwardLookupSupplier extends AbstractSupplier implements Function0 {
   protected final PluginBootstrap source;
   protected final String key;

   ForwardLookupSupplier(PluginBootstrap source, String key) {
      super(0);
      this.source = source;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      return this.source.lookupName(this.key);
   }
}
