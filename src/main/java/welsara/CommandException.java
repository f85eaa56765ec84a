package welsara;

// Ends a command; the reason is what the sender is told.
final class CommandException extends RuntimeException {
   private final Object reason;

   CommandException(Object reason) {
      super(String.valueOf(reason));
      this.reason = reason;
   }

   public Object getReason() {
      return this.reason;
   }
}
