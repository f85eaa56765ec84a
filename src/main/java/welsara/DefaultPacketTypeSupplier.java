package welsara;

final class DefaultPacketTypeSupplier extends AbstractExtraField {
   protected static final NumericId packetId = new NumericId(25461);

   @Override
   public NumericId getPacketId() {
      return packetId;
   }

   public DefaultPacketTypeSupplier() {
   }
}
