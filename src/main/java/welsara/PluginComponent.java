/*
 * Base for components that need a non-null PluginHooks and must implement enable. By default,
 * disable and reload do nothing and isAvailable returns true.
 */
package welsara;

@AutoLoad
abstract class PluginComponent {
    protected final PluginHooks plugin;

    public abstract void enable();

    public PluginComponent(PluginHooks plugin) {
        if (plugin == null) {
            throw new NullPointerException();
        }
        this.plugin = plugin;
    }

    public void disable() {
    }

    public boolean isAvailable() {
        return true;
    }

    public void reload() {
    }
}
