/*
 * Decodes byte arrays into strings through a commons-compress ZipEncoding, rethrowing its checked
 * IOException as UncheckedIOException.
 */
package welsara;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.commons.compress.archivers.zip.ZipEncoding;

final class ByteDecoder {
   private final ZipEncoding encoding;

   ByteDecoder(ZipEncoding encoding) {
      this.encoding = encoding;
   }

   String decode(byte[] bytes) {
      try {
         return this.encoding.decode(bytes);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
