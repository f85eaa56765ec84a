package welsara;

// Companion object of BatchFlushTask; it has no members of its own.
final class LogSink {
   private LogSink() {
   }

   public LogSink(AuxiliaryKey marker) {
      this();
   }
}
