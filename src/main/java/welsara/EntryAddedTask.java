/*
 * When run, passes one entry to each listener in a collection, one listener at a time, through
 * EventDispatcher.notifyEntryAdded, in the collection's own iteration order.
 */
package welsara;

import java.util.Collection;

import welsara.api.Entry;
import welsara.api.Events;

import org.jetbrains.annotations.NotNull;

/**
 * Hands an entry-added event to every registered API listener (see {@link EventDispatcher#dispatchAdded}).
 */
final class EntryAddedTask implements Runnable {
   private final Collection listeners;
   private final Entry entry;

   EntryAddedTask(@NotNull Collection listeners, @NotNull Entry entry) {
      this.listeners = listeners;
      this.entry = entry;
   }

   @Override
   public void run() {
      // Each element is cast to Events.Listener, so an element of another type throws
      // ClassCastException and the remaining listeners are not reached.
      for (Object listener : this.listeners) {
         EventDispatcher.INSTANCE.notifyEntryAdded((Events.Listener)listener, this.entry);
      }
   }
}
