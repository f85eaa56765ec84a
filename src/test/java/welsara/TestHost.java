package welsara;

import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import com.velocitypowered.api.proxy.server.ServerInfo;
import com.zaxxer.hikari.HikariConfig;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

// Test harness: the plug-in started on the Velocity stand-in as the host starts it (PluginCore.initialize: the
// scanner creates and enables every component this platform takes, the command registry creates the commands).
// Three steps that the hidden strings stop are done here, and nothing else: the scanner is handed the list of the
// plug-in's classes that load (the suffix it builds class names with is hidden), the main config is an empty one (its file name
// is hidden, so every setting takes its default), and the store's pool is opened on an H2 database (the driver name
// is hidden).
final class TestHost implements AutoCloseable {
   final ProxyServer proxy = new ProxyServer();
   final VelocityPlugin plugin;

   TestHost(Path dataFolder) throws Exception {
      this.proxy.getPluginManager().loadPlugin(VelocityPlugin.class, dataFolder);
      this.plugin = (VelocityPlugin) this.proxy.getPluginManager().getPlugin("welsara").flatMap(c -> c.getInstance()).orElseThrow();
      prime(this.plugin);
      this.proxy.start();
      this.openStore();
   }

   /** The store's pool on a new H2 database, as the start (or a reload) would open it if the driver name were not hidden. */
   void openStore() throws ReflectiveOperationException {
      HikariConfig pool = new HikariConfig();
      pool.setJdbcUrl("jdbc:h2:mem:host" + System.nanoTime() + ";DB_CLOSE_DELAY=-1");
      set(this.component(DatabaseManager.class), "connection", new ConnectionHolder(pool));
   }

   /** What the hidden strings stop on any host: the main config and the scanner's class list. */
   static void prime(PluginHooks plugin) throws Exception {
      PluginCore core = plugin.getCore();
      core.config = new YamlConfig(plugin).withStream(new ByteArrayInputStream(new byte[0]));
      ClassScanner scanner = core.getScanner();
      set(scanner, "cachedPath", ClassScanner.getCodeLocation(PluginComponent.class));
      set(scanner, "cachedPackage", "");
      Path location = Paths.get(ClassScanner.getCodeLocation(PluginComponent.class));
      set(scanner, "cachedClasses", classNames(Files.isDirectory(location) ? location : FileSystems.newFileSystem(location).getPath("/")));
   }

   /** The simple names of the components the start created. */
   static List<String> components(PluginHooks plugin) {
      return Arrays.stream(plugin.getCore().getAllModules()).map(component -> component.getClass().getSimpleName()).toList();
   }

   private static List<String> classNames(Path root) throws IOException {
      try (Stream<Path> files = Files.walk(root.resolve("welsara"))) {
         return files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
               .map(name -> name.substring(0, name.length() - 6).replace('/', '.')).filter(TestHost::loads).toList();
      }
   }

   // A class whose static part needs a hidden name (a field looked up by it) does not load here; the scanner would stop on it.
   private static boolean loads(String name) {
      try {
         Class.forName(name);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /** Puts a stand-in word into a class's hidden-strings table (every hidden text is "" here); "" puts the hidden one back. */
   static void stand(Class<?> type, int index, String value) throws ReflectiveOperationException {
      Field field = type.getDeclaredField("strings");
      field.setAccessible(true);
      ((String[]) field.get(null))[index] = value;
   }

   private static void set(Object target, String field, Object value) throws ReflectiveOperationException {
      Field declared = target.getClass().getDeclaredField(field);
      declared.setAccessible(true);
      declared.set(target, value);
   }

   <T> T component(Class<T> type) {
      return type.cast(this.plugin.getModule(type));
   }

   /** The console as the plug-in's commands see it. */
   Sender console() {
      return this.plugin.getConsoleSession();
   }

   /** A player joined to the proxy with these permissions ("*" for all). */
   Player join(String name, String address, String... permissions) {
      Player player = new Player(name, UUID.nameUUIDFromBytes(name.getBytes()), new InetSocketAddress(address, 25565));
      for (String permission : permissions) {
         player.addPermission(permission);
      }
      this.proxy.addPlayer(player);
      return player;
   }

   /** The proxy's server of that name, registered at the first call. */
   RegisteredServer server(String name) {
      return this.proxy.getServer(name).orElseGet(() -> this.proxy.registerServer(new ServerInfo(name, null)));
   }

   /** The player as the plug-in's commands see it. */
   Sender sender(Player player) {
      return this.plugin.getSession(player);
   }

   /** Everything the player was told, one line a message. */
   static String told(Player player) {
      return player.getMessages().stream().map(LegacyComponentSerializer.legacySection()::serialize).collect(Collectors.joining("\n"));
   }

   /** The command of that class, as the command registry created it. */
   <T> T command(Class<T> type) {
      for (PluginComponent component : this.plugin.getCore().getAllModules()) {
         if (component instanceof HandlerRegistry && ((HandlerRegistry) component).getHandlers() != null) {
            for (Object handler : ((HandlerRegistry) component).getHandlers()) {
               if (type.isInstance(handler)) {
                  return type.cast(handler);
               }
            }
         }
      }
      throw new AssertionError(type);
   }

   @Override
   public void close() {
      this.proxy.shutdown();
   }
}
