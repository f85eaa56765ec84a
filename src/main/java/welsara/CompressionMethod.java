/*
 * Wraps a commons-compress ZipMethod and exposes its numeric code and name. Four methods are kept
 * as constants.
 */
package welsara;

import org.apache.commons.compress.archivers.zip.ZipMethod;

final class CompressionMethod {
   static final CompressionMethod UNSHRINKING = new CompressionMethod(ZipMethod.UNSHRINKING);
   static final CompressionMethod IMPLODING = new CompressionMethod(ZipMethod.IMPLODING);
   static final CompressionMethod ENHANCED_DEFLATED = new CompressionMethod(ZipMethod.ENHANCED_DEFLATED);
   static final CompressionMethod BZIP2 = new CompressionMethod(ZipMethod.BZIP2);
   private final ZipMethod method;

   private CompressionMethod(ZipMethod method) {
      this.method = method;
   }

   static CompressionMethod byCode(int code) {
      ZipMethod method = ZipMethod.getMethodByCode(code);
      // Returns null for a code the library doesn't know. A known code gets a new wrapper on each
      // call, so identity comparison with the constants fails; compare getCode() values instead.
      return method == null ? null : new CompressionMethod(method);
   }

   int getCode() {
      return this.method.getCode();
   }

   String name() {
      return this.method.name();
   }
}
