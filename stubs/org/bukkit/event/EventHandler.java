// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
   EventPriority priority() default EventPriority.NORMAL;

   boolean ignoreCancelled() default false;
}
