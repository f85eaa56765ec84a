/*
 * SnakeYAML Represent hook that writes a ConfigTree as the node the shared ConfigYamlRepresenter
 * builds for the tree's values field.
 */
package welsara;

import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.representer.Represent;

final class ConfigSectionRepresenter implements Represent
{
    protected final ConfigYamlRepresenter representer;
    
    ConfigSectionRepresenter(final ConfigYamlRepresenter representer) {
        this.representer = representer;
    }
    
    public Node representData(final Object data) {
        // Any argument other than a ConfigTree fails the cast with ClassCastException.
        return this.representer.represent(((ConfigTree)data).values);
    }
}
