// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

/** One list of every registered handler method (Bukkit keeps one per event class). */
public final class HandlerList {
   private static final List<Registered> handlers = new CopyOnWriteArrayList<>();

   private HandlerList() {
   }

   public static void register(Listener listener, Method method, EventHandler handler, Plugin plugin) {
      method.setAccessible(true);
      handlers.add(new Registered(listener, method, handler, plugin));
   }

   public static void unregisterAll(Listener listener) {
      handlers.removeIf(h -> h.listener == listener);
   }

   public static void unregisterAll(Plugin plugin) {
      handlers.removeIf(h -> h.plugin == plugin);
   }

   /** Runs the handlers whose parameter takes this event, by priority. */
   public static void call(Event event) {
      List<Registered> matching = new ArrayList<>();
      for (Registered h : handlers) {
         if (h.method.getParameterTypes()[0].isInstance(event)) {
            matching.add(h);
         }
      }
      matching.sort(Comparator.comparing(h -> h.handler.priority()));
      for (Registered h : matching) {
         if (h.handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable)event).isCancelled()) {
            continue;
         }
         if (h.plugin != null && !h.plugin.isEnabled()) {
            continue;
         }
         try {
            h.method.invoke(h.listener, event);
         } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (h.plugin != null) {
               // Bukkit's message names the plug-in by its full name with version.
               h.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + h.plugin.getName(), cause);
            } else {
               cause.printStackTrace();
            }
         } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   private static final class Registered {
      final Listener listener;
      final Method method;
      final EventHandler handler;
      final Plugin plugin;

      Registered(Listener listener, Method method, EventHandler handler, Plugin plugin) {
         this.listener = listener;
         this.method = method;
         this.handler = handler;
         this.plugin = plugin;
      }
   }
}
