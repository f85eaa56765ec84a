package welsara;

import org.jetbrains.annotations.Nullable;

// An error that DatabaseManager.handleException does not log while the core's start options are silent (Errors.get, Message.get).
class SilentException extends RuntimeException {
   SilentException(@Nullable String message) {
      super(message);
   }

   SilentException(@Nullable String message, @Nullable Throwable cause) {
      super(message, cause);
   }
}
