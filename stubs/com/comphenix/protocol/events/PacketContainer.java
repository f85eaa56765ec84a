// Stand-in for the ProtocolLib API: only what welsara calls.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

/** A packet: its type plus its string and chat-component fields by index. */
public final class PacketContainer {
    private final PacketType type;
    private final StructureModifier<String> strings = new StructureModifier<>();
    private final StructureModifier<WrappedChatComponent> chatComponents = new StructureModifier<>();

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<String> getStrings() {
        return strings;
    }

    public StructureModifier<WrappedChatComponent> getChatComponents() {
        return chatComponents;
    }

    @Override
    public String toString() {
        return "PacketContainer{" + type + ", strings=" + strings + ", chat=" + chatComponents + "}";
    }
}
