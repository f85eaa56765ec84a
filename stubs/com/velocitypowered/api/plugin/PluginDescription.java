// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.plugin;

import com.velocitypowered.api.plugin.meta.PluginDependency;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/** Id, name, version and dependencies of a loaded plug-in. */
public final class PluginDescription {
    private final String id;
    private final String name;
    private final String version;
    private final List<PluginDependency> dependencies;

    /**
     * Velocity's PluginDescription is an interface that the proxy implements; this stub is a class
     * that the host constructs directly.
     */
    public PluginDescription(String id, String name, String version, Collection<PluginDependency> dependencies) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.dependencies = List.copyOf(dependencies);
    }

    public String getId() {
        return id;
    }

    public Optional<String> getName() {
        return name == null || name.isEmpty() ? Optional.empty() : Optional.of(name);
    }

    public Optional<String> getVersion() {
        return version == null || version.isEmpty() ? Optional.empty() : Optional.of(version);
    }

    public Collection<PluginDependency> getDependencies() {
        return dependencies;
    }
}
