// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event;

public abstract class Event {
   private final boolean async;

   public Event() {
      this(false);
   }

   public Event(boolean isAsync) {
      this.async = isAsync;
   }

   public final boolean isAsynchronous() {
      return this.async;
   }

   public String getEventName() {
      return this.getClass().getSimpleName();
   }
}
