// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.event;

/** An event whose outcome listeners can change. */
public interface ResultedEvent<R extends ResultedEvent.Result> {
    R getResult();

    void setResult(R result);

    interface Result {
        boolean isAllowed();
    }
}
