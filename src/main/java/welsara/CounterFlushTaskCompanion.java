package welsara;

// Companion object of CounterFlushTask; it has no members of its own.
final class CounterFlushTaskCompanion {
   private CounterFlushTaskCompanion() {
   }

   public CounterFlushTaskCompanion(AuxiliaryKey marker) {
      this();
   }
}
