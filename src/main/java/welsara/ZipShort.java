/*
 * Wraps a Commons Compress ZipShort, the two-byte little-endian zip value; getValue reads one from
 * bytes at offset, and unwrap hands back the library object.
 */
package welsara;

final class ZipShort implements BlockState {
   private final org.apache.commons.compress.archivers.zip.ZipShort value;

   ZipShort(int value) {
      this.value = new org.apache.commons.compress.archivers.zip.ZipShort(value);
   }

   static int getValue(byte[] bytes, int offset) {
      return org.apache.commons.compress.archivers.zip.ZipShort.getValue(bytes, offset);
   }

   org.apache.commons.compress.archivers.zip.ZipShort unwrap() {
      return this.value;
   }
}
