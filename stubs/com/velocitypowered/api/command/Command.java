// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.command;

/** Marker for anything the CommandManager can register. */
public interface Command {
}
