package welsara;

import org.jetbrains.annotations.NotNull;

// Registered with CounterFlushTask; receives each entry the flush reads back.
interface CounterListener {
   void accept(@NotNull Object entry);
}
