// Stand-in for the ProtocolLib API: only what welsara calls.
package com.comphenix.protocol.reflect;

import java.util.ArrayList;
import java.util.List;

/** The fields of one type in a packet, by index. */
public final class StructureModifier<T> {
    private final List<T> values = new ArrayList<>();

    public synchronized T read(int index) {
        if (index < 0 || index >= values.size()) throw new IllegalArgumentException("no field " + index);
        return values.get(index);
    }

    /** Like read, but null when there is no such field. */
    public synchronized T readSafely(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public synchronized StructureModifier<T> write(int index, T value) {
        if (index < 0) throw new IllegalArgumentException("no field " + index);
        while (values.size() <= index) values.add(null);
        values.set(index, value);
        return this;
    }

    public synchronized int size() {
        return values.size();
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
