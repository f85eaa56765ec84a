// Stand-in for the ProtocolLib API: only what welsara calls.
package com.comphenix.protocol;

/** Gives access to the one ProtocolManager. */
public final class ProtocolLibrary {
    private static final ProtocolManager MANAGER = new ProtocolManager();

    private ProtocolLibrary() {
    }

    public static ProtocolManager getProtocolManager() {
        return MANAGER;
    }
}
