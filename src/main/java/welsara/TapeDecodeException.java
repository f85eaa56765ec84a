/*
 * Signals that a tape segment failed to decode, with a fixed message.
 */
package welsara;

public final class TapeDecodeException extends CodecException {

   public TapeDecodeException() {
      super("there was an error decoding a tape segment");
   }

   private static final long serialVersionUID = 1L;
}
