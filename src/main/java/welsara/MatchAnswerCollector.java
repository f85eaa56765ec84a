/*
 * Collects the server handles that answer a MATCH event for one target name. Each match is added
 * to a list shared with its owner.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

final class MatchAnswerCollector implements EventCallback {
    @Override
    public boolean onEvent(ServerEntry handle, EventType eventType, String payload) {
        // A null handle is never added, even on a matching event.
        if (eventType == EventType.MATCH && payload.equals(this.targetName) && handle != null) {
            // A copy-on-write list, so others can iterate it while events arrive without a
            // ConcurrentModificationException.
            this.collected.add(handle);
        }
        // Returns true for every event, matching or not.
        return true;
    }

    MatchAnswerCollector(WelsaRaCommand3 owner, String targetName, CopyOnWriteArrayList collected) {
        this.owner = owner;
        this.targetName = targetName;
        this.collected = collected;
    }

    protected final String targetName;
    protected final CopyOnWriteArrayList collected;
    protected final WelsaRaCommand3 owner;
}
