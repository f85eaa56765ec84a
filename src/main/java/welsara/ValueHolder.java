/*
 * Holds no state; unwrap fetches the chat packet type's value from ChatPacketListener on each
 * call.
 */
package welsara;

final class ValueHolder {

   public static final Object unwrap(ValueHolder holder) {
      return holder.loadValue();
   }

   private ValueHolder() {
   }

   private final Object loadValue() {
      return ChatPacketListener.getChatPacketType().getValue();
   }

   public ValueHolder(AuxiliaryKey marker) {
      this();
   }
}
