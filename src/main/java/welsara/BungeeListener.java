/*
 * Marks a component as both Tagged and a BungeeCord Listener, so BungeePlugin.registerListeners
 * can cast each Tagged to Listener.
 */
package welsara;

import net.md_5.bungee.api.plugin.Listener;

@ModuleInfo(
   id = 1
)
interface BungeeListener extends Tagged, Listener {
}
