/*
 * SQL command whose text form is a fixed string from a static array filled once at class load.
 * When written, it binds its value to the given statement.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class NamedStatement extends SqlCommand {
    @Override
    public String toString() {
        return strings[0];
    }
    
    @Override
    public void writeTo(@NotNull StatementWrapper st) {
        st.bind(getValue());
    }
    
    public NamedStatement(@NotNull PluginHooks plugin, @Nullable String value) {
        super(plugin, value);
    }
    
    private static String[] strings;
    
    private static final void initStrings() {
        
        String[] ds = new String[]{StringDecoder.decode("", -92833008)};
        strings = ds;
    }
    
    static {
        initStrings();
    }
}
