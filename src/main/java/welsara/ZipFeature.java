/*
 * Pins the two Commons Compress unsupported-feature kinds used here, encryption and compression
 * method, as constants; the private constructor keeps them the only instances, and toString passes
 * on the wrapped feature's text.
 */
package welsara;

final class ZipFeature {
   static final ZipFeature ENCRYPTION = new ZipFeature(org.apache.commons.compress.archivers.zip.UnsupportedZipFeatureException.Feature.ENCRYPTION);
   static final ZipFeature METHOD = new ZipFeature(org.apache.commons.compress.archivers.zip.UnsupportedZipFeatureException.Feature.METHOD);
   private final org.apache.commons.compress.archivers.zip.UnsupportedZipFeatureException.Feature feature;

   private ZipFeature(org.apache.commons.compress.archivers.zip.UnsupportedZipFeatureException.Feature feature) {
      this.feature = feature;
   }

   @Override
   public String toString() {
      return this.feature.toString();
   }
}
