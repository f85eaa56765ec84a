// Stand-in for the ProtocolLib API: only what welsara calls.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** One packet on its way to or from a player; listeners may cancel it. */
public final class PacketEvent implements Cancellable {
    private final PacketContainer packet;
    private final Player player;
    private final boolean playerTemporary;
    private volatile boolean cancelled;

    public PacketEvent(PacketContainer packet, Player player, boolean playerTemporary) {
        this.packet = packet;
        this.player = player;
        this.playerTemporary = playerTemporary;
    }

    public PacketContainer getPacket() {
        return packet;
    }

    public PacketType getPacketType() {
        return packet.getType();
    }

    public Player getPlayer() {
        return player;
    }

    /** True while the player is still logging in and not a full Player yet. */
    public boolean isPlayerTemporary() {
        return playerTemporary;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
