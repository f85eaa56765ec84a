/*
 * Loads the messages file and syncs it with the Message registry. Each registered key is read into
 * its Message, or written back with its current default when it is missing. Any failure while
 * loading is reported through logError, and loading stops there. The file's location comes from
 * the constructor. The bootstrap and the error reporter are looked up once at construction and
 * used when reporting errors.
 */
package welsara;

import java.io.File;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class MessagesFile {
    
    /**
     * The DatabaseManager module, used here only to pass on exceptions.
     */
    private final DatabaseManager errorReporter;

    public final DatabaseManager getErrorReporter() {
        return this.errorReporter;
    }
    
    /**
     * The loaded configuration. It stays null until initializeDatabase gets past loading.
     */
    private ResourceWriter configuration;
    
    public final ResourceWriter getConfiguration() {
        return this.configuration;
    }
    
    public final void setConfiguration(@Nullable ResourceWriter value) {
        this.configuration = value;
    }
    
    private final File dataFile;

    public final File getDataFile() {
        return this.dataFile;
    }
    
    public final PluginHooks getPlugin() {
        return this.plugin;
    }
    
    private final PluginHooks plugin;
    
    private final PluginBootstrap bootstrap;
    
    /**
     * Logs a fixed set of severe lines around the exception's message. The middle line depends on
     * whether the data file exists: when it is missing, the folder of the main config is logged
     * instead.
     */
    public final void logError(@NotNull Exception e) {
        String message;
        Logger log = this.getPlugin().getLogger();
        log.severe(strings[16]);
        message = strings[17] + e.getMessage();
        log.severe(message);
        if (this.getDataFile().exists()) {
            log.severe(strings[18]);
        } else {
            String prefix = strings[19];
            ResourceWriter mainConfig = this.getPlugin().getMainConfig();
            // Each step of the path to the config's parent folder must be non-null, or the check
            // throws inside the error handler itself.
            Checks.checkExpressionNotNull(mainConfig, strings[20]);
            File configFile = mainConfig.getFile();
            Checks.checkExpressionNotNull(configFile, strings[21]);
            File parentFolder = configFile.getParentFile();
            Checks.checkExpressionNotNull(parentFolder, strings[22]);
            message = prefix + parentFolder.getAbsolutePath() + strings[23];
            log.severe(message);
        }
        
        log.severe(strings[24]);
        // The exception reaches the error reporter only when the bootstrap reports level 2.
        if (this.bootstrap.isAtLevel((byte)2)) {
            this.errorReporter.handleException(e);
        }
    
    }
    
    public final MessagesFile initializeDatabase() {
        ResourceWriter loaded;
        try {
            this.getPlugin().log(strings[0]);
            // Loads the file through the plugin's config loader. Any exception from here to the
            // end of the loop goes to logError.
            loaded = this.getPlugin().getConfig(this.getDataFile()).load();
            Checks.checkExpressionNotNull(loaded, strings[1]);
            loaded.setHeader(ResourceWriter.readResource(strings[2]));
            this.setConfiguration(loaded);
            ResourceWriter config = this.getConfiguration();
            Checks.checkNotNull(config);
            ResourceWriter target = config;
            Message[] messages = Message.all();
            // Read each message from the config, writing the default when the key is missing
            for(Message message : messages) {
                String key = message.key;
                // Before the file is read, a message's value is its built-in default.
                CharSequence defaultValue = message.value;
                if (defaultValue != null) {
                    // The null default tells a missing key apart from one that is present.
                    String existing = target.getString(key, null);
                    if (existing != null) {
                        CharSequence current = target.getString(key, defaultValue.toString());
                        // The file's text replaces the default and is colour-converted by
                        // setValue.
                        message.setValue(current);
                        boolean notEmpty = existing.length() > 0;
                        // A present but empty text is not rewritten. The key stays empty in the
                        // file.
                        if (notEmpty) {
                            target.set(key, Message.normalize(existing));
                        }
                    } else {
                        // A missing key is written with its default, section signs turned back
                        // into ampersands.
                        target.set(key, StringUtils.replaceChars(defaultValue.toString(), '§', '&', false, 4, null));
                    }
                }
            }
        } catch (Exception e) {
            // A failure returns at once, so reset and the template step below are skipped.
            // Messages read before the failure keep their new values.
            this.logError(e);
            return this;
        }
        
        try {
            // Runs only after every message was processed. If it fails, the error is logged and
            // reported, and loading goes on.
            loaded.reset();
        } catch (Exception e) {
            this.getPlugin().getLogger().severe(strings[3]);
            this.getErrorReporter().handleException(e);
        }
        
        Message primary = Message.PRIMARY_TEMPLATE;
        Message secondary = Message.SECONDARY_TEMPLATE;
        // If either template contains its marker, both templates get their replacement.
        if (StringUtils.contains(primary, strings[4], false, 2, null) || StringUtils.contains(secondary, strings[5], false, 2, null)) {
            primary.value = primary.replace(strings[6], strings[7]);
            secondary.value = secondary.replace(strings[8], strings[9]);
        }
        
        return this;
    }
    
    
    public MessagesFile(PluginHooks plugin, File file, int mask, AuxiliaryKey marker) {
        // Bit 2 of mask picks the default file in the plugin's data folder: mask 2 ignores the
        // given file, and mask 0 uses it.
        this(plugin, (mask & 2) != 0 ? new File(plugin.getDataFolder(), strings[28]) : file);
    }
    
    public MessagesFile(@NotNull PluginHooks plugin, @NotNull File dataFile) {
        
        this.plugin = plugin;
        this.dataFile = dataFile;
        // PluginBootstrap and DatabaseManager must already be registered modules. The checks throw
        // if either lookup returns null.
        PluginComponent bootstrapComponent = this.plugin.getModule(PluginBootstrap.class);
        Checks.checkExpressionNotNull(bootstrapComponent, strings[25]);
        this.bootstrap = (PluginBootstrap)bootstrapComponent;
        PluginComponent reporterComponent = this.plugin.getModule(DatabaseManager.class);
        Checks.checkExpressionNotNull(reporterComponent, strings[26]);
        this.errorReporter = (DatabaseManager)reporterComponent;
    }
    
    private static String[] strings;
    
    private static final void initStrings() {
        
        String[] ds = new String[]{StringDecoder.decode("", 1478512833), StringDecoder.decode("", 840028556), StringDecoder.decode("", -1536154105), StringDecoder.decode("", -2147316831), StringDecoder.decode("", -1395391780), StringDecoder.decode("", -1906005786), StringDecoder.decode("", 85192736), StringDecoder.decode("", 1730109844), StringDecoder.decode("", 2125166962), StringDecoder.decode("", -2147204246), StringDecoder.decode("", -1115949705), StringDecoder.decode("", -213668068), StringDecoder.decode("", -1929529998), StringDecoder.decode("", 267327556), StringDecoder.decode("", -1418802431), StringDecoder.decode("", -1512918083), StringDecoder.decode("", 1042737790), StringDecoder.decode("", 335178603), StringDecoder.decode("", -428704795), StringDecoder.decode("", 68514813), StringDecoder.decode("", -1324130145), StringDecoder.decode("", -1214642128), StringDecoder.decode("", -1008175537), StringDecoder.decode("", -1750567932), StringDecoder.decode("", 1246994931), StringDecoder.decode("", 1997231963), StringDecoder.decode("", -1608836911), StringDecoder.decode("", 1523472935), StringDecoder.decode("", 1193245680)};
        strings = ds;
    }
    
    static {
        // Fills strings when the class initializes, before the constructors use them.
        initStrings();
    }
}
