// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.scheduler;

/** State of a scheduled task. */
public enum TaskStatus {
    SCHEDULED, CANCELLED, FINISHED
}
