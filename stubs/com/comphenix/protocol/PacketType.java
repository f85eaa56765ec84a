// Stand-in for the ProtocolLib API: only what welsara calls.
package com.comphenix.protocol;

/** A packet kind; each constant exists once, so identity is equality. */
public final class PacketType {
    private final String protocol;
    private final String sender;
    private final String name;

    private PacketType(String protocol, String sender, String name) {
        this.protocol = protocol;
        this.sender = sender;
        this.name = name;
    }

    public String name() {
        return name;
    }

    public boolean isClient() {
        return sender.equals("Client");
    }

    @Override
    public String toString() {
        return protocol + "." + sender + "." + name;
    }

    /**
     * This stub defines only three packet types, whereas ProtocolLib defines a constant for every
     * packet of each protocol and side.
     */
    public static final class Play {
        public static final class Server {
            public static final PacketType KICK_DISCONNECT = new PacketType("Play", "Server", "KICK_DISCONNECT");
        }

        public static final class Client {
            public static final PacketType CHAT = new PacketType("Play", "Client", "CHAT");
        }
    }

    public static final class Login {
        public static final class Server {
            public static final PacketType DISCONNECT = new PacketType("Login", "Server", "DISCONNECT");
        }
    }
}
