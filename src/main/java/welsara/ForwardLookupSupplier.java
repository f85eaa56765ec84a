package welsara;

final class ForwardLookupSupplier extends AbstractSupplier implements Supplier2 {
   protected final PluginBootstrap source;
   protected final String key;

   ForwardLookupSupplier(PluginBootstrap source, String key) {
      this.source = source;
      this.key = key;
      super(0);
   }

   @Override
   public final Object get() {
      return this.source.lookup(this.key);
   }
}
