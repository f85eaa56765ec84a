/*
 * Static adapters over commons-compress TarUtils that parse a sparse entry, wrapped in
 * SparseEntry, or a boolean from bytes at an offset.
 */
package welsara;

import org.apache.commons.compress.archivers.tar.TarUtils;

final class ByteReader {
   private ByteReader() {
   }

   static SparseEntry readEntry(byte[] bytes, int offset) {
      return new SparseEntry(TarUtils.parseSparse(bytes, offset));
   }

   static boolean readBoolean(byte[] bytes, int offset) {
      return TarUtils.parseBoolean(bytes, offset);
   }
}
