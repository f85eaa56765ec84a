package welsara;

/** Base of the plug-in's Velocity event listeners. */
interface PluginModule extends Tagged {
}
