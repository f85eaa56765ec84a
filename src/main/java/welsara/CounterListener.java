package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Registered with CounterFlushTask; receives each event the flush reads back, with the server that wrote it
// (null when unknown); false stops the delivery.
interface CounterListener {
   boolean onEvent(@Nullable ServerEntry handle, @NotNull EventType eventType, @Nullable String payload);
}
