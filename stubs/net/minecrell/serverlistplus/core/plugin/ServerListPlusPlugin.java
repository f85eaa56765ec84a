// Stand-in for the ServerListPlus API: only what welsara calls.
package net.minecrell.serverlistplus.core.plugin;

import net.minecrell.serverlistplus.core.ServerListPlusCore;

/** The ServerListPlus plug-in on any host: gives access to its core. */
public interface ServerListPlusPlugin {
    ServerListPlusCore getCore();
}
