/*
 * Base for PKWare zip extra-field headers keyed by a ZipShort id. requireLength rethrows the
 * library's checked ZipException unchecked.
 */
package welsara;

import java.util.zip.ZipException;
import org.apache.commons.compress.archivers.zip.PKWareExtraHeader;

abstract class DataHeader extends PKWareExtraHeader {
   DataHeader(ZipShort headerId) {
      super(headerId.unwrap());
   }

   abstract void parseData(byte[] data, int offset, int length);

   final void requireLength(int minimum, int length) {
      try {
         this.assertMinimalLength(minimum, length);
      } catch (ZipException e) {
         throw sneakyThrow(e);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast a no-op, so the original exception escapes undeclared.
      throw (T) thrown;
   }
}
