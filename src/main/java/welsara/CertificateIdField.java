/*
 * Parses a four-byte extra field with header id 22 into a record count and a hash-algorithm code.
 */
package welsara;

final class CertificateIdField extends DataHeader {
   private int recordCount;
   private CodeType hashAlgorithm;

   @Override
   public void parseData(byte[] data, int offset, int length) {
      this.requireLength(4, length);
      this.recordCount = ZipShort.getValue(data, offset);
      // Bytes two and three, read after the count.
      this.hashAlgorithm = CodeType.fromCode(ZipShort.getValue(data, offset + 2));
   }

   public CertificateIdField() {
      super(new ZipShort(22));
   }
}
