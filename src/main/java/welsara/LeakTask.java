package welsara;

import java.util.concurrent.ScheduledFuture;

import org.jetbrains.annotations.Nullable;

// The leak report of a checked-out connection (ProxyLeakTask): scheduled when the connection is taken out
// of the pool and cancelled when it is closed.
final class LeakTask {
   @Nullable
   private final ScheduledFuture<?> future;

   LeakTask(@Nullable ScheduledFuture<?> future) {
      this.future = future;
   }

   final void cancel() {
      if (this.future != null) {
         this.future.cancel(false);
      }
   }
}
