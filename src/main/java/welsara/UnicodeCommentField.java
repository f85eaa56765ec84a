package welsara;

final class UnicodeCommentField extends AbstractExtraField {
   protected static final NumericId packetId = new NumericId(25461);

   @Override
   public NumericId getPacketId() {
      return packetId;
   }

   public UnicodeCommentField() {
   }
}
