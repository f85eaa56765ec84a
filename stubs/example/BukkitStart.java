// Start example for Bukkit (platform 0): does the host's part on the Bukkit stand-in, and no more.
package example;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Loads the plug-in named in plugin.yml, enables it, hands typed lines to the server console, disables it at end of input. */
public final class BukkitStart {
    public static void main(String[] args) throws Exception {
        PluginDescriptionFile description;
        try (var in = BukkitStart.class.getResourceAsStream("/plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        Server server = new Server(true, "world");
        Bukkit.setServer(server);
        JavaPlugin plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(args.length > 0 ? args[0] : "run/bukkit"));
        server.getPluginManager().addPlugin(plugin);
        plugin.onLoad();
        server.getPluginManager().enablePlugin(plugin);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            if (!line.isBlank()) server.dispatchCommand(server.getConsoleSender(), line.strip());
        }
        server.getPluginManager().disablePlugin(plugin);
        server.getScheduler().shutdown();
    }
}
