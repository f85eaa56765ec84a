package welsara;

import kotlin.jvm.functions.Function0;

// Looks up the country of an address once, when GeoIpLookup.matchCountry first needs it.
final class ValueSupplier implements Function0 {
   private final GeoIpLookup lookup;
   private final String ip;

   ValueSupplier(GeoIpLookup lookup, String ip) {
      this.lookup = lookup;
      this.ip = ip;
   }

   @Override
   public Object invoke() {
      return this.lookup.lookupCountry(this.ip);
   }
}
