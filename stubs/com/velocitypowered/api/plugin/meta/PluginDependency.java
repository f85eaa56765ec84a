// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.plugin.meta;

/** One dependency of a plug-in, by plug-in id. */
public final class PluginDependency {
    private final String id;
    private final boolean optional;

    public PluginDependency(String id, boolean optional) {
        this.id = id;
        this.optional = optional;
    }

    public String getId() {
        return id;
    }

    public boolean isOptional() {
        return optional;
    }

    @Override
    public String toString() {
        return id + (optional ? " (optional)" : "");
    }
}
