package welsara;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

final class YamlThreadLocal extends ThreadLocal {

	protected final YamlStorage owner;

	YamlThreadLocal(YamlStorage owner) {
		super();
		this.owner = owner;
	}

	protected Object initialValue() {
		return this.createYaml();
	}

	protected Yaml createYaml() {
		ConfigRepresenter representer = new ConfigRepresenter(this);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(new Constructor(), representer, options);
	}
}
