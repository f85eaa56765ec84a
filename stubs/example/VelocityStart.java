// Start example for Velocity (platform 2): does the host's part on the Velocity stand-in, and no more.
package example;

import com.velocitypowered.api.proxy.ProxyServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Loads the plug-in named in velocity-plugin.json, starts the proxy, hands typed lines to its console, shuts down at end of input. */
public final class VelocityStart {
    public static void main(String[] args) throws Exception {
        String descriptor;
        try (var in = VelocityStart.class.getResourceAsStream("/velocity-plugin.json")) {
            descriptor = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String main = descriptor.replaceAll("(?s).*\"main\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        ProxyServer proxy = new ProxyServer();
        proxy.getPluginManager().loadPlugin(Class.forName(main), Path.of(args.length > 0 ? args[0] : "run/velocity"));
        proxy.start();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            if (!line.isBlank()) proxy.getCommandManager().executeAsync(proxy.getConsoleCommandSource(), line.strip()).join();
        }
        proxy.shutdown();
    }
}
