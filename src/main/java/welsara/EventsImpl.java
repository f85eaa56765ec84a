package welsara;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import welsara.api.Events;

import org.jetbrains.annotations.NotNull;

/**
 * The plug-in's own {@link Events}: keeps the API listeners that {@link EventDispatcher} hands events to.
 */
public final class EventsImpl extends Events {
   private final Collection<Events.Listener> listeners = new CopyOnWriteArrayList<>();

   @NotNull
   public final Collection<Events.Listener> getListeners() {
      return this.listeners;
   }
}
