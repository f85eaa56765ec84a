package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each host starts the plug-in, hands it a console line and stops it, as the start examples do.
class PlatformStartTest {
   @TempDir
   Path dataFolder;

   @Test
   void bukkitEnablesAndDisables() throws Exception {
      Server server = new Server(true, "world");
      Bukkit.setServer(server);
      BukkitPlugin plugin = new BukkitPlugin();
      plugin.init(server, new PluginDescriptionFile("WelsaRa", "2.9.5", BukkitPlugin.class.getName()), this.dataFolder.toFile());
      server.getPluginManager().addPlugin(plugin);
      server.getPluginManager().enablePlugin(plugin);
      assertTrue(plugin.isLoaded());
      assertEquals(0, plugin.getStatus());
      server.dispatchCommand(server.getConsoleSender(), "help");
      server.getPluginManager().disablePlugin(plugin);
      assertFalse(plugin.isLoaded());
      server.getScheduler().shutdown();
   }

   @Test
   void bungeeEnablesAndDisables() throws Exception {
      example.BungeeHost host = new example.BungeeHost(this.dataFolder.toFile());
      net.md_5.bungee.api.ProxyServer.setInstance(host);
      net.md_5.bungee.api.plugin.PluginDescription description = new net.md_5.bungee.api.plugin.PluginDescription();
      description.setName("WelsaRa");
      BungeePlugin plugin = new BungeePlugin(host, description);
      // What BungeeCord's plug-in manager does after creating the plug-in.
      java.lang.reflect.Method init = net.md_5.bungee.api.plugin.Plugin.class.getDeclaredMethod("init", net.md_5.bungee.api.ProxyServer.class, net.md_5.bungee.api.plugin.PluginDescription.class);
      init.setAccessible(true);
      init.invoke(plugin, host, description);
      plugin.onEnable();
      assertTrue(plugin.isLoaded());
      assertEquals(1, plugin.getStatus());
      host.getPluginManager().dispatchCommand(host.getConsole(), "help");
      plugin.onDisable();
      assertFalse(plugin.isLoaded());
      host.stop();
   }

   @Test
   void velocityEnablesAndDisables() throws Exception {
      com.velocitypowered.api.proxy.ProxyServer proxy = new com.velocitypowered.api.proxy.ProxyServer();
      proxy.getPluginManager().loadPlugin(VelocityPlugin.class, this.dataFolder);
      proxy.start();
      VelocityPlugin plugin = (VelocityPlugin) proxy.getPluginManager().getPlugin("welsara").flatMap(c -> c.getInstance()).orElseThrow();
      assertTrue(plugin.isLoaded());
      assertEquals(2, plugin.getStatus());
      assertFalse(proxy.getCommandManager().executeAsync(proxy.getConsoleCommandSource(), "help").join());
      proxy.shutdown();
      assertFalse(plugin.isLoaded());
   }
}
