/*
 * Declares path-keyed settings access: typed getters, several taking a fallback value;
 * getRawString and getObject for untyped reads; set, which returns a ResourceWriter; contains and
 * isSet presence checks; and key listing governed by a deep flag.
 */
package welsara;

import java.util.Collection;
import java.util.List;

interface SettingsStore {
    Object getObject(final String path);
    
    ResourceWriter set(final String path, final Object value);
    
    boolean contains(final String path);
    
    int getInt(final String path, final int def);
    
    long getLong(final String path, final long def);
    
    boolean isSet(final String path);
    
    String getString(final String path, final String def);
    
    List getList(final String path);
    
    boolean getBoolean(final String path);
    
    boolean getBoolean(final String path, final boolean def);
    
    String getRawString(final String path);
    
    Collection getKeys(final boolean deep);
}
