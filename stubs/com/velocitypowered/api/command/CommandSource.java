// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.command;

import net.kyori.adventure.text.Component;

/** Something that can run commands: a player or the console. */
public interface CommandSource {
    void sendMessage(Component message);

    boolean hasPermission(String permission);
}
