package welsara;

interface PluginComponent2 extends PluginComponent {
}
