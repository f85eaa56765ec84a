package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

final class ListenerCollector implements EventCallback {
    @Override
    public boolean onEvent(ServerEntry handle, EventType eventType, String string) {
        if (eventType == EventType.MATCH && string.equals(this.targetName) && handle != null) {
            this.collected.add(handle);
        }
        return true;
    }

    ListenerCollector(WelsaRaCommand3 welsaRaCommand3, String string, CopyOnWriteArrayList copyOnWriteArrayList) {
        this.owner = welsaRaCommand3;
        this.targetName = string;
        this.collected = copyOnWriteArrayList;
    }

    protected final String targetName;
    protected final CopyOnWriteArrayList collected;
    protected final WelsaRaCommand3 owner;
}
