// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandSource;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/** The proxy console: prints messages as plain text to standard out and has every permission. */
public final class ConsoleCommandSource implements CommandSource {
    @Override
    public void sendMessage(Component message) {
        String legacy = LegacyComponentSerializer.legacySection().serialize(message);
        System.out.println(legacy.replaceAll("\u00a7[0-9a-fk-orxA-FK-ORX]", ""));
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
