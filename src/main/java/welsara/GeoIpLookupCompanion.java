/*
 * Empty holder whose private constructor is reached only through the marker-taking one.
 */
package welsara;

final class GeoIpLookupCompanion {

   private GeoIpLookupCompanion() {}

   public GeoIpLookupCompanion(AuxiliaryKey marker) {
      this();
   }
}
