// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.event;

/** The order in which listeners get an event, first to last. */
public enum PostOrder {
    FIRST, EARLY, NORMAL, LATE, LAST
}
