package welsara;

import org.apache.commons.compress.archivers.tar.TarUtils;

final class ByteReader {
   private ByteReader() {
   }

   static EntryData readEntry(byte[] bytes, int offset) {
      return new EntryData(TarUtils.parseSparse(bytes, offset));
   }

   static boolean readBoolean(byte[] bytes, int offset) {
      return TarUtils.parseBoolean(bytes, offset);
   }
}
