package welsara;

import org.bukkit.event.Listener;

/** Base of the plug-in's Bukkit event listeners. */
interface EventListener extends Tagged, Listener {
}
