/*
 * Gives each thread its own SnakeYAML instance, built lazily on that thread's first get, with a
 * ConfigYamlRepresenter bound to this object.
 */
package welsara;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

final class YamlThreadLocal extends ThreadLocal {

	protected final YamlProvider owner;

	YamlThreadLocal(YamlProvider owner) {
		super();
		this.owner = owner;
	}

	protected Object initialValue() {
		return this.createYaml();
	}

	protected Yaml createYaml() {
		ConfigYamlRepresenter representer = new ConfigYamlRepresenter(this);
		DumperOptions options = new DumperOptions();
		// Block style writes nested maps and lists as indented lines rather than inline brackets.
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(new Constructor(), representer, options);
	}
}
