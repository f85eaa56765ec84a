// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.event.proxy;

/** Fired when the proxy shuts down. */
public final class ProxyShutdownEvent {
}
