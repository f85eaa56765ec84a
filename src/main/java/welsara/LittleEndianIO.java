/*
 * Thin wrappers over Commons Compress ByteUtils: they read length bytes at an offset as a
 * little-endian long, or write a long back in that order.
 */
package welsara;

import org.apache.commons.compress.utils.ByteUtils;

final class LittleEndianIO {
   private LittleEndianIO() {
   }

   static long readLittleEndian(byte[] bytes, int offset, int length) {
      return ByteUtils.fromLittleEndian(bytes, offset, length);
   }

   /**
    * Makes the same call as readLittleEndian.
    */
   static long readLong(byte[] bytes, int offset, int length) {
      return ByteUtils.fromLittleEndian(bytes, offset, length);
   }

   static void writeLong(byte[] bytes, long value, int offset, int length) {
      ByteUtils.toLittleEndian(bytes, value, offset, length);
   }
}
