package welsara;

import org.jetbrains.annotations.Nullable;

// An error that Database2.handleException does not log while errors are muted.
class SilentException extends RuntimeException {
   SilentException(@Nullable String message) {
      super(message);
   }

   SilentException(@Nullable String message, @Nullable Throwable cause) {
      super(message, cause);
   }
}
