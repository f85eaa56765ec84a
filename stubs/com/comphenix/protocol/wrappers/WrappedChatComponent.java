// Stand-in for the ProtocolLib API: only what welsara calls.
package com.comphenix.protocol.wrappers;

import java.util.Objects;

/** A chat component held as its JSON text. */
public final class WrappedChatComponent {
    private final String json;

    private WrappedChatComponent(String json) {
        this.json = Objects.requireNonNull(json);
    }

    public static WrappedChatComponent fromJson(String json) {
        return new WrappedChatComponent(json);
    }

    public String getJson() {
        return json;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WrappedChatComponent w && w.json.equals(json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return json;
    }
}
