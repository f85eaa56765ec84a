/*
 * Lists the players online on a BungeeCord proxy, wrapping each ProxiedPlayer as a Sender via the
 * hooks; @Priority(1) lets ClassScanner.newInstances build it only when the hooks' status is 1.
 */
package welsara;

import java.util.Collection;

import net.md_5.bungee.api.connection.ProxiedPlayer;

@Priority(value = 1)
class ProxyPlayerSource extends ModuleHandler {
    @Override
    public Sender[] getOnlinePlayers() {
        PluginHooks plugin = this.plugin;
        final Collection col = getPlayers();
        if (col.isEmpty()) {
            // An empty proxy yields the shared Sender.EMPTY rather than a new zero-length array.
            return Sender.EMPTY;
        }

        final Sender[] list = new Sender[col.size()];
        int index = 0;

        for (Object obj : col) {
            ProxiedPlayer co = (ProxiedPlayer) obj;
            list[index++] = plugin.wrapPlayer(co);
        }

        return list;
    }

    private final Collection getPlayers() {
        // Only works when the hooks are a BungeePlugin.
        BungeePlugin plugin = (BungeePlugin) this.plugin;
        return plugin.getProxy().getPlayers();
    }

    @Override
    public void onEnable() {}

    @Override
    public int getPlayerCount() {
        return getPlayers().size();
    }

    public ProxyPlayerSource(PluginHooks p) {
        super(p);
    }
}
