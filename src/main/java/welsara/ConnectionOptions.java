package welsara;

import java.util.concurrent.ScheduledFuture;

import org.jetbrains.annotations.Nullable;

// The leak report of a checked-out connection (ProxyLeakTask): scheduled when the connection is taken out
// of the pool and cancelled when it is closed.
final class ConnectionOptions {
   @Nullable
   private final ScheduledFuture<?> future;

   ConnectionOptions(@Nullable ScheduledFuture<?> future) {
      this.future = future;
   }

   final void cancel() {
      if (this.future != null) {
         this.future.cancel(false);
      }
   }
}
