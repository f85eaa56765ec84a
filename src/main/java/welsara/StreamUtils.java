/*
 * Stream helpers: copy moves bytes from an input to an output in buffered chunks, and readBytes
 * drains an input into a byte array through copy with the default buffer size. Neither method
 * closes its streams.
 */
package welsara;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ConstantsKt;
import org.jetbrains.annotations.NotNull;

final class StreamUtils {
   public static final long copy(@NotNull InputStream input, @NotNull OutputStream out, int bufferSize) throws IOException {
      Checks.checkNotNullParameter(input, StringDecoder.decode("", 1450980278));
      Checks.checkNotNullParameter(out, StringDecoder.decode("", 1934112642));
      long bytesCopied = 0L;
      byte[] buffer = new byte[bufferSize];

      // Loops until read returns -1, adding each chunk to the total; e.g. reads of 8192 and 1808
      // bytes followed by -1 return 10000.
      for(int bytes = input.read(buffer); bytes >= 0; bytes = input.read(buffer)) {
         out.write(buffer, 0, bytes);
         bytesCopied += bytes;
      }

      return bytesCopied;
   }

   // Bit 2 of the mask selects the default buffer size.
   public static long copy$default(InputStream input, OutputStream out, int bufferSize, int mask, Object unused) throws IOException {
      if ((mask & 2) != 0) {
         bufferSize = ConstantsKt.DEFAULT_BUFFER_SIZE;
      }

      return copy(input, out, bufferSize);
   }

   public static final byte[] readBytes(@NotNull InputStream input) throws IOException {
      Checks.checkNotNullParameter(input, StringDecoder.decode("", 1273301850));
      int available = input.available();
      // available() is only an estimate; the presized buffer still grows as needed, so the result
      // holds the whole stream.
      ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(ConstantsKt.DEFAULT_BUFFER_SIZE, available));
      // Mask 2 replaces the passed 0 with the default buffer size.
      copy$default(input, buffer, 0, 2, null);
      byte[] bytes = buffer.toByteArray();
      Checks.checkNotNullExpressionValue(bytes, StringDecoder.decode("", 875424711));
      return bytes;
   }
}
