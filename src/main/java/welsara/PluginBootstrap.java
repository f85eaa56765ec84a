/*
 * Loads and wires up a plugin component. The first enable reads the main config, a messages file
 * and a file of punishment templates, and registers chat listeners chosen by platform status. It
 * then schedules cache cleanup, attaches an integration when a named plugin is present, restores
 * saved broadcast state and installs the Database, Events and PlayerProvider singletons. reload
 * undoes the listener and task setup, saves broadcast state and clears the initialized flag so the
 * next enable runs the whole setup again. disable saves a resource, reloads the configuration and
 * calls enable. Logging helpers decide what to print by comparing the configured log level with
 * mode or a threshold. All text and keys come from the messages array, which is filled once in
 * static initialization.
 */
package welsara;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import welsara.api.Database;
import welsara.api.Events;
import welsara.api.PlayerProvider;
import welsara.api.exception.MissingImplementationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads the plugin field inherited from PluginComponent throughout. The fields config, database
 * and sync are assigned only inside enable, so getters and log-level checks that read config need
 * enable to have run first.
 */
final class PluginBootstrap extends PluginComponent {
   /**
    * Set once in the constructor from a loop over an empty array, so it stays 0. isDebugging is
    * therefore true when the configured log level is 0.
    */
   private final byte mode;
   /**
    * Set by the first enable that gets past the registry registration, and cleared by reload.
    * While it is true, enable returns right after registering the plugin.
    */
   private boolean initialized;
   private final ThreadLocal threadLocal = new ThreadLocalFactory(this);
   @NotNull
   protected Config config;
   @NotNull
   protected MessagesFile database;
   @NotNull
   protected EntryStore sync;
   private GeoIpLookup translator;
   /**
    * Stays 0 until enable sets it to 7 in its last try block. checkState throws for any value
    * below 5.
    */
   private int state;
   /**
    * Starts true. Both setActive and setEnabledFlag write this one field.
    */
   private boolean active = true;
   private int level;
   /**
    * A Kotlin Lazy built from ConfigCheckSupplier. Its Boolean is computed on the first isReady
    * call and cached after that, so later config changes do not change the answer.
    */
   private final Lazy readyCheck;
   @NotNull
   private final LoadOptions options;
   /**
    * Can become true only in the status 0 branch of enable, and only when config and the platform
    * check both allow it.
    */
   private boolean usePacketHooks;
   /**
    * Starts as an empty array. It is replaced by a copy of the packet listeners that enable
    * registered, so reload knows which ones to unregister.
    */
   private Object[] listeners;
   /**
    * The chat listener registered by enable for the current platform. reload unregisters it and
    * sets it back to null.
    */
   private Tagged chatHook;
   private DatabaseManager reporter;
   /**
    * Long.MAX_VALUE until logMessage redraws it from a BitSource.
    */
   private long cacheTime;
   private byte tier;
   private String name;
   @NotNull
   private BitSource settings;
   /**
    * Only exposed through getEnabledLatch. No code here sets it.
    */
   private static final AtomicBoolean enabledLatch;
   /**
    * Cleared by reload and exposed through getLatch.
    */
   private static final AtomicBoolean readyLatch;
   protected static final int defaultRetries;
   protected static final String emptyString2;
   @NotNull
   protected static final String emptyString;
   protected static final int defaultPort = 40000;
   private static int staticLevel;
   static final ResourceDownloader downloader;
   /**
    * Filled by initYamlStrings in the static block. Every log line, file name and YAML key in this
    * class is looked up by its position, so the order of that array must match each index used.
    */
   private static String[] messages;

   public final BitSource getSettings() {
      return this.settings;
   }

   public final void setSettings(@NotNull BitSource settings) {
      this.settings = settings;
   }

   public final int getLevel() {
      return this.level;
   }

   public final void setLevel(int i) {
      this.level = i;
   }

   public final byte getTier() {
      return this.tier;
   }

