/*
 * Converts Punishment records into API Entry objects and fans broadcast, added and removed events
 * out to the listeners held by the Events singleton. Each dispatch method reads the listener
 * collection first. When it is empty, no Entry is built and no task is scheduled; otherwise a task
 * is handed to plugin.runAsync. Each notify method calls one listener and catches any Throwable.
 * It logs that error against the plugin from ServiceLocator, so the failure never reaches the
 * caller.
 */
package welsara;

import java.util.Collection;
import java.util.Locale;

import welsara.api.Entry;
import welsara.api.Events;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class EventDispatcher {
    /**
     * Shared instance that turns records into {@link Entry} objects and passes events on
     * to the listeners registered with {@link Events}.
     */
    protected static final EventDispatcher INSTANCE;
    private static String[] strings;
    
    static {
        initStrings();
        INSTANCE = new EventDispatcher();
    }
    
    @NotNull
    public final Entry toEntry(@NotNull final Punishment record) {
        long version = record.getVersion();
        String type = record.getType().toString().toLowerCase(Locale.ENGLISH);
        // The reason is converted with toString, so a record whose getReason() is null makes this
        // throw NullPointerException.
        return new EntryImpl(version, type, record.getUuid(), record.getIp(), record.getReason().toString(), record.getActor(), record.getTarget(), record.getNote(), record.getExtra(), record.getServer(), record.getCreated(), record.getUntil(), record.getOrigin(), record.getScope(), record.isSilent(), record.isEnabled(), record.isIpBased());
    }
    
    private EventDispatcher() {
    }
    
    public final void dispatchBroadcast(@NotNull final PluginHooks plugin, @NotNull final String message, @Nullable final String permission) {
        Collection listeners = this.getListeners();
        if (!listeners.isEmpty()) {
            plugin.runAsync(new BroadcastTask(listeners, plugin, message, permission));
        }
        
    }
    
    public final void dispatchAdded(@NotNull final PluginHooks plugin, @NotNull final Punishment record) {
        Collection listeners = this.getListeners();
        if (!listeners.isEmpty()) {
            Entry entry = INSTANCE.toEntry(record);
            plugin.runAsync(new EntryAddedTask(listeners, entry));
        }
        
    }
    
    public final void dispatchRemoved(@NotNull final PluginHooks plugin, @NotNull final Punishment record) {
        Collection listeners = this.getListeners();
        if (!listeners.isEmpty()) {
            Entry entry = INSTANCE.toEntry(record);
            plugin.runAsync(new EntryRemovedTask(listeners, entry));
        }
        
    }
    
    /**
     * Logs one severe line, and a second one only when e is an Exception rather than an Error. It
     * then prints the stack trace to standard error.
     */
    public final void logError(@NotNull final PluginHooks plugin, @NotNull final Throwable e) {
        plugin.getLogger().severe(strings[3]);
        if (e instanceof Exception) {
            plugin.getLogger().severe(strings[4]);
        }
        
        e.printStackTrace();
    }
    
    private final Collection getListeners() {
        // A null from Events.get() becomes a NullPointerException carrying strings[5]. An Events
        // implementation other than EventsImpl fails the cast with ClassCastException.
        Events events = Events.get();
        if (events == null) {
            throw new NullPointerException(strings[5]);
        } else {
            return ((EventsImpl)events).getListeners();
        }
    }
    
    public final void notifyBroadcastSent(@NotNull final Events.Listener listener, @NotNull final String text, @Nullable final String permission) {
        // Errors as well as exceptions from the listener are caught and handed to logError, so
        // nothing thrown by a listener leaves this method.
        try {
            listener.broadcastSent(text, permission);
        } catch (Throwable e) {
            this.logError(ServiceLocator.INSTANCE.getPlugin(), e);
        }
        
    }
    
    public final void notifyEntryAdded(@NotNull final Events.Listener listener, @NotNull final Entry entry) {
        try {
            listener.entryAdded(entry);
        } catch (Throwable e) {
            this.logError(ServiceLocator.INSTANCE.getPlugin(), e);
        }
        
    }
    
    public final void notifyEntryRemoved(@NotNull final Events.Listener listener, @NotNull final Entry entry) {
        try {
            listener.entryRemoved(entry);
        } catch (Throwable e) {
            this.logError(ServiceLocator.INSTANCE.getPlugin(), e);
        }
        
    }
    
    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", -1421727084), StringDecoder.decode("", -2069435416),
                StringDecoder.decode("", -198440194),
                StringDecoder.decode("", 1124465073),
                StringDecoder.decode("", -2126942104), StringDecoder.decode("", 1519209365)};
    }
}
