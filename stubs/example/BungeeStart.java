// Start example for BungeeCord (platform 1): does the host's part on the real bungeecord-api with the plain BungeeHost, and no more.
package example;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Loads the plug-in jars of the plugins folder (args[0], default run/bungee) the way BungeeCord does: the real
 * PluginManager reads each jar's bungee.yml, loads `main` in a PluginClassloader, calls Plugin(), init(proxy, description)
 * and onLoad(), then onEnable(). Typed lines go to the console; at end of input the plug-ins are disabled.
 * The plug-in jar must lie in that folder and NOT be on the class path: Plugin() refuses a class that BungeeCord's
 * PluginClassloader did not load. Its data folder is folder/<name>, as on a real proxy.
 */
public final class BungeeStart {
    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "run/bungee");
        BungeeHost host = new BungeeHost(folder);
        ProxyServer.setInstance(host);
        PluginManager plugins = host.getPluginManager();
        plugins.detectPlugins(folder);
        plugins.loadPlugins();
        plugins.enablePlugins();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            if (!line.isBlank()) plugins.dispatchCommand(host.getConsole(), line.strip());
        }
        for (Plugin plugin : plugins.getPlugins()) {
            plugin.onDisable();
            host.getScheduler().cancel(plugin);
            plugin.getExecutorService().shutdownNow();
        }
        host.stop();
    }
}
