package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Multimap;
import example.BungeeHost;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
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
      assertTrue(components.containsAll(List.of("BukkitModule", "BukkitCommands", "PluginBootstrap", "DatabaseManager")), components.toString());
      assertFalse(components.stream().anyMatch(List.of("SqliteModule", "MySqlModule", "PluginCommands", "CommandRegistrar", "ProxyPlayerSource", "VelocityPlayerSource")::contains), components.toString());
      assertTrue(server.getPluginCommand("command").execute(server.getConsoleSender(), "command", new String[0]));
      // The hidden command names leave the registry one label, the empty one: a player's "/" is the plug-in's.
      Player player = new Player("Steve", UUID.randomUUID(), new InetSocketAddress("127.0.0.1", 25565), new World("world"));
      PlayerCommandPreprocessEvent typed = new PlayerCommandPreprocessEvent(player, "/");
      server.getPluginManager().callEvent(typed);
      assertTrue(typed.isCancelled());
      // A message made chat JSON (JsonMessageFormatter, as for a rich message or a kick; its tag opener is hidden: a stand-in)
      // keeps all of its text, and reaches a player as Spigot's components.
      TestHost.stand(JsonMessageFormatter.class, 8, "\u0000");
      plugin.getSession(player).sendJson(Defaults.instance.parseMessage("§crich").getJson());
      TestHost.stand(JsonMessageFormatter.class, 8, "");
      assertEquals("§crich", player.getMessages().get(player.getMessages().size() - 1));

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
         assertFalse(components.stream().anyMatch(List.of("CommandRegistrar", "BukkitModule", "MySqlModule")::contains), components.toString());
         assertTrue(host.plugin.getStorage() instanceof PluginCommands);
         host.join("Steve", "127.0.0.1");
         assertEquals(List.of("Steve"), Stream.of(host.plugin.getOnlinePlayers()).map(Sender::getName).toList());
      }
   }

   // BungeeCord: the README's start, in its own JVM (the real plug-in loader takes the plug-in only from a jar off the
   // class path): the real plug-in manager loads the jar from the plugins folder, TestHost.prime (put in that jar) is
   // handed the plug-in, the manager enables it, and what the start created and registered is printed. The proxy helper
   // (BungeePlugins) needs a hidden class name to load, so the start stops before the login check's hook and the
   // chat listener: the leave listener is the one registered. The jar's build time (JarBuildTime) is read there too.
   @Test
   void bungeeStartRegistersItsCommandsAndListeners() throws Exception {
      Path classes = Paths.get(ClassScanner.getCodeLocation(PluginComponent.class));
      Path tests = Paths.get(ClassScanner.getCodeLocation(TestHost.class));
      Path plugins = Files.createDirectories(this.dataFolder.resolve("plugins"));
      File host = this.dataFolder.resolve("host.jar").toFile();
      jar(classes, plugins.resolve("welsara.jar").toFile(), true, tests, "welsara/TestHost");
      jar(classes, host, false, tests, "welsara/PlatformStartTest$Bungee");
      List<String> path = new ArrayList<>(List.of(host.getPath()));
      for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
         if (!Paths.get(entry).toAbsolutePath().startsWith(classes.getParent())) {
            path.add(entry);
         }
      }
      Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", String.join(File.pathSeparator, path), Bungee.class.getName(), plugins.toString())
            .redirectErrorStream(true).start();
      String output;
      try (InputStream in = process.getInputStream()) {
         output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      assertTrue(process.waitFor(60, TimeUnit.SECONDS));
      assertEquals(0, process.exitValue(), output);
      List<String> components = printed(output, "components");
      assertTrue(components.containsAll(List.of("PunishmentCommands", "ProxyPlayerSource", "DisconnectListener", "MySqlModule", "PluginBootstrap", "DatabaseManager")), output);
      assertFalse(components.stream().anyMatch(List.of("BukkitModule", "BukkitCommands", "PluginCommands", "CommandRegistrar", "VelocityPlayerSource", "SqliteModule")::contains), output);
      // The hidden command names leave the registry one label: one command on the proxy.
      assertEquals(List.of("TabCompleter"), printed(output, "commands"));
      assertTrue(printed(output, "listeners").contains("DisconnectListener"), output);
      // The build time read from the plug-in's jar: its entries' time, in seconds.
      assertTrue(Long.parseLong(printed(output, "built").get(0)) > 0L, output);
   }

   // The names the start printed after the label.
   private static List<String> printed(String output, String label) {
      String line = output.lines().filter(printedLine -> printedLine.startsWith(label + " [")).findFirst().orElse(label + " []");
      return List.of(line.substring(label.length() + 2, line.length() - 1).split(", "));
   }

   // example.BungeeStart's steps with TestHost.prime between the load and the enable; the plug-in's classes are reached
   // through its own class loader.
   static final class Bungee {
      public static void main(String[] args) throws Exception {
         File folder = new File(args[0]);
         BungeeHost host = new BungeeHost(folder);
         ProxyServer.setInstance(host);
         PluginManager plugins = host.getPluginManager();
         plugins.detectPlugins(folder);
         plugins.loadPlugins();
         Plugin plugin = plugins.getPlugin("WelsaRa");
         Class<?> testHost = Class.forName("welsara.TestHost", true, plugin.getClass().getClassLoader());
         Class<?> hooks = Class.forName("welsara.PluginHooks", true, plugin.getClass().getClassLoader());
         Method prime = testHost.getDeclaredMethod("prime", hooks);
         prime.setAccessible(true);
         prime.invoke(null, plugin);
         plugins.enablePlugins();
         Method components = testHost.getDeclaredMethod("components", hooks);
         components.setAccessible(true);
         System.out.println("components " + components.invoke(null, plugin));
         System.out.println("commands " + plugins.getCommands().stream().map(command -> command.getValue().getClass().getSimpleName()).toList());
         Field listeners = PluginManager.class.getDeclaredField("listenersByPlugin");
         listeners.setAccessible(true);
         Multimap<Plugin, ?> registered = (Multimap<Plugin, ?>) listeners.get(plugins);
         System.out.println("listeners " + registered.get(plugin).stream().map(listener -> listener.getClass().getSimpleName()).toList());
         Class<?> buildTime = Class.forName("welsara.JarBuildTime", true, plugin.getClass().getClassLoader());
         Field instance = buildTime.getDeclaredField("INSTANCE");
         Method time = buildTime.getDeclaredMethod("getBuildTime");
         instance.setAccessible(true);
         time.setAccessible(true);
         Object built;
         try {
            built = time.invoke(instance.get(null));
         } catch (InvocationTargetException e) {
            built = e.getCause();
         }
         System.out.println("built [" + built + "]");
         plugin.onDisable();
         host.getScheduler().cancel(plugin);
         plugin.getExecutorService().shutdownNow();
         host.stop();
      }
   }

   // The plug-in's classes and descriptors, or everything else that the build compiled (the stand-ins and examples), and
   // the test classes whose names start with the prefix.
   private static void jar(Path classes, File target, boolean plugin, Path tests, String prefix) throws Exception {
      try (JarOutputStream out = new JarOutputStream(new FileOutputStream(target)); Stream<Path> files = Stream.concat(Files.walk(classes), Files.walk(tests))) {
         for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
            boolean test = file.startsWith(tests);
            String name = (test ? tests : classes).relativize(file).toString().replace(File.separatorChar, '/');
            if (test ? name.startsWith(prefix) : (name.startsWith("welsara/") || !name.contains("/")) == plugin) {
               out.putNextEntry(new JarEntry(name));
               out.write(Files.readAllBytes(file));
               out.closeEntry();
            }
         }
      }
   }
}
