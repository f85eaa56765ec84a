package welsara;

final class CertificateIdField extends DataHeader {
   private int lastValue;
   private CodeType kind;

   @Override
   public void parseData(byte[] data, int offset, int length) {
      this.requireLength(4, length);
      this.lastValue = ZipShort.getValue(data, offset);
      this.kind = CodeType.fromCode(ZipShort.getValue(data, offset + 2));
   }

   public CertificateIdField() {
      super(new ZipShort(22));
   }
}
