// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.plugin;

import java.util.Optional;

/** A loaded plug-in: its description and main instance. */
public final class PluginContainer {
    private final PluginDescription description;
    private final Object instance;

    public PluginContainer(PluginDescription description, Object instance) {
        this.description = description;
        this.instance = instance;
    }

    public PluginDescription getDescription() {
        return description;
    }

    public Optional<Object> getInstance() {
        return Optional.ofNullable(instance);
    }
}
