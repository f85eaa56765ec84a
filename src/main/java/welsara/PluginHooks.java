package welsara;

interface PluginHooks {
}
