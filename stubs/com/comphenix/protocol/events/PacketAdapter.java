// Stand-in for the ProtocolLib API: only what welsara calls.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Set;

import org.bukkit.plugin.Plugin;

/** Base of a packet listener: which plug-in, which packet types; override the callbacks. */
public abstract class PacketAdapter {
    protected final Plugin plugin;
    private final Set<PacketType> types;
    private final boolean async;

    public PacketAdapter(AdapterParameters parameters) {
        this.plugin = parameters.plugin;
        this.types = Set.of(parameters.types);
        this.async = parameters.async;
    }

    public static AdapterParameters params(Plugin plugin, PacketType... types) {
        return new AdapterParameters(plugin, types);
    }

    /**
     * An empty body in this stub, unlike ProtocolLib, whose default onPacketReceiving and
     * onPacketSending throw IllegalStateException when a listener did not override them.
     */
    public void onPacketReceiving(PacketEvent event) {
    }

    public void onPacketSending(PacketEvent event) {
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public Set<PacketType> getTypes() {
        return types;
    }

    public boolean isAsync() {
        return async;
    }

    public static final class AdapterParameters {
        private final Plugin plugin;
        private final PacketType[] types;
        private boolean async;

        private AdapterParameters(Plugin plugin, PacketType[] types) {
            this.plugin = plugin;
            this.types = types.clone();
        }

        public AdapterParameters optionAsync() {
            async = true;
            return this;
        }
    }
}
