package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Receives the events that servers exchange through the shared database; false stops the delivery. */
interface EventCallback {
   boolean onEvent(@Nullable LockHandle handle, @NotNull EventType eventType, @Nullable String payload);
}
