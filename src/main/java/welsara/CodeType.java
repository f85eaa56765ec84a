/*
 * Wraps the commons-compress PKWare hash algorithm for a numeric code. fromCode returns null
 * instead of an instance when the library knows no algorithm for that code.
 */
package welsara;

import org.apache.commons.compress.archivers.zip.PKWareExtraHeader;

final class CodeType {
   private final PKWareExtraHeader.HashAlgorithm algorithm;

   private CodeType(PKWareExtraHeader.HashAlgorithm algorithm) {
      this.algorithm = algorithm;
   }

   static CodeType fromCode(int code) {
      PKWareExtraHeader.HashAlgorithm algorithm = PKWareExtraHeader.HashAlgorithm.getAlgorithmByCode(code);
      return algorithm == null ? null : new CodeType(algorithm);
   }
}
