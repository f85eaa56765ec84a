/*
 * Holds one YAML document as a ConfigTree and reads, writes and queries it by path. withFile
 * creates the parent folders and the file when they are missing, then reads it through withStream;
 * withDirectory serializes the tree and writes it with a header, and reset does this to the
 * current file. The load and save steps catch any Exception and record it with setError instead of
 * throwing, and each clears the previous error first, so callers must check the error after every
 * call.
 */
package welsara;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@ClassMetadata(kind = 1)
public class YamlConfig extends ResourceWriter
{
    /**
     * Every getter reads this tree; it stays null until finish or a load sets it.
     */
    private ConfigTree    config2;
    private static String[] strings10;
    
    static {
        initStrings18();
    }
    
    private static void initStrings18() {
        strings10 = new String[] { StringDecoder.decode("", 607937615), StringDecoder.decode("", -73905678), StringDecoder.decode("", -1094260362), StringDecoder.decode("", -453803652), StringDecoder.decode("", -418161550) };
    }
    
    public YamlConfig(final PluginHooks plugin) {
        super(plugin);
    }
    
    @Override
    public ResourceWriter withStream(final InputStream stream) {
        this.setError(null);
        try {
            // Runs first, so a parse failure leaves the tree that finish made rather than the
            // previous document.
            this.finish();
            // Example: an empty file makes loadAs return null, which YamlProvider turns into an
            // empty ConfigTree, so a fresh file loads without error.
            this.config2 = this.getProvider().load(new InputStreamReader(stream, Charsets.UTF_8));
        }
        catch (final Exception e) {
            this.setError(e);
        }
        return this;
    }
    
    @Override
    public ResourceWriter withDirectory(final File directory) {
        this.setError(null);
        try {
            final StringWriter writer = new StringWriter();
            this.getProvider().save(this.config2, writer);
            // The argument receives the text; reset passes the current file here.
            this.writeWithHeader(directory, writer.toString());
        }
        catch (final Exception e) {
            this.setError(e);
        }
        return this;
    }
    
    @Override
    public ResourceWriter withFile(final File file) {
        this.setError(null);
        this.setFile(file);
        try {
            final File parent = file.getParentFile();
            if (parent != null) {
                if (!parent.exists() && !parent.mkdirs()) {
                    throw new IOException(YamlConfig.strings10[2] + parent.getAbsolutePath());
                }
            }
            // createNewFile makes an empty file, which then loads as an empty tree, as traced in
            // withStream.
            if (!file.exists() && !file.createNewFile()) {
                throw new IOException(YamlConfig.strings10[3] + file.getAbsolutePath());
            }
            // The try-with-resources closes the stream here, because withStream never closes what
            // it is given.
            try (final InputStream stream = new FileInputStream(file)) {
                this.withStream(stream);
            }
        }
        catch (final Exception e) {
            this.setError(e);
        }
        return this;
    }
    
    @Override
    public ResourceWriter build() {
        this.withFile(this.getFile());
        return this;
    }
    
    @Override
    public ResourceWriter reset() {
        return this.withDirectory(this.getFile());
    }
    
    @Override
    public boolean exists(final String path) {
        return this.contains(path);
    }
    
    @Override
    public boolean contains(final String path) {
        // A path mapped to null counts as absent, the same as a missing path.
        return this.config2.getObject(path) != null;
    }
    
    @Override
    public boolean isTrue(final String path) {
        return this.config2.isTrue(path);
    }
    
    @Override
    public boolean getBoolean(final String path, final boolean def) {
        return this.config2.getBoolean(path, def);
    }
    
    @Override
    public int getInt(final String path, final int def) {
        return this.config2.getInt(path, def);
    }
    
    @Override
    public long getLong(final String path, final long def) {
        return this.config2.getLong(path, def);
    }
    
    @Override
    public String getString(final String path, final String def) {
        try {
            return this.config2.getString(path, def);
        }
        catch (final ClassCastException e) {
            this.plugin.getLogger().severe(YamlConfig.strings10[0] + path + YamlConfig.strings10[1]);
            throw e;
        }
    }
    
    @Override
    public String getString(final String path) {
        return this.config2.getStringOrDefault(path);
    }
    
    @Override
    public List<String> getStringList(final String path) {
        return (List<String>)this.config2.getStringList(path);
    }
    
    @Override
    public @Nullable Resolver getSection(final String path) {
        final ConfigTree section = this.config2.getSection(path);
        // Sections come back wrapped with this config as their owner; a missing section gives
        // null, not an empty one.
        return (Resolver)((section == null) ? null : new SectionResolver(this, section));
    }
    
    @Override
    public Object get(final String path) {
        return this.config2.getObject(path);
    }
    
    @Override
    public ResourceWriter set(final String path, final Object value) {
        this.config2.setValue(path, value);
        return this;
    }
    
    @Override
    public Collection getKeys(final boolean deep) {
        return this.config2.getKeys();
    }
    
    public ConfigProvider getProvider() {
        return ConfigProvider.forType(YamlProvider.class);
    }
    
    @Override
    public ResourceWriter finish() {
        // Throws away the current tree for one loaded from the fixed text in strings10[4], then
        // clears the error.
        this.config2 = this.getProvider().load(YamlConfig.strings10[4]);
        this.setError(null);
        return this;
    }
}
