/*
 * Runnable that walks the listener collection captured at construction and hands the one removed
 * entry to each listener through the EventDispatcher singleton. Each element is cast to
 * Events.Listener only when the loop reaches it, so an element of another type fails with
 * ClassCastException at that point.
 */
package welsara;

import java.util.Collection;

import welsara.api.Entry;
import welsara.api.Events;

import org.jetbrains.annotations.NotNull;

/**
 * Hands an entry-removed event to every registered API listener (see {@link EventDispatcher#dispatchRemoved}).
 */
final class EntryRemovedTask implements Runnable {
   private final Collection listeners;
   private final Entry entry;

   EntryRemovedTask(@NotNull Collection listeners, @NotNull Entry entry) {
      this.listeners = listeners;
      this.entry = entry;
   }

   @Override
   public void run() {
      for (Object listener : this.listeners) {
         EventDispatcher.INSTANCE.notifyEntryRemoved((Events.Listener)listener, this.entry);
      }
   }
}
