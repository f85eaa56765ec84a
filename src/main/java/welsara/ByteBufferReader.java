/*
 * Reads little-endian ints, shorts and longs from byte arrays and validates a dump-format header
 * block: the word at offset 24 must equal NFS_MAGIC and the stored checksum at offset 28 must
 * match computeChecksum.
 */
package welsara;

import java.util.Arrays;

import org.apache.commons.compress.archivers.dump.DumpArchiveConstants;

final class ByteBufferReader {
   public static final int readInt(byte[] bytes, int offset) {
      return (int)LittleEndianIO.readLittleEndian(bytes, offset, 4);
   }

   public static final boolean isValidHeader(byte[] bytes) {
      if (readInt(bytes, 24) != DumpArchiveConstants.NFS_MAGIC) {
         return false;
      } else {
         int storedChecksum = readInt(bytes, 28);
         return storedChecksum == computeChecksum(bytes);
      }
   }

   static final String decodeString(ByteDecoder decoder, byte[] bytes, int offset, int length) {
      byte[] decodedBytes = Arrays.copyOfRange(bytes, offset, offset + length);
      return decoder.decode(decodedBytes);
   }

   // Sums the first 256 words, leaving out the checksum stored at offset 28
   public static final int computeChecksum(byte[] bytes) {
      var sum = 0;

      // Reads bytes 0 through 1023, so the array must hold at least 1024 bytes; the int sum wraps
      // on overflow.
      for(int index = 0; index < 256; ++index) {
         int word = readInt(bytes, index * 4);
         sum += word;
      }

      int storedChecksum = readInt(bytes, 28);
      sum -= storedChecksum;
      // A header passes exactly when all 256 words, the stored one included, sum to CHECKSUM
      // modulo 2^32, because stored == CHECKSUM - (total - stored).
      return DumpArchiveConstants.CHECKSUM - sum;
   }

   public static final long readLong(byte[] bytes, int offset) {
      return LittleEndianIO.readLittleEndian(bytes, offset, 8);
   }

   public static final int readShort(byte[] bytes, int offset) {
      return (int)LittleEndianIO.readLittleEndian(bytes, offset, 2);
   }
}