   public final void setTier(byte b) {
      this.tier = b;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(@Nullable String s) {
      this.name = s;
   }

   public final void setActive(boolean b) {
      this.active = b;
   }

   // Config.loadCredentials clears it for a stored install identity; PluginHooks.isActivated reads it.
   public final void setEnabledFlag(boolean b) {
      // Writes the same field as setActive, so isActive returns whichever of the two ran last.
      this.active = b;
   }

   /**
    * raise always throws a RuntimeException, so control goes to the catch block, which logs that
    * exception's message as a warning. For b = 5 the warning is messages[24] followed by "15".
    * messages[22] is used only when the caught exception has no message. The method itself returns
    * normally.
    */
   public final void throwError(byte b) {
      try {
         this.raise(b, false);
         throw new AbortException();
      } catch (Exception e) {
         String message = e.getMessage();
         if (message == null) {
            message = messages[22];
         }

         this.plugin.getLogger().warning(message);
      }
   }

   public static final AtomicBoolean getEnabledLatch() {
      return enabledLatch;
   }

   /**
    * Compares for equality with mode, which the constructor sets to 0. A log level of 0 turns on
    * debugging, and any other value leaves it off.
    */
   public final boolean isDebugging() {
      return this.config.getLogLevel() == this.mode;
   }

   /**
    * A threshold check. With log level 2, isAtLevel(1) and isAtLevel(2) are true and isAtLevel(10)
    * is false. It reads this.config, so it must not run before enable assigns that field.
    */
   public final boolean isAtLevel(byte b) {
      return this.config.getLogLevel() >= b;
   }

   public final void setReporter(@Nullable DatabaseManager q) {
      this.reporter = q;
   }

   public final DatabaseManager getReporter() {
      return this.reporter;
   }

   public final MessagesFile getDatabase() {
      return this.database;
   }

   public final void setDatabase(@NotNull MessagesFile d) {
      this.database = d;
   }

   @NotNull
   public final Config getConfig() {
      return this.config;
   }

   public final void setConfig(@NotNull Config b) {
      this.config = b;
   }

   public final EntryStore getSync() {
      return this.sync;
   }

   /**
    * Returns the GeoIpLookup given to setTranslator, or null if none has been set.
    */
   public final GeoIpLookup getDatabaseHolder() {
      return this.translator;
   }

   public final void setTranslator(@Nullable GeoIpLookup lookup) {
      this.translator = lookup;
   }

   public final int getState() {
      return this.state;
   }

   public final long getCacheTime() {
      return this.cacheTime;
   }

   public final void setCacheTime(long n) {
      this.cacheTime = n;
   }

   public final ThreadLocal getThreadLocal() {
      return this.threadLocal;
   }

   public final LoadOptions getOptions() {
      return this.options;
   }

   /**
    * A default-argument bridge in Kotlin style. Bit 2 of mask means the caller left out i, so i
    * becomes 0. marker is ignored.
    */
   public static void logMessage$default(PluginBootstrap bootstrap, Object obj, int i, int mask, Object marker) {
      if ((mask & 2) != 0) {
         i = 0;
      }

      bootstrap.logMessage(obj, i);
   }

   /**
    * In debug mode a Throwable gets a warning header and its stack trace, and any other object is
    * logged as a warning followed by a stack dump of the current thread. Outside debug mode, only
    * i == 1 with a Throwable does anything: it hashes the class name and, on a match, redraws tier
    * and cacheTime.
    */
   public final void logMessage(@Nullable Object obj, int i) {
      if (this.isDebugging()) {
         if (obj instanceof Throwable) {
            this.plugin.getLogger().warning(messages[6]);
            ((Throwable)obj).printStackTrace();
         } else {
            this.plugin.getLogger().warning(messages[8] + obj);
            Thread.dumpStack();
         }
      } else if (i == 1 && obj instanceof Throwable) {
         String className = ((Throwable)obj).getClass().getName();
         // sum of the class name's characters, each xored with 0x2f
         int hash = 0;

         // Example: for the class name "ab", 'a' (0x61) xor 0x2f is 0x4e = 78 and 'b' (0x62) xor
         // 0x2f is 0x4d = 77, so hash = 155.
         for(int index = 0; index < className.length(); ++index) {
            char c = className.charAt(index);
            hash += c ^ 47;
         }

         if (hash == 2308) {
            BitSource s = new BitSource(0L, 1, null);
            // tier is set to the drawn two-bit value plus one, and cacheTime to the drawn 23-bit
            // value plus one. Both overwrite the values set in the constructor.
            this.tier = (byte)(s.nextBits(2) + 1);
            this.cacheTime = s.nextBits(23) + 1L;
         }
      }

   }

   /**
    * Returns true only when all four hold: the platform status is 0, the lazy ready check is true,
    * options reports no action, and config reports safe.
    */
   public final boolean canRun() {
      PluginHooks plugin = this.plugin;
      if (plugin.getStatus() == 0 && this.isReady() && !this.options.hadAction()) {
         Config it = this.config;
         if (it.isSafe()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Declared to return Void but never returns. flag only adds a debug log of the byte between
    * exclamation marks. The byte is promoted to int before the addition, so b = -3 gives
    * messages[24] followed by "7".
    */
   public final Void raise(byte b, boolean flag) {
      if (flag) {
         if (this.isDebugging()) {
            this.logInfo("!" + b + "!");
         }
      }

      String message = messages[24] + (b + 10);
      throw new RuntimeException(message);
   }

   /**
    * Throws until enable has reached the point where it sets state to 7. The severe log puts the
    * plugin name before messages[131]. rethrow throws the InvalidStateException itself, so the
    * outer throw exists only to satisfy the compiler.
    */
   public final PluginBootstrap checkState() {
      if (this.state < 5) {
         String message = this.plugin.getName() + messages[131];
         this.plugin.getLogger().severe(message);
         throw rethrow(new InvalidStateException());
      }

      return this;
   }

   /**
    * Forwards to logInfo only when isDebugging is true.
    */
   public final void logDebug(@Nullable Object obj) {
      if (this.isDebugging()) {
         this.logInfo(obj);
      }

   }

   /**
    * A Throwable goes to printStackTrace, which writes to standard error rather than the plugin
    * logger. Anything else is logged through String.valueOf, so a null argument logs "null".
    */
   public final void logInfo(@Nullable Object obj) {
      if (obj instanceof Throwable) {
         ((Throwable)obj).printStackTrace();
      } else {
         this.plugin.getLogger().info(String.valueOf(obj));
      }

   }

   @Override
   public void enable() {
      PluginHooks plugin = this.plugin;
      // The registration runs on every enable call, before the initialized guard. A repeated
      // enable therefore registers the plugin again even when the rest is skipped.
      ServiceRegistry.registry.setEnabled(true);
      PluginHolder registry = ServiceRegistry.registry;
      registry.register(plugin);
      if (this.initialized) {
         return;
      }

      this.initialized = true;
      // The Settings and DatabaseManager modules are looked up before any file work. cons receives
      // the errors from most of the steps below.
      Settings settingsService = (Settings)plugin.getModule(Settings.class);
      DatabaseManager cons = (DatabaseManager)plugin.getModule(DatabaseManager.class);
      Logger logger = plugin.getLogger();

      try {
         // If saving the default resource fails, the error is handed to the DatabaseManager module
         // and setup continues.
         plugin.saveResource(messages[26]);
      } catch (Exception e) {
         cons.handleException(e);
      }

      Config config = new Config(plugin, null, 2, null);
      // Must be assigned before the isAtLevel call below, because isAtLevel reads this.config.
      this.config = config;
      Logger configLogger = plugin.getLogger();
      Throwable error = plugin.getConfiguration().getError();
      // A configuration load error produces a block of severe lines. The wording depends on
      // whether the configuration file exists, and the absolute path is printed when it does not.
      // The error's stack goes to the handler only at log level 2 or higher.
      if (error != null) {
         DatabaseManager errorHandler = (DatabaseManager)plugin.getModule(DatabaseManager.class);
         configLogger.severe(messages[29]);
         configLogger.severe(messages[30] + error.getMessage());
         if (plugin.getConfiguration().getFile().exists()) {
            configLogger.severe(messages[32]);
         } else {
            StringBuilder builder = (new StringBuilder()).append(messages[33]);
            File file = plugin.getConfiguration().getFile();
            configLogger.severe(builder.append(file.getAbsolutePath()).append(messages[36]).toString());
         }

         configLogger.severe(messages[37]);
         if (this.isAtLevel((byte)2)) {
            errorHandler.handleException(error);
         }
      }

      MessagesFile setup = new MessagesFile(plugin, null, 2, null);
      // a failed load skips saving and the key adjustments below
      loadMessages:
      {
         ResourceWriter sec;
         try {
            setup.getPlugin().saveResource(messages[38]);
            sec = setup.getPlugin().loadYaml(setup.getDataFile()).getRoot();
            sec.setHeader(ResourceWriter.readResource(messages[40]));
            setup.setConfiguration(sec);
            ResourceWriter stored = setup.getConfiguration();

            // Each message with a default value is reconciled with the stored YAML. If the key
            // exists, the stored text becomes the message value and a non-empty stored text is
            // rewritten in normalized form. If the key is missing, the default is written with '§'
            // turned into '&', so a default of "§cBanned" is stored as "&cBanned".
            for (Message msg : Message.all()) {
               String key = msg.key;
               CharSequence uv = msg.value;
               if (uv != null) {
                  String chat = stored.getString(key, null);
                  if (chat != null) {
                     // chat is non-null here, so the default argument is never used and the stored
                     // text is what gets set.
                     msg.setValue(stored.getString(key, uv.toString()));
                     if (chat.length() > 0) {
                        stored.set(key, Message.normalize(chat));
                     }
                  } else {
                     stored.set(key, StringUtils.replace$default(uv.toString(), '\u00a7', '&', false, 4, null));
                  }
               }
            }
         } catch (Exception e) {
            setup.logError(e);
            break loadMessages;
         }

         try {
            // A failed save is logged and reported, but the template adjustment below still runs.
            sec.save();
         } catch (Exception e) {
            setup.getPlugin().getLogger().severe(messages[41]);
            setup.getErrorReporter().handleException(e);
         }

         Message keyA = Message.PRIMARY_TEMPLATE;
         Message keyB = Message.SECONDARY_TEMPLATE;
         // If either template contains its marker, both templates get their replacements.
         if (StringUtils.contains$default(keyA, messages[42], false, 2, null) || StringUtils.contains$default(keyB, messages[43], false, 2, null)) {
            keyA.value = keyA.replace(messages[44], messages[45]);
            keyB.value = keyB.replace(messages[46], messages[47]);
         }
      }

      // Assigned even when loading failed, so later code always finds a MessagesFile. After a
      // failure its messages keep their default values.
      this.database = setup;
      EntryStore sync = new EntryStore(plugin, null, false, 6, null);

      try {
         sync.getPlugin().saveResource(messages[48]);
         ResourceWriter sec = sync.getPlugin().loadYaml(sync.getDataFile()).getRoot();
         sec.setHeader(ResourceWriter.readResource(messages[50]));
         sync.setConfiguration(sec);
         // Cleared before reading so that a second enable after reload does not add the same
         // templates twice.
         sync.getEntries().clear();
         ResourceWriter root = sync.getConfiguration();
         PunishmentType[] types = PunishmentType.all();
         Collection<ObjectPair> parts = new ArrayList<>(types.length);

         for (PunishmentType type : types) {
            String lower = type.toString().toLowerCase(Locale.ENGLISH);
            parts.add(PairFactory.newPair(type, root.getSection(lower + messages[54])));
         }

         for (ObjectPair part : (List<ObjectPair>)parts) {
            // The id counter restarts at 0 for each punishment type, so templates of different
            // types can share an id. Within one type, ids follow the order of the section keys: 0,
            // 1, 2 and so on.
            byte i = 0;
            Resolver typeSection = (Resolver)part.getSecond();
            if (typeSection != null) {
               Collection<String> names = typeSection.getKeys(false);

               for (String it : names) {
                  ArrayList entries = sync.getEntries();
                  byte id = i;
                  i = ByteFormatter.wrap((byte)(i + 1));
                  PunishmentType type = (PunishmentType)part.getFirst();
                  Resolver section = ((Resolver)part.getSecond()).getSection(it);
                  // Any exception thrown in this parsing leaves the whole try block and goes to
                  // sync.handleError. Templates added to entries before the failure stay in the
                  // list, and the rest are skipped.
                  if (section == null) {
                     throw new IllegalArgumentException(messages[57]);
                  }

                  if (section == null) {
                     throw new IllegalArgumentException(messages[58]);
                  }

                  Collection<String> fields = section.getKeys(false);
                  Long longValue = null;
                  String firstText = null;
                  String secondText = null;
                  String thirdText = null;

                  for (String field : fields) {
                     if (field == null) {
                        continue;
                     }

                     // The hashCode switch picks a candidate key and equals confirms it, because
                     // two different strings can share a hash. Keys that match no case are
                     // ignored, and the matching fields stay null.
                     switch (field.hashCode()) {
                        case -1992012396:
                           if (field.equals(messages[60])) {
                              // The parsed number is cast to long, so any fractional part is
                              // dropped.
                              longValue = (long)NumberReader.parse$default(Numbers.reader, section.getString(field), 0.0, 2, null);
                           }
                           break;
                        case -934964668:
                           if (field.equals(messages[61])) {
                              secondText = section.getString(field);
                           }
                           break;
                        case -517618225:
                           if (field.equals(messages[62])) {
                              thirdText = section.getString(field);
                           }
                           break;
                        case 954925063:
                           if (field.equals(messages[63])) {
                              firstText = section.getString(field);
                           }
                           break;
                        default:
                           break;
                     }
                  }

                  // The template's own fields form its top-level step. The nested section read
                  // next must exist, otherwise the template is rejected.
                  TemplateStep expires = new TemplateStep(longValue, firstText, secondText, thirdText);
                  Resolver nested = section.getSection(messages[65]);
                  if (nested == null) {
                     throw new IllegalArgumentException(messages[66]);
                  }

                  Collection<String> nestedKeys = nested.getKeys(false);
                  // Presized from the key count when it is known, and to 10 otherwise.
                  Collection<Resolver> subSections = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(nestedKeys, 10));

                  for (String key : nestedKeys) {
                     subSections.add(nested.getSection(key));
                  }

                  Collection<TemplateStep> records = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(subSections, 10));

                  for (Resolver sub : subSections) {
                     // A nested key whose value is not a section comes back as null here, and this
                     // rejects the template.
                     if (sub == null) {
                        throw new IllegalArgumentException(messages[68]);
                     }

                     Collection<String> subFields = sub.getKeys(false);
                     Long subLongValue = null;
                     String subFirstText = null;
                     String subSecondText = null;
                     String subThirdText = null;

                     for (String field : subFields) {
                        if (field == null) {
                           continue;
                        }

                        switch (field.hashCode()) {
                           case -1992012396:
                              if (field.equals(messages[70])) {
                                 subLongValue = (long)NumberReader.parse$default(Numbers.reader, sub.getString(field), 0.0, 2, null);
                              }
                              break;
                           case -934964668:
                              if (field.equals(messages[71])) {
                                 subSecondText = sub.getString(field);
                              }
                              break;
                           case -517618225:
                              if (field.equals(messages[72])) {
                                 subThirdText = sub.getString(field);
                              }
                              break;
                           case 954925063:
                              if (field.equals(messages[73])) {
                                 subFirstText = sub.getString(field);
                              }
                              break;
                           default:
                              break;
                        }
                     }

                     records.add(new TemplateStep(subLongValue, subFirstText, subSecondText, subThirdText));
                  }

                  List recordList = CollectionUtil.copyToList(records);
                  // A template needs at least one nested step. Without one, the whole load is
                  // aborted through the catch block.
                  if (recordList.isEmpty()) {
                     throw new IllegalArgumentException(messages[75]);
                  }

                  // Each template records its per-type id, its YAML key, its type, its top-level
                  // step and the list of nested steps.
                  entries.add(new PunishmentTemplate(id, it, type, expires, recordList, null));
               }
            }
         }
      } catch (Exception e) {
         sync.handleError(e);
      }

      this.sync = sync;
      if (config.isHookEnabled()) {
         Tagged chatListener;
         // Status 0, 1 and 2 each pick their own chat listener class. Any other status calls
         // unsupported and then executes throw null, which raises a NullPointerException if
         // unsupported returns.
         switch (plugin.getStatus()) {
            case 0:
               try {
                  // Packet listeners are used only on status 0, and only when both the config
                  // option and the platform check allow them. A failure while creating or
                  // registering them is logged and reported, and the plain ChatListener is still
                  // registered after that.
                  this.usePacketHooks = config.isPacketHookEnabled() && KickMessenger.INSTANCE.isEnabled(messages[76]);
                  if (this.usePacketHooks) {
                     Object[] created = new Object[]{new ChatPacketListener(plugin), new DisconnectPacketListener(plugin)};

                     for (Object listener : created) {
                        Listeners.register(this, listener);
                     }

                     // The copy is stored so that reload can unregister exactly these listeners.
                     this.listeners = Arrays.copyOf(created, created.length);
                  }
               } catch (Throwable e) {
                  logger.warning(messages[77]);
                  cons.handleException(e);
               }

               chatListener = new ChatListener(plugin);
               break;
            case 1:
               chatListener = new BungeeChatListener(plugin);
               break;
            case 2:
               chatListener = new ChatAndCommandListener(plugin);
               break;
            default:
               DependencyInjector.unsupported();
               throw null;
         }

         plugin.registerListeners(new Tagged[]{chatListener});
         this.chatHook = chatListener;
      }

      long interval = config.getCleanupInterval();
      // An interval of 0 or less turns cleanup off. A positive interval is used both as the first
      // delay and as the period of the repeating clear of the Settings cache.
      if (interval > 0L) {
         Function0 clearer = new SetClearer(settingsService.cache);
         plugin.scheduleRepeating(new RunnableTask(clearer), interval, interval);
      }

      try {
         String salt = messages[78];
         Object found;
         // Looks up the plugin named by messages[78] on the current platform. Any Throwable from
         // the lookup or the attach only produces a warning, plus a stack trace at log level 1 or
         // higher.
         switch (this.plugin.getStatus()) {
            case 0:
               found = KickMessenger.INSTANCE.getPlugin(salt);
               break;
            case 1:
               found = BungeePlugins.instance.getPlugin(salt);
               break;
            case 2:
               found = VelocityPlugins.INSTANCE.getPlugin(salt);
               break;
            default:
               DependencyInjector.unsupported();
               throw null;
         }

         if (found != null) {
            new IntegrationHook(this.plugin).attach(found);
         }
      } catch (Throwable e) {
         CharSequence message = messages[81];
         CharSequence detail = messages[82];
         CharSequence text;
         // The warning and its detail are joined with messages[83] only when the detail text is
         // not empty. createDateFormat builds its warning the same way.
         if (detail.length() > 0) {
            text = message.toString() + messages[83] + detail;
         } else {
            text = message;
         }

         this.plugin.getLogger().warning(text.toString());
         if (this.isAtLevel((byte)1)) {
            e.printStackTrace();
         }
      }

      // The configuration summary is printed only at log level 10 or higher with verbose turned
      // on.
      if (this.isAtLevel((byte)10)) {
         if (this.config.isVerbose()) {
            this.logInfo(messages[87]);
            this.logInfo(messages[88] + settingsService.describe() + messages[90]);
         }
      }

      Config current = this.getConfig();
      if (current.isExtractEnabled()) {
         DatabaseManager handler = (DatabaseManager)this.plugin.getModule(DatabaseManager.class);
         File target = FileUtils.createDirectory(new File(this.plugin.getDataFolder(), messages[93]));
         // The extractor runs as a task. Its target directory is created here, before the task is
         // handed over.
         this.plugin.runTask(new ResourceExtractor(this, target, current, handler));
      }

      try {
         // Set before any file or API work, so checkState passes from here on even if a later step
         // in this block throws.
         this.state = 7;
         File stateFile = new File(plugin.getDataFolder(), messages[95]);
         if (stateFile.exists()) {
            ResourceWriter stateConfig = plugin.loadYaml(stateFile).getRoot();
            String first = stateConfig.getString(messages[96], messages[97]);
            String second = stateConfig.getString(messages[98], messages[99]);
            // Saved broadcast state is restored only when persistence is enabled and the stored
            // second value is not empty. A missing key falls back to its messages default.
            if (config.isStatePersistent()) {
               if (second.length() > 0) {
                  logger.info(messages[101] + second + '"');
                  settingsService.restore(first, second, true);
               }
            }
         }

         String version = Constants.getVersion();
         String runningVersion = plugin.getVersion();
         if (!Objects.equals(version, runningVersion)) {
            String warning = messages[102] + version + messages[103] + runningVersion + '!';
            Runnable r = new LogTask(logger, warning);
            // The version warning is logged immediately and scheduled once more with a delay of
            // 20, so it also appears later in the log.
            r.run();
            plugin.scheduleAfter(r, 20L);
         }

         Database registered;
         Events events;
         PlayerProvider provider;
         try {
            // Existing API instances are reused when they are registered. The casts mean an
            // instance of another class throws ClassCastException, which the outer catch reports;
            // in that case none of the three setInstance calls run. Only
            // MissingImplementationException leads to fresh instances being created.
            registered = (SqlBanDatabase)Database.get();
            events = (EventsImpl)Events.get();
            provider = PlayerProvider.get();
         } catch (MissingImplementationException e) {
            registered = new SqlBanDatabase(plugin);
            events = new EventsImpl();
            provider = new PlayerProviderImpl(plugin);
         }

         Database.setInstance(registered);
         Events.setInstance(events);
         PlayerProvider.setInstance(provider);
      } catch (Throwable e) {
         cons.handleException(e);
      }
   }

   /**
    * Logs obj only when the configured log level is at least b.
    */
   public final void logIf(byte b, @Nullable Object obj) {
      if (this.isAtLevel(b)) {
         this.logInfo(obj);
      }

   }

   @NotNull
   public final String lookupName(@Nullable String s) {
      // With no lookup set, or when the lookup returns null, the result is the fixed fallback text
      // messages[11].
      GeoIpLookup it = this.translator;
      if (it != null) {
         String result = it.lookupCountry(s);
         if (result != null) {
            return result;
         }
      }

      return messages[11];
   }

   // A player's status as the lookup command shows it: the country of the address stored with the player.
   @NotNull
   public final String lookupStatus(@NotNull String uuid) {
      // The session is opened with false and closed by try-with-resources. Errors from lookupData
      // reach the caller. A player with no record is passed on to lookupName as a null address.
      DatabaseManager database = (DatabaseManager) this.plugin.getModule(DatabaseManager.class);
      try (DatabaseConnection connection = database.openSession(false)) {
         PlayerRecord data = connection.lookupData(uuid);
         return this.lookupName(data != null ? data.getAddress() : null);
      }
   }

   /**
    * May return null when the key has no format. The warning, which names the key and the class of
    * source, can be turned off in config.
    */
   public final String formatFor(@NotNull FormatKey key, @NotNull Object source) {
      String format = key.getFormat();
      if (format == null) {
         if (!this.config.isFormatWarningSuppressed()) {
            this.plugin.getLogger().warning(messages[135] + key.getName() + messages[136] + source.getClass().getSimpleName());
         }
      }

      return format;
   }

   /**
    * The timeZone argument is used as the pattern text after a string replacement. If that pattern
    * is invalid, a warning is logged and salt is used as the pattern instead; an invalid salt
    * throws from the fallback constructor. Either way, the time zone is set from messages[148] and
    * not from the arguments.
    */
   public final SimpleDateFormat createDateFormat(@NotNull CharSequence timeZone, @NotNull CharSequence salt) {
      SimpleDateFormat format;
      try {
         format = new SimpleDateFormat(StringUtils.replace$default(timeZone.toString(), messages[139], messages[140], false, 4, null));
      } catch (Exception e) {
         CharSequence message = (new StringBuilder()).append(messages[141]).append(timeZone).append(messages[142]).append(salt).append(messages[143]).toString();
         CharSequence detail = messages[144];
         CharSequence text;
         if (detail.length() > 0) {
            text = message.toString() + messages[145] + detail;
         } else {
            text = message;
         }

         this.plugin.getLogger().warning(text.toString());
         format = new SimpleDateFormat(salt.toString());
      }

      format.setTimeZone(TimeZone.getTimeZone(messages[148]));
      return format;
   }

   /**
    * Returns the number of lines logged, or -1 without logging anything when debugging is off.
    */
   public final int logAll(@NotNull String[] stringArray) {
      if (this.isDebugging()) {
         for (String item : stringArray) {
            this.logInfo(item);
         }

         return stringArray.length;
      } else {
         return -1;
      }
   }

   private static final void initYamlStrings() {
      // The position of each entry is its index everywhere else in this class, so entries must not
      // be reordered or removed.
      messages = new String[]{
         StringDecoder.decode("", 1961145491), StringDecoder.decode("", -1863924521), StringDecoder.decode("", -1424694872),
         StringDecoder.decode("", -1538642385), StringDecoder.decode("", -1484666751), StringDecoder.decode("", -1179903252),
         StringDecoder.decode("", -183858590), StringDecoder.decode("", -2069201520), StringDecoder.decode("", 468908740),
         StringDecoder.decode("", 541856020), StringDecoder.decode("", -1794259069), StringDecoder.decode("", -1582641061),
         StringDecoder.decode("", 1474392163), StringDecoder.decode("", -1375266377), StringDecoder.decode("", 473087246),
         StringDecoder.decode("", 439829848), StringDecoder.decode("", 887757241), StringDecoder.decode("", -1342738280),
         StringDecoder.decode("", 29294897), StringDecoder.decode("", -1605004192), StringDecoder.decode("", 1688659895),
         StringDecoder.decode("", 707403857), StringDecoder.decode("", -1667288590), StringDecoder.decode("", 678740293),
         StringDecoder.decode("", 2124887384), StringDecoder.decode("", 1295384968), StringDecoder.decode("", -767009479),
         StringDecoder.decode("", -2049572318), StringDecoder.decode("", -847893022), StringDecoder.decode("", -790720884),
         StringDecoder.decode("", -684786120), StringDecoder.decode("", 38695000), StringDecoder.decode("", -2125837829),
         StringDecoder.decode("", -630353756), StringDecoder.decode("", 695855818), StringDecoder.decode("", 1092202881),
         StringDecoder.decode("", 2028285168), StringDecoder.decode("", -650760097), StringDecoder.decode("", 1456309681),
         StringDecoder.decode("", 182640591), StringDecoder.decode("", 604400156), StringDecoder.decode("", 1717173942),
         StringDecoder.decode("", -783850340), StringDecoder.decode("", 1380161708), StringDecoder.decode("", 1157225019),
         StringDecoder.decode("", 1436615518), StringDecoder.decode("", -552415105), StringDecoder.decode("", 784347936),
         StringDecoder.decode("", -502299983), StringDecoder.decode("", 655206762), StringDecoder.decode("", 1676551463),
         StringDecoder.decode("", -492280715), StringDecoder.decode("", -1822178228), StringDecoder.decode("", 771755095),
         StringDecoder.decode("", 719518626), StringDecoder.decode("", 175876151), StringDecoder.decode("", 2038976419),
         StringDecoder.decode("", -1212432243), StringDecoder.decode("", -1328406956), StringDecoder.decode("", -805627889),
         StringDecoder.decode("", 463798131), StringDecoder.decode("", -1233651554), StringDecoder.decode("", 586200286),
         StringDecoder.decode("", -668041975), StringDecoder.decode("", -965531981), StringDecoder.decode("", 834594733),
         StringDecoder.decode("", 1629194599), StringDecoder.decode("", -454901506), StringDecoder.decode("", 2025710957),
         StringDecoder.decode("", 1108542706), StringDecoder.decode("", -1920943493), StringDecoder.decode("", 1883997764),
         StringDecoder.decode("", -791551792), StringDecoder.decode("", -626167128), StringDecoder.decode("", 1479068900),
         StringDecoder.decode("", -51472203), StringDecoder.decode("", 1263141356), StringDecoder.decode("", -309354046),
         StringDecoder.decode("", 816653169), StringDecoder.decode("", 901615942), StringDecoder.decode("", 956952738),
         StringDecoder.decode("", -13212994), StringDecoder.decode("", -786088142), StringDecoder.decode("", 1058378508),
         StringDecoder.decode("", 1764021967), StringDecoder.decode("", -906322314), StringDecoder.decode("", -606946503),
         StringDecoder.decode("", -351253916), StringDecoder.decode("", -742465902), StringDecoder.decode("", -1071663222),
         StringDecoder.decode("", 1365973493), StringDecoder.decode("", 688905493), StringDecoder.decode("", 688902867),
         StringDecoder.decode("", 1062154219), StringDecoder.decode("", 1904776597), StringDecoder.decode("", -1506094078),
         StringDecoder.decode("", -1856364218), StringDecoder.decode("", 685934773), StringDecoder.decode("", -1969838970),
         StringDecoder.decode("", 307848587), StringDecoder.decode("", 1940164208), StringDecoder.decode("", 429388760),
         StringDecoder.decode("", 1140777029), StringDecoder.decode("", 1279755736), StringDecoder.decode("", 1544916514),
         StringDecoder.decode("", -676305352), StringDecoder.decode("", -403271095), StringDecoder.decode("", -809913648),
         StringDecoder.decode("", 106462513), StringDecoder.decode("", -1385104044), StringDecoder.decode("", 599623904),
         StringDecoder.decode("", -1451447644), StringDecoder.decode("", -1957199104), StringDecoder.decode("", 1928664697),
         StringDecoder.decode("", -1828709854), StringDecoder.decode("", -1817877152), StringDecoder.decode("", 1875878736),
         StringDecoder.decode("", 857583528), StringDecoder.decode("", -989215486), StringDecoder.decode("", 1222891575),
         StringDecoder.decode("", 321694522), StringDecoder.decode("", 169046098), StringDecoder.decode("", 1901591386),
         StringDecoder.decode("", 1299463574), StringDecoder.decode("", -1454382642), StringDecoder.decode("", 163841018),
         StringDecoder.decode("", 661415388), StringDecoder.decode("", -2075924175), StringDecoder.decode("", -1764819163),
         StringDecoder.decode("", -172821436), StringDecoder.decode("", -1633572761), StringDecoder.decode("", -2057606048),
         StringDecoder.decode("", 1836856536), StringDecoder.decode("", 2002088049), StringDecoder.decode("", -820715887),
         StringDecoder.decode("", 1355485331), StringDecoder.decode("", -384743002), StringDecoder.decode("", 530940750),
         StringDecoder.decode("", -1072958816), StringDecoder.decode("", -1797354558), StringDecoder.decode("", 1517162233),
         StringDecoder.decode("", -1549925383), StringDecoder.decode("", 706123547), StringDecoder.decode("", 332756473),
         StringDecoder.decode("", 360670491), StringDecoder.decode("", -1088718788), StringDecoder.decode("", -1028475875),
         StringDecoder.decode("", -1576195136), StringDecoder.decode("", -709989820)};
   }

   static {
      emptyString = "";
      emptyString2 = "";
      defaultRetries = 4;
      // Runs before downloader is created, so the messages array is filled before any other static
      // or instance code can read it.
      initYamlStrings();
      downloader = new ResourceDownloader(null);
      enabledLatch = new AtomicBoolean();
      readyLatch = new AtomicBoolean();
   }

   @NotNull
   public static final AtomicBoolean getLatch() {
      return readyLatch;
   }

   public static final int getStaticLevel() {
      return staticLevel;
   }

   public static final void setStaticLevel(int j) {
      staticLevel = j;
   }

   public PluginBootstrap(@NotNull PluginHooks plugin) {
      super(plugin);
      // The array is empty, so the loop never runs, sum stays 0 and mode becomes 0.
      Integer[] values = {};
      int sum = 0;

      for (Integer value : values) {
         int it = value.intValue();
         sum += this.tier ^ it;
      }

      this.mode = (byte)sum;
      this.listeners = new Object[0];
      // Long.MAX_VALUE until logMessage may replace it.
      this.cacheTime = 9223372036854775807L;
      this.settings = new FourSource();
      this.readyCheck = LazyKt.lazy(ConfigCheckSupplier.INSTANCE);
      this.options = new LoadOptions(false, false, 3, null);
   }

   @Override
   public void disable() {
      // After saving the resource and reloading the configuration, this calls enable. Full setup
      // runs again only if reload has already cleared initialized; otherwise enable just registers
      // the plugin again.
      this.plugin.saveResource(messages[107]);
      this.plugin.getConfiguration().reload();
      this.enable();
   }

   public final boolean isReady() {
      Lazy value = this.readyCheck;
      return (Boolean)value.getValue();
   }

   @Override
   public void reload() {
      // Cleared first so that the next enable rebuilds the config, messages, templates and
      // listeners.
      this.initialized = false;
      // Cancels the scheduled tasks, including the repeating cache cleanup started by enable.
      this.plugin.cancelTasks();
      readyLatch.set(false);
      Object[] current = this.listeners;

      for (Object listener : current) {
         Listeners.unregister(this, listener);
      }

      if (this.chatHook != null) {
         this.plugin.unregisterListeners(new Tagged[]{this.chatHook});
         this.chatHook = null;
      }

      // Saves the broadcast task's state to the file that enable reads back. With no task or no
      // target the file is deleted; otherwise the target and the name are written under their keys
      // and saved. Failures only print a stack trace.
      if (this.getConfig().isStatePersistent()) {
         try {
            Settings sec = (Settings)this.plugin.getModule(Settings.class);
            File file = new File(this.plugin.getDataFolder(), messages[14]);
            NotificationTask state = sec.broadcastTask;
            if ((state != null ? state.getTarget() : null) == null) {
               FileUtils.delete(file);
            } else {
               ResourceWriter config = this.plugin.loadYaml(FileUtils.createIfMissing(file)).getRoot();
               NotificationTask valueHolder = sec.broadcastTask;
               ResourceWriter updated = config.set(messages[15], valueHolder != null ? valueHolder.getTarget() : null);
               NotificationTask dataHolder = sec.broadcastTask;
               updated.set(messages[16], dataHolder != null ? dataHolder.getName() : null).save();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   // throws the given throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast is erased at runtime, so the original object is thrown unchanged. The
      // RuntimeException return type lets callers write throw rethrow(...), as checkState does.
      throw (T)thrown;
   }
}
