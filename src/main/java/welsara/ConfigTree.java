/*
 * A tree of config values kept in insertion order, where nested maps become child ConfigTree
 * sections and dotted paths such as "a.b.c" walk down one segment per level. A tree may have a
 * parent tree that supplies defaults: getRaw reads the same path from the parent, and the typed
 * getters pass that raw value, or a fixed default, to getValue. That fallback is returned when the
 * key is absent or holds the wrong type. Child sections are linked to the matching section of the
 * parent, so defaults keep working below the top level, and setValue writes through the same path
 * walk.
 */
package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ConfigTree
{
    private static final char PATH_SEPARATOR = '.';
    @SuppressWarnings("rawtypes")
    protected final Map            values;
    /**
     * The tree that supplies defaults; null for a tree without defaults.
     */
    private final ConfigTree    parent;
    private static String[] strings;

    @SuppressWarnings( { "unchecked", "rawtypes" })
    public long getLong(final String path, final long def)
    {
        // def is boxed and passed on, so it comes back when the key is missing. A stored
        // non-Number such as "5" also yields def instead of being parsed.
        final Object value = this.getValue(path, def);
        return value instanceof Number ? ((Number)value).longValue() : def;
    }

    @SuppressWarnings("rawtypes")
    public List getList(final String path)
    {
        final Object raw = this.getRaw(path);
        // The parent's list at this path becomes the fallback when there is one; otherwise the
        // immutable empty list is used.
        return this.getListOr(path, (raw instanceof List) ? ((List)raw) : Collections.EMPTY_LIST);
    }

    // Returns the child section holding the first path segment, creating it when absent.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private final ConfigTree sectionFor(final String path)
    {
        final int index = path.indexOf('.');
        // A path without a dot names a key in this section.
        if (index == -1) {
            return this;
        }
        final String key = path.substring(0, index);
        ConfigTree section = (ConfigTree)this.values.get(key);
        // Reads also create the intermediate section, so looking up "a.b" adds an empty section
        // under "a" when none existed. If "a" holds a non-section value, the cast above throws
        // ClassCastException.
        if (section == null) {
            // The new section is linked to the parent's section of the same key, which that call
            // may itself create in the parent.
            this.values.put(key, section = new ConfigTree((this.parent == null) ? null : this.parent.getSection(key)));
        }
        return section;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String getString(final String path, final String def)
    {
        final Object value = this.getValue(path, def);
        return (value instanceof String) ? ((String)value) : def;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Object getValue(final String path, final Object def)
    {
        final ConfigTree section = this.sectionFor(path);
        Object value = null;
        if (section == this) {
            value = this.values.get(path);
        }
        else {
            // The child returns def itself when the key is missing, so on this branch value is
            // non-null whenever def is.
            value = section.getValue(this.subPath(path), def);
        }
        // A missing key with a section as its default stores that default. As a result, getSection
        // on a missing path both returns and keeps a new linked section.
        if (value == null && def instanceof ConfigTree) {
            this.values.put(path, def);
        }
        return (value != null) ? value : def;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean getBoolean(final String path, final boolean def)
    {
        final Object value = this.getValue(path, def);
        return (value instanceof Boolean) ? (Boolean)value : def;
    }

    static {
        initStrings();
    }

    private static void initStrings() {
        strings = new String[] { StringDecoder.decode("", 1222306019), StringDecoder.decode("", 2100303226) };
    }

    @SuppressWarnings( { "unchecked", "rawtypes" })
    public ConfigTree getSection(final String path)
    {
        final Object raw = this.getRaw(path);
        // The fallback section is linked to the parent's section at the same full path.
        return (ConfigTree)this.getValue(path, (raw instanceof ConfigTree) ? raw : new ConfigTree((this.parent == null) ? null : this.parent.getSection(path)));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List getListOr(final String path, final List def)
    {
        final Object value = this.getValue(path, def);
        return (List)((value instanceof List) ? value : def);
    }

    public String getStringOrDefault(final String path)
    {
        final Object raw = this.getRaw(path);
        // Falls back to the parent's string, and otherwise to a fixed string from StringDecoder.
        return this.getString(path, (raw instanceof String) ? ((String)raw) : ConfigTree.strings[1]);
    }

    @SuppressWarnings( { "unchecked", "rawtypes" })
    public void setValue(final String path, Object value)
    {
        // A Map is stored as a section linked to the parent's section at path. A null value
        // removes the key instead of storing null.
        if (value instanceof Map) {
            value = new ConfigTree((Map)value, (this.parent == null) ? null : this.parent.getSection(path));
        }
        final ConfigTree section = this.sectionFor(path);
        if (section == this) {
            if (value == null) {
                this.values.remove(path);
            }
            else {
                this.values.put(path, value);
            }
        }
        else {
            section.setValue(this.subPath(path), value);
        }
    }

    @SuppressWarnings( { "unchecked", "rawtypes" })
    public int getInt(final String path, final int def)
    {
        final Object value = this.getValue(path, def);
        return (value instanceof Number) ? ((Number)value).intValue() : def;
    }

    /**
     * Drops the first segment: "a.b.c" gives "b.c", and a path without a dot is returned whole.
     */
    private final String subPath(final String path)
    {
        final int index = path.indexOf('.');
        return (index == -1) ? path : path.substring(index + 1);
    }

    public ConfigTree() {
        this(null);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean isTrue(final String path)
    {
        final Object raw = this.getRaw(path);
        return this.getBoolean(path, (raw instanceof Boolean) ? (Boolean)raw : false);
    }

    public Object getRaw(final String path)
    {
        // Null when there is no parent, so a root tree falls back to the typed getters' own
        // defaults.
        return (this.parent == null) ? null : this.parent.getObject(path);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Collection getKeys()
    {
        // A copy of the top-level keys only, in insertion order. Later changes to the tree don't
        // affect it.
        return new LinkedHashSet(this.values.keySet());
    }

    public List<String> getStringList(final String path)
    {
        final List list = this.getList(path);
        final List<String> ret = new ArrayList<String>();
        for (final Object o : list) {
            // Non-string elements are skipped: ["a", 1, "b"] gives ["a", "b"].
            if (!(o instanceof String)) {
                continue;
            }
            ret.add((String)o);
        }
        return ret;
    }

    public Object getObject(final String path)
    {
        // This tree's own value, or else the parent's value at the same path.
        return this.getValue(path, this.getRaw(path));
    }

    public ConfigTree(final ConfigTree parent) {
        this(new LinkedHashMap<Object, Object>(), parent);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    ConfigTree(final Map<?, ?> values, final ConfigTree parent) {
        // Entries are copied into a new map, and keys are stored whole, dots included, while
        // lookups split at the first dot.
        this.values = new LinkedHashMap();
        this.parent = parent;
        for (final Map.Entry entry : ((Set<? extends Map.Entry>)values.entrySet())) {
            String key;
            if (entry.getKey() == null) {
                // A null key is stored under a fixed string from StringDecoder.
                key = ConfigTree.strings[0];
            }
            else {
                key = entry.getKey().toString();
            }
            if (entry.getValue() instanceof Map) {
                // Nested maps are converted recursively into sections linked to the parent's
                // section of the same key.
                this.values.put(key, new ConfigTree((Map)entry.getValue(), (parent == null) ? null : parent.getSection(key)));
            }
            else {
                this.values.put(key, entry.getValue());
            }
        }
    }
}
