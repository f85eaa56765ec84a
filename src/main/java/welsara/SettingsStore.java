package welsara;

import java.util.Collection;
import java.util.List;

interface SettingsStore {
    Object getObject(final String p0);
    
    ResourceWriter set(final String p0, final Object p1);
    
    boolean contains(final String p0);
    
    int getInt(final String p0, final int p1);
    
    long getLong(final String p0, final long p1);
    
    boolean isSet(final String p0);
    
    String getString(final String p0, final String p1);
    
    List getList(final String p0);
    
    boolean getBoolean(final String p0);
    
    boolean getBoolean(final String p0, final boolean p1);
    
    String getRawString(final String p0);
    
    Collection getKeys(final boolean p0);
}
