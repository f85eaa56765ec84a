// Stand-in for the ProtocolLib API: only what welsara calls.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** Registers packet listeners and hands them the packets sent to / received from players. */
public final class ProtocolManager {
    private final List<PacketAdapter> listeners = new CopyOnWriteArrayList<>();
    private final Map<Player, List<PacketContainer>> sentPackets = new ConcurrentHashMap<>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    public void removePacketListener(PacketAdapter listener) {
        listeners.remove(listener);
    }

    public void removePacketListeners(Plugin plugin) {
        listeners.removeIf(listener -> listener.getPlugin() == plugin);
    }

    public List<PacketAdapter> getPacketListeners() {
        return List.copyOf(listeners);
    }

    /** Passes the packet to the sending listeners of its type, then records it unless cancelled; a disconnect packet kicks the player. */
    public void sendServerPacket(Player receiver, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet, receiver, false);
        for (PacketAdapter listener : listeners) {
            if (!listener.getTypes().contains(packet.getType())) continue;
            try {
                listener.onPacketSending(event);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (event.isCancelled()) return;
        sentPackets.computeIfAbsent(receiver, k -> new CopyOnWriteArrayList<>()).add(packet);
        if (packet.getType() == PacketType.Play.Server.KICK_DISCONNECT) {
            // the client leaves on a disconnect packet
            WrappedChatComponent reason = packet.getChatComponents().readSafely(0);
            receiver.kickPlayer(reason == null ? "" : reason.getJson());
        }
    }

    /** Host side: the packets that reached this player, oldest first. */
    public List<PacketContainer> getSentPackets(Player receiver) {
        return List.copyOf(sentPackets.getOrDefault(receiver, List.of()));
    }

    /** Host side: a packet arrives from a player; the receiving listeners of its type get the event. */
    public PacketEvent receiveClientPacket(Player sender, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet, sender, false);
        for (PacketAdapter listener : listeners) {
            if (!listener.getTypes().contains(packet.getType())) continue;
            try {
                listener.onPacketReceiving(event);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return event;
    }
}
