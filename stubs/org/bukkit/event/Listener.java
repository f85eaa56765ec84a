// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.event;

public interface Listener {
}
