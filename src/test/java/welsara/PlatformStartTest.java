package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each host starts the plug-in as its start example does: what the start creates and registers, and its stop.
class PlatformStartTest {
   @TempDir
   Path dataFolder;

   // Bukkit: its components only, the login/join/command listeners registered, the host's command route reaching
   // the command registry, and nothing left registered after the stop.
   @Test
   void bukkitStartRegistersItsListenersAndCommands() throws Exception {
      Server server = new Server(true, "world");
      Bukkit.setServer(server);
      String yml = new String(BukkitPlugin.class.getResourceAsStream("/plugin.yml").readAllBytes(), StandardCharsets.UTF_8);
      PluginDescriptionFile description = new PluginDescriptionFile(new ByteArrayInputStream((yml + "\ncommands:\n  command: {}\n").getBytes(StandardCharsets.UTF_8)));
      BukkitPlugin plugin = (BukkitPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
      plugin.init(server, description, this.dataFolder.toFile());
      server.getPluginManager().addPlugin(plugin);
      TestHost.prime(plugin);
      server.getPluginManager().enablePlugin(plugin);

      List<String> components = TestHost.components(plugin);
      assertTrue(components.containsAll(List.of("BukkitModule", "WelsaRaCommand2", "PluginBootstrap", "Database2")), components.toString());
      assertFalse(components.stream().anyMatch(List.of("SqliteModule", "MySqlModule", "PluginCommands", "CommandRegistrar", "ProxyPlayerSource", "VelocityPlayerSource")::contains), components.toString());
      assertTrue(server.getPluginCommand("command").execute(server.getConsoleSender(), "command", new String[0]));
      // The hidden command names leave the registry one label, the empty one: a player's "/" is the plug-in's.
      Player player = new Player("Steve", UUID.randomUUID(), new InetSocketAddress("127.0.0.1", 25565), new World("world"));
      PlayerCommandPreprocessEvent typed = new PlayerCommandPreprocessEvent(player, "/");
      server.getPluginManager().callEvent(typed);
      assertTrue(typed.isCancelled());

      server.getPluginManager().disablePlugin(plugin);
      assertFalse(plugin.isLoaded());
      PlayerCommandPreprocessEvent after = new PlayerCommandPreprocessEvent(player, "/");
      server.getPluginManager().callEvent(after);
      assertFalse(after.isCancelled());
      server.getScheduler().shutdown();
   }

   // Velocity: one command registry, and the proxy's players as the online players.
   @Test
   void velocityStartKeepsOneRegistryAndThePlayers() throws Exception {
      try (TestHost host = new TestHost(this.dataFolder)) {
         List<String> components = TestHost.components(host.plugin);
         assertTrue(components.containsAll(List.of("PluginCommands", "SqliteModule", "VelocityPlayerSource", "PluginBootstrap")), components.toString());
         assertFalse(components.stream().anyMatch(List.of("CommandRegistrar", "BukkitModule", "OnlinePlayerCache", "MySqlModule")::contains), components.toString());
         assertTrue(host.plugin.getStorage() instanceof PluginCommands);
         host.join("Steve", "127.0.0.1");
         assertEquals(List.of("Steve"), Stream.of(host.plugin.getOnlinePlayers()).map(CommandSender2::getName).toList());
      }
   }

   // BungeeCord: the README's start, in its own JVM: the real plug-in manager loads the jar from the plugins folder and
   // enables it (its scanner then stops on a class whose static part needs a hidden name), takes a console line and
   // stops at end of input.
   @Test
   void bungeeStartLoadsEnablesAndStops() throws Exception {
      Path classes = Paths.get(ClassScanner.getCodeLocation(PluginComponent.class));
      Path plugins = Files.createDirectories(this.dataFolder.resolve("plugins"));
      jar(classes, plugins.resolve("welsara.jar").toFile(), true);
      File host = this.dataFolder.resolve("host.jar").toFile();
      jar(classes, host, false);
      List<String> path = new ArrayList<>(List.of(host.getPath()));
      for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
         if (!Paths.get(entry).toAbsolutePath().startsWith(classes.getParent())) {
            path.add(entry);
         }
      }
      Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", String.join(File.pathSeparator, path), "example.BungeeStart", plugins.toString())
            .redirectErrorStream(true).start();
      process.getOutputStream().write("help\n".getBytes(StandardCharsets.UTF_8));
      process.getOutputStream().close();
      String output;
      try (InputStream in = process.getInputStream()) {
         output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      assertTrue(process.waitFor(60, TimeUnit.SECONDS));
      assertEquals(0, process.exitValue(), output);
      assertTrue(output.contains("Loaded plugin WelsaRa version 2.9.5") && output.contains("welsara.BungeePlugin.onEnable"), output);
   }

   // The plug-in's classes and descriptors, or everything else that the build compiled (the stand-ins and examples).
   private static void jar(Path classes, File target, boolean plugin) throws Exception {
      try (JarOutputStream out = new JarOutputStream(new FileOutputStream(target)); Stream<Path> files = Files.walk(classes)) {
         for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
            String name = classes.relativize(file).toString().replace(File.separatorChar, '/');
            if ((name.startsWith("welsara/") || !name.contains("/")) == plugin) {
               out.putNextEntry(new JarEntry(name));
               out.write(Files.readAllBytes(file));
               out.closeEntry();
            }
         }
      }
   }
}
