/*
 * Formats, routes and gates punishment messages for a server or proxy plug-in, and reacts to
 * events that other servers write to the shared database. Message text flows through
 * formatPunishment, which fills each placeholder of a template from a Punishment, then resolveName
 * for prefix, suffix and name, then Message.color; formatPunishmentMessage and its wrappers add
 * sender-specific template work on top. Delivery depends on plugin.getStatus(): 0 is the
 * Bukkit-side path, 1 the BungeeCord plug-in and 2 Velocity, and broadcastMessage picks recipients
 * through matchesTarget. enable() must run before the other methods, because it sets context,
 * database, the labels, the permission provider and the flush listener that feeds onEvent;
 * reload() and disable() stop and restart that state. The sets cache, pendingNames and answered
 * are concurrent, so they can be read and changed from more than one thread.
 */
package welsara;

import java.sql.Date;
import java.text.DateFormat;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.NonNull;
import lombok.SneakyThrows;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the per-server messaging state; context and database are null until enable() runs, so
 * calls made before it fail on those fields (getTimeOffset alone checks for a null context).
 */
final class Settings extends PluginComponent {
    protected static final int listLimit = 512;
    /**
     * 12 hours × 3,600,000 ms; the next constant is 8 × 3,600,000 ms.
     */
    protected static final long halfDayMillis = 43200000L;
    protected static final long eightHoursMillis = 28800000L;
    /**
     * Set in enable() from the DatabaseManager module; it supplies the current server entry,
     * connections and exception handling.
     */
    protected DatabaseManager database;
    /**
     * Set and enabled first in enable(), because setLabels, startBroadcast's callers and nearly
     * every formatter read its config.
     */
    protected PluginBootstrap context;
    /**
     * Filled by loadTokens() on status 0 only, and cleared by reload(); checkPermission treats a
     * null provider as "no permission" on that platform.
     */
    protected @Nullable Object permissionProvider;
    protected @Nullable Object chatProvider;
    /**
     * The five labels are chosen by setLabels() from the configured display mode when enable()
     * runs.
     */
    protected CharSequence labelA;
    protected CharSequence labelB;
    protected CharSequence labelC;
    protected CharSequence labelD;
    protected CharSequence labelE;
    /**
     * The single scheduled NotificationTask; startBroadcast cleans up the old one before replacing
     * it, so at most one is tracked here.
     */
    protected @Nullable NotificationTask broadcastTask;
    // The broadcast task reload() stopped, and the flush listener enable() adds (reload() removes it).
    private @Nullable NotificationTask stoppedTask;
    /**
     * Kept in a field because each evaluation of a method reference makes a new object;
     * removeListener in reload() can only remove the exact instance that enable() added.
     */
    private final CounterListener flushListener = this::onEvent;
    protected int pendingCount;
    /**
     * Starts as the immutable empty set, so it has to be replaced rather than added to.
     */
    protected Set hiddenCommands;
    /**
     * Keys recorded by shouldThrottle; nothing in this class removes them, so a key throttles
     * every later call for as long as it stays.
     */
    protected final Set cache;
    /**
     * Lower-cased names waiting for confirmPending; each is consumed by the first matching call.
     */
    protected final Set pendingNames;
    // The MATCH payloads this server has seen: each is answered once.
    protected final Set answered;
    /**
     * Created fresh on each enable(), so a restart through disable() replaces it.
     */
    protected @NonNull PunishmentTask loginHandler;
    private static String[] strings;

    static {
        // Runs once at class load, so every strings[n] lookup in the instance methods already has
        // its table.
        initStrings();
    }

    /**
     * All three sets are backed by ConcurrentHashMap, so adds and removes from different threads
     * need no extra locking.
     */
    public Settings(PluginHooks plugin) {
        super(plugin);
        this.hiddenCommands = Collections.emptySet();
        this.cache = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.pendingNames = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.answered = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    /**
     * Two independent tests: the first picks labels A to C, the second picks D and E. A mode can
     * match either test, both, or neither, and each unmatched test falls to its own else branch.
     */
    public void setLabels(String mode) {
        if (mode.equals(strings[21])) {
            this.labelA = strings[22];
            this.labelB = strings[23];
            this.labelC = strings[24];
        } else {
            this.labelA = strings[25];
            this.labelB = strings[26];
            this.labelC = strings[27];
        }
        if (mode.equals(strings[28])) {
            this.labelD = strings[29];
            this.labelE = strings[30];
        } else {
            this.labelD = strings[31];
            this.labelE = strings[32];
        }
    }

    /**
     * Fills the same placeholders as resolveName, using the sender's name as the display name and
     * the sender's id as the key for the prefix and suffix lookup.
     */
    public String formatText(CharSequence sequence, Sender sender) {
        return this.resolveName(sequence.toString(), SenderNames.nameOf(sender), sender.getId());
    }

    /**
     * Decides who receives a targeted broadcast: either of two general permissions is enough, and
     * only if both fail do two particular target values fall back to their own dedicated
     * permission.
     */
    public boolean matchesTarget(Sender sender, String target) {
        boolean allowed = sender.hasPermission(strings[12]) || sender.hasPermission(strings[13] + target);
        if (!allowed) {
            if (target.equals(strings[14])) {
                allowed = sender.hasPermission(strings[15]);
            } else if (target.equals(strings[16])) {
                allowed = sender.hasPermission(strings[17]);
            }
        }
        return allowed;
    }

    /**
     * Passes the sender's name and id to checkPermission, so the id becomes the key that is
     * normalised and checked for exemption.
     */
    public boolean hasPermission(@NonNull Sender sender, @NonNull PunishmentType type) {
        if (sender == null) {
            throw new NullPointerException(strings[49]);
        }
        if (type == null) {
            throw new NullPointerException(strings[50]);
        }
        return this.checkPermission(sender.getName(), sender.getId(), type);
    }

    public void sendTemplate(@NonNull String name, @NonNull CharSequence message, boolean sendToSender) {
        if (name == null) {
            throw new NullPointerException(strings[68]);
        }
        if (message == null) {
            throw new NullPointerException(strings[69]);
        }
        // run() is called directly, so the notice is built on the caller's thread rather than
        // scheduled.
        new PlayerNoticeTask(this.plugin, name, message, sendToSender).run();
    }

    /**
     * The message is turned into a String inside the async task, so a mutable CharSequence changed
     * before the task runs is sent in its changed form.
     */
    public void sendLater(Sender sender, CharSequence message) {
        this.plugin.runAsync(() -> this.sendRaw(sender, message.toString()));
    }

    // Kicks an online player with the message (the plug-in's legacy-coloured text), through the platform's own call: the
    // back-ends that read chat JSON get it made as DisconnectPacketListener makes it.
    public void kick(Sender target, String message) {
        // The status selects the platform path; any value other than 0, 1 or 2 ends in
        // Errors.fail().
        switch (this.plugin.getStatus()) {
            case 0:
                // ProtocolLib is optional (PluginBootstrap's packet hooks): without it, the Bukkit player's own kick.
                if (KickMessenger.INSTANCE.isEnabled(StringDecoder.decode("", 1263141356))) {
                    KickPacketSender.INSTANCE.kickPlayer(target.getPlayer(), Defaults.instance.parseMessage(message).getJson());
                } else {
                    KickMessenger.INSTANCE.kick(target.getPlayer(), message, "", true, "");
                }
                break;
            case 1:
                // The proxy paths receive chat JSON built by Defaults.parseMessage, while Velocity
                // deserialises the legacy text itself.
                BungeePlugins.instance.disconnectPlayer(target, Defaults.instance.parseMessage(message).getJson());
                break;
            case 2:
                ((com.velocitypowered.api.proxy.Player) target.getPlayer()).disconnect(VelocityPlugins.INSTANCE.deserializeLegacy(message));
                break;
            default:
                Errors.fail();
                throw null;
        }
    }

    /**
     * Rich formatting applies only on status 0 with useRichMessages enabled; every other case
     * sends the raw string unchanged.
     */
    public void sendRaw(Sender sender, String message) {
        if (this.plugin.getStatus() == 0 && this.context.getConfig().useRichMessages()) {
            RichMessenger.INSTANCE.send(sender, message);
        } else {
            sender.sendMessage(message);
        }
    }

    /**
     * Cleans up any running task first, so replacing the broadcast never leaves two tasks
     * scheduled through this field.
     */
    public void startBroadcast(@NonNull String platform, @Nullable CharSequence message, boolean always) {
        if (platform == null) {
            throw new NullPointerException(strings[63]);
        }
        if (this.broadcastTask != null) {
            this.broadcastTask.cleanup();
        }
        this.broadcastTask = new NotificationTask(this.plugin, message, platform, always);
        this.broadcastTask.schedule();
    }

    /**
     * Same as startBroadcast; the message is passed through unchanged.
     */
    public void restore(@NonNull String platform, @Nullable String message, boolean always) {
        this.startBroadcast(platform, message, always);
    }

    /**
     * Pipeline: gate automatic messages, fill the current-server placeholder, copy to the console,
     * dispatch the event, then deliver locally. The dispatch happens even when the local delivery
     * below is skipped.
     */
    public void broadcastMessage(@Nullable Sender sender, @NonNull CharSequence formatTemplate, @Nullable String targetUuid, boolean isAutomatic) {
        if (formatTemplate == null) {
            throw new NullPointerException(strings[0]);
        }
        Config config = this.context.getConfig();
        // With exact matching disabled, automatic messages (every call through broadcast()) are
        // dropped and logged only at debug level 10, while manual ones continue.
        if (!config.getExactMatch() && isAutomatic) {
            if (this.context.isAtLevel((byte) 10)) {
                this.context.logInfo(strings[1] + formatTemplate + strings[2]);
            }
            return;
        }
        String msg = formatTemplate.toString();
        // The server entry is looked up only when the template contains the marker; String.valueOf
        // turns a missing entry into the text "null".
        if (msg.contains(strings[3])) {
            ServerEntry entry = this.database.getCurrentEntry();
            msg = MessageBuilder.wrapWithDollar(msg, strings[4], Message.color(String.valueOf(entry)));
        }
        // With asyncWrites enabled the console receives its own copy in addition to the players.
        if (config.getAsyncWrites()) {
            AbstractPunishmentTask.sendMessage(this.plugin.getConsoleSender(), msg);
        }
        EventDispatcher.INSTANCE.dispatchBroadcast(this.plugin, msg, targetUuid);
        // This one target value stops after the event dispatch, so no local player gets the
        // message.
        if (strings[5].equals(targetUuid)) {
            return;
        }
        // The originating sender is not checked against matchesTarget: a non-null sender always
        // sees its own targeted message.
        boolean isOnline = sender != null;
        Sender[] players = this.plugin.getPlayers();
        // A null target means everyone online; otherwise each player is tested individually.
        if (targetUuid == null) {
            for (Sender player : players) {
                AbstractPunishmentTask.sendMessage(player, msg);
            }
        } else {
            for (Sender player : players) {
                if (this.matchesTarget(player, targetUuid) || isOnline && player == sender) {
                    AbstractPunishmentTask.sendMessage(player, msg);
                }
            }
        }
    }

    /**
     * Marks the message as automatic, so it is subject to the exact-match gate in
     * broadcastMessage.
     */
    public void broadcast(@NonNull CharSequence message, @Nullable String targetUuid) {
        if (message == null) {
            throw new NullPointerException(strings[8]);
        }
        this.broadcastMessage(null, message, targetUuid, true);
    }

    public void record(@NonNull CharSequence message, @Nullable String targetUuid) {
        this.broadcast(message, targetUuid);
    }

    /**
     * Uses the event type's channel as the permission target, so only players allowed on that
     * channel receive it.
     */
    public void broadcast(@NonNull CharSequence message, @NonNull EventType eventType) {
        if (message == null) {
            throw new NullPointerException(strings[6]);
        }
        if (eventType == null) {
            throw new NullPointerException(strings[7]);
        }
        this.broadcast(message, eventType.getChannel());
    }

    // The events of the other servers, as the flush reads them (CounterFlushTask): their notices and broadcasts are
    // shown here, a MATCH is answered once (this server's own request included), a PUNISHMENT kicks its target here.
    public boolean onEvent(@Nullable ServerEntry handle, EventType eventType, @Nullable String payload) {
        // Read before the null check; own compares server ids, so events this server wrote are
        // recognised even when they come back from the database.
        ServerEntry self = this.database.getCurrentEntry();
        if (handle == null || payload == null) {
            // Every path returns true, including these ignored events with no source or no
            // payload.
            return true;
        }
        boolean own = self != null && self.getId() == handle.getId();
        switch (eventType) {
            case MATCH:
                // add() runs before the own test, so this server's own MATCH payload is also
                // recorded; a later copy of the same payload from another server then finds it
                // present and is not answered again.
                if (this.answered.add(payload) && !own) {
                    DatabaseConnection.log$default(this.database.getDatabase(), EventType.MATCH, payload, 0L, 4, null);
                }
                break;
            case PUNISHMENT:
                if (!own) {
                    this.kickHere(payload);
                }
                break;
            case NOTICE:
            case BROADCAST:
                if (!own) {
                    // Re-broadcast here as an automatic message, so the exact-match gate and the
                    // channel permissions apply as they do for local events.
                    this.broadcast(payload, eventType);
                }
                break;
            default:
                break;
        }
        return true;
    }

    // A kick the command of another server could not find its target for (PunishCommand: executor id and name, target,
    // reason, silent flags): the target online here is kicked with the kick message.
    private void kickHere(String payload) {
        // Splits into at most six parts; indices 0 and 1 are the executor id and name, 2 the
        // target name, 3 the reason and 4 the silent flag.
        List<String> parts = StringUtils.split(payload, new String[]{strings[133]}, false, 0, 6, null);
        // Malformed payloads with fewer than six parts are ignored silently.
        if (parts.size() < 6) {
            return;
        }
        Sender target = null;
        // The target is matched by name, ignoring case, against players online here; if none
        // matches, this server has nothing to do.
        for (Sender player : this.plugin.getPlayers()) {
            if (parts.get(2).equalsIgnoreCase(player.getName())) {
                target = player;
                break;
            }
        }
        if (target == null) {
            return;
        }
        DatabaseConnection connection = this.database.getDatabase();
        long time = connection.now();
        // Builds an unsaved KICK record from the payload, with creation time from the database
        // clock, so the kick message uses the same formatter as a local kick.
        Punishment kick = new Punishment(PunishmentType.KICK, target.getUuid(), target.getIp(), parts.get(3), parts.get(0), parts.get(1), strings[135],
                this.database.getServerName(target), time, 0L, (byte) -1, parts.get(4).equals(strings[134]), false, true, 0L, 16384, null);
        String message = this.formatWithExtra(kick, target, time, connection);
        // Copied to a new local because target is reassigned above and is therefore not
        // effectively final, which the lambda requires.
        Sender kicked = target;
        // The kick itself is scheduled with zero delay on the plug-in scheduler instead of being
        // done on the flush thread.
        this.plugin.scheduleAfter(() -> this.kick(kicked, message), 0L);
    }

    /**
     * Steps: put the key into its placeholder, look up prefix and suffix when needed, replace
     * empty values with defaults, then fill prefix, suffix and name in that order.
     */
    public String resolveName(String template, String displayName, String targetUuid) {
        String prefix = MessageBuilder.wrapWithDollar(template, strings[72], targetUuid);
        String prefixValue = strings[73];
        String suffixValue = strings[74];
        // The prefix/suffix lookup happens only on status 0, with a key, and when the text
        // actually contains one of the two markers; otherwise the default values stand.
        if (this.plugin.getStatus() == 0 && targetUuid != null && (prefix.contains(strings[75]) || prefix.contains(strings[76]))) {
            Sender player = this.findPlayer(targetUuid);
            if (player != null) {
                prefixValue = VaultPermissionHook.INSTANCE.getPlayerPrefix(player.getUuid());
                suffixValue = VaultPermissionHook.INSTANCE.getPlayerSuffix(player.getUuid());
            } else if (KeyHasher.isUuid(targetUuid)) {
                try {
                    UUID playerUuid = UUID.fromString(targetUuid);
                    prefixValue = VaultPermissionHook.INSTANCE.getPlayerPrefix(playerUuid);
                    suffixValue = VaultPermissionHook.INSTANCE.getPlayerSuffix(playerUuid);
                }
                catch (IllegalArgumentException e) {
                    this.context.logMessage(e, 0);
                }
            }
        }
        // A null value from the hook, or one equal to this string, is replaced by the fallback;
        // the suffix below follows the same rule.
        if (prefixValue == null || prefixValue.equals(strings[77])) {
            prefixValue = strings[78];
        }
        if (suffixValue == null || suffixValue.equals(strings[79])) {
            suffixValue = strings[80];
        }
        prefix = MessageBuilder.wrapWithDollar(prefix, strings[81], Message.color(prefixValue));
        prefix = MessageBuilder.wrapWithDollar(prefix, strings[82], Message.color(suffixValue));
        // ChatStyle.RESET goes right after the display name, so the name is the last styled part
        // before the reset.
        prefix = MessageBuilder.wrapWithDollar(prefix, strings[83], displayName + ChatStyle.RESET);
        return prefix;
    }

    /**
     * Console always receives; players need broadcasts enabled and a general or per-type
     * permission, the type name lower-cased in Locale.ENGLISH so KICK is checked as strings[10]
     * followed by kick.
     */
    public boolean canReceive(Sender sender, PunishmentType type) {
        if (sender.isConsole()) {
            return true;
        }
        if (!this.context.config.isBroadcastEnabled()) {
            return false;
        }
        boolean hasPermission = sender.hasPermission(strings[9]) || sender.hasPermission(strings[10] + type.name().toLowerCase(Locale.ENGLISH));
        if (hasPermission && this.context.isAtLevel((byte) 1)) {
            this.context.logInfo(sender.getName() + strings[11]);
        }
        return hasPermission;
    }

    /**
     * Substitutes the live display name only when ignoreCase is configured and the key belongs to
     * an online player; otherwise the given name, possibly null, is returned.
     */
    private @Nullable String displayNameOf(@Nullable String name, @Nullable String lookupKey) {
        if (this.context.getConfig().getIgnoreCase() && lookupKey != null) {
            Sender player = this.findPlayer(lookupKey);
            if (player != null) {
                return player.getDisplayName();
            }
        }
        return name;
    }

    /**
     * A linear scan with case-sensitive equals on the player id; null when nobody online matches.
     */
    public @Nullable Sender findPlayer(@NonNull String key) {
        if (key == null) {
            throw new NullPointerException(strings[33]);
        }
        for (Sender player : this.plugin.getPlayers()) {
            if (player.getId().equals(key)) {
                return player;
            }
        }
        return null;
    }

    /**
     * The note chooses the source: no note gives null, a special note gives the database version,
     * with ignoreCase set a non-null reason wins, and otherwise the note is looked up as an entry
     * key.
     */
    public @Nullable String getServerName(@NonNull DatabaseConnection database, @NonNull Punishment punishment) {
        if (database == null) {
            throw new NullPointerException(strings[45]);
        }
        if (punishment == null) {
            throw new NullPointerException(strings[46]);
        }
        String note = punishment.getNote();
        if (note == null) {
            return null;
        }
        if (note.equals(strings[47])) {
            return this.context.getConfig().getDbVersion();
        }
        String extraReason = punishment.getReason();
        if (this.context.getConfig().getIgnoreCase() && extraReason != null) {
            return extraReason;
        }
        PlayerRecord serverData = database.findEntry(note);
        return serverData == null ? null : serverData.getName();
    }

    /**
     * Only active punishments with a sync template get text; inactive ones and those without a
     * template return null, and the callers then fall back to the permanent or temporary message.
     */
    public @Nullable CharSequence getDetail(@NonNull Punishment punishment, @Nullable String entryKey, int categoryIndex, DatabaseConnection database) {
        if (punishment == null) {
            throw new NullPointerException(strings[36]);
        }
        String detail = null;
        if (punishment.isActive()) {
            PunishmentTemplate syncRecord = this.context.sync.findEntryFor(punishment);
            if (syncRecord == null) {
                return null;
            }
            // -1 means "not given": the category is then worked out from the database for this
            // template and entry key.
            if (categoryIndex == -1) {
                categoryIndex = database.getCategoryIndex(syncRecord, entryKey);
            }
            detail = syncRecord.getStep(categoryIndex).getText();
            // A step without its own text uses the template's default text.
            if (detail == null) {
                detail = syncRecord.getDefaults().getText();
            }
        }
        return detail;
    }

    /**
     * Fast path when nothing is pending; otherwise the lower-cased name is removed, so each
     * pending name triggers at most one action, applied with the console as actor.
     */
    public boolean confirmPending(DatabaseConnection database, Punishment punishment, String name) {
        if (this.pendingNames.isEmpty()) {
            return false;
        }
        if (this.pendingNames.remove(name.toLowerCase(Locale.ENGLISH))) {
            Sender sender = this.plugin.getConsoleSender();
            database.applyAction(sender.getId(), sender.getName(), strings[18], punishment, true);
            this.plugin.getLogger().info(strings[19] + name + strings[20]);
            return true;
        }
        return false;
    }

    /**
     * Returns true exactly when confirmPending applied an action for this name.
     */
    public boolean shouldSkip(DatabaseConnection database, Punishment punishment, String name) {
        return this.confirmPending(database, punishment, name);
    }

    /**
     * An ObjectHandle is tested by its toString(), any other object by its class name prefix; null
     * is never matched. readDate uses this to choose text parsing.
     */
    public boolean isSilentObject(@Nullable Object obj) {
        if (obj instanceof ObjectHandle) {
            return obj.toString().contains(strings[61]);
        }
        return obj != null && obj.getClass().getName().startsWith(strings[62]);
    }

    /**
     * Never throttles without a uuid or when maxSize is 0 or less. Otherwise the first call for a
     * key records it and returns false, and each later call with the same key returns true.
     */
    public boolean shouldThrottle(byte gate, @Nullable String uuid) {
        if (uuid == null) {
            return false;
        }
        if (this.context.getConfig().getMaxSize() <= 0) {
            return false;
        }
        String key = gate + 58 + uuid;
        boolean throttled = !this.cache.add(key);
        if (this.context.isAtLevel((byte) 10)) {
            this.context.logInfo(strings[120] + uuid);
        }
        return throttled;
    }

    public boolean setState(byte gate, @Nullable String uuid) {
        return this.shouldThrottle(gate, uuid);
    }

    @Override
    public void enable() {
        // The bootstrap module must be enabled before setLabels reads its config and before
        // loadTokens and the listener depend on it.
        this.context = (PluginBootstrap) this.plugin.getModule(PluginBootstrap.class);
        this.context.enable();
        this.loginHandler = new PunishmentTask(this.plugin);
        this.setLabels(this.context.config.getDisplayMode());
        this.database = (DatabaseManager) this.plugin.getModule(DatabaseManager.class);
        // A new broadcast task is started only when none is held: on the first enable, or after
        // disable() cleared the task that reload() stopped.
        if (this.broadcastTask == null) {
            this.startBroadcast(strings[48], null, false);
        }
        // DispatchTask runs synchronously here, before the permission services are looked up.
        new DispatchTask(this.plugin).run();
        this.loadTokens();
        ((CounterFlushTask) this.plugin.getModule(CounterFlushTask.class)).addListener(this.flushListener);
    }

    @Override
    public void reload() {
        // Dropping the provider makes checkPermission deny on status 0 until loadTokens runs
        // again.
        this.permissionProvider = null;
        if (this.broadcastTask != null) {
            this.broadcastTask.cleanup();
        }
        ((CounterFlushTask) this.plugin.getModule(CounterFlushTask.class)).removeListener(this.flushListener);
        // The task stays in broadcastTask after cleanup; disable() compares against this saved
        // reference to decide whether to start a new one.
        this.stoppedTask = this.broadcastTask;
    }

    /** Starts again after reload(), as enable does: a new broadcast task, unless the bootstrap's start restored the saved one. */
    @Override
    public void disable() {
        // If the field still holds the stopped task, clearing it makes enable() start a fresh one;
        // a task set since then is kept.
        if (this.broadcastTask == this.stoppedTask) {
            this.broadcastTask = null;
        }
        this.enable();
    }

    /**
     * Only status 0 has these services; on the proxies both fields keep their previous values.
     */
    private void loadTokens() {
        if (this.plugin.getStatus() == 0) {
            this.permissionProvider = VaultPermissionHook.INSTANCE.getService(strings[121]);
            this.chatProvider = VaultPermissionHook.INSTANCE.getService(strings[122]);
        }
    }

    /**
     * On the other platforms the provider object is printed with String.valueOf, which gives
     * "null" when none is set.
     */
    public @NonNull String describe() {
        if (this.plugin.getStatus() == 0) {
            return VaultPermissionHook.INSTANCE.getProviderName();
        }
        return String.valueOf(this.permissionProvider);
    }

    /**
     * Works on a copy of the template, replacing one placeholder per step and colouring the result
     * at the end; an empty template returns a fixed string at once.
     */
    public @NonNull String formatPunishment(@NonNull Punishment punishment, @NonNull CharSequence template, long timestamp, @Nullable DatabaseConnection database) {
        if (punishment == null) {
            throw new NullPointerException(strings[90]);
        }
        if (template == null) {
            throw new NullPointerException(strings[91]);
        }
        if (template.length() == 0) {
            return strings[92];
        }
        // A missing database is only logged; formatting continues, and replaceVariables receives
        // null.
        if (database == null) {
            this.context.logMessage(strings[93], 0);
        }
        String result = template.toString();
        boolean isPermanent = punishment.isPermanent();
        String actorName = punishment.getActor();
        String typeLabel = punishment.getType().name().toLowerCase(Locale.ENGLISH);
        String reason = punishment.getOrigin();
        String scope = punishment.getScope();
        CharSequence createdLabel = this.formatTime(punishment.getCreated());
        String serverName = punishment.getServer();
        if (serverName == null) {
            serverName = strings[94];
        }
        CharSequence untilLabel = isPermanent ? Message.TIME_PERMANENT : this.formatTime(punishment.getUntil());
        long dbUpdate = punishment.getId();
        // A non-positive id is shown as Message.NONE rather than as a formatted time.
        CharSequence dbUpdateLabel = dbUpdate <= 0L ? Message.NONE : this.formatTime(dbUpdate);
        long elapsed = timestamp - punishment.getCreated();
        long remaining = punishment.getUntil() - timestamp;
        // Adjust the remaining time for punishments created only moments ago
        if (elapsed <= 1600L) {
            // Example: elapsed 1000 and until − timestamp 60000 gives remaining 61450; with
            // elapsed 5000 and until − timestamp 500, the next step gives 1499.
            remaining += elapsed + 450L;
        }
        if (remaining < 1000L) {
            remaining += 999L;
        }
        // The expiry check uses the real timestamp, not the adjusted remaining value.
        Object remainingTimeLabel = punishment.isExpiredAt(timestamp) ? Message.EXPIRED : Numbers.DURATION.format(remaining);
        result = MessageBuilder.wrapWithDollar(result, strings[95], Message.PREFIX);
        result = MessageBuilder.wrapWithDollar(result, strings[96], Message.LINE_PREFIX);
        result = MessageBuilder.wrapWithDollar(result, strings[97], remainingTimeLabel);
        // Name and prefix/suffix placeholders are filled after the time placeholders, with the
        // actor as the key for both the display name and the lookup.
        result = this.resolveName(result, this.displayNameOf(punishment.getTarget(), actorName), actorName);
        result = MessageBuilder.wrapWithDollar(result, strings[98], serverName);
        result = MessageBuilder.wrapWithDollar(result, strings[99], this.toDisplayText(reason));
        result = MessageBuilder.wrapWithDollar(result, strings[100], this.toDisplayText(scope));
        result = MessageBuilder.wrapWithDollar(result, strings[101], punishment.getVersion());
        result = MessageBuilder.wrapWithDollar(result, strings[102], createdLabel);
        result = MessageBuilder.wrapWithDollar(result, strings[103], untilLabel);
        result = MessageBuilder.wrapWithDollar(result, strings[104], dbUpdateLabel);
        // The created label fills two different placeholders.
        result = MessageBuilder.wrapWithDollar(result, strings[105], createdLabel);
        // Total length is until minus created; for example 3,600,000 ms apart formats as one hour,
        // and permanent punishments show the permanent text instead.
        result = MessageBuilder.wrapWithDollar(result, strings[106], isPermanent ? Message.TIME_PERMANENT : Numbers.DURATION.format(punishment.getUntil() - punishment.getCreated()));
        result = MessageBuilder.wrapWithDollar(result, strings[107], Numbers.DURATION.format(elapsed));
        result = MessageBuilder.wrapWithDollar(result, strings[108], punishment.getUuid());
        result = MessageBuilder.wrapWithDollar(result, strings[109], this.toDisplayText(isPermanent));
        result = MessageBuilder.wrapWithDollar(result, strings[110], this.toDisplayText(punishment.isEnabled()));
        result = MessageBuilder.wrapWithDollar(result, strings[111], this.toDisplayText(punishment.isSilent()));
        result = MessageBuilder.wrapWithDollar(result, strings[112], typeLabel);
        // General variables are filled before the IP placeholder and the country lookup, so the
        // following steps work on text those variables already produced.
        result = MessageBuilder.replaceVariables(result, database);
        result = MessageBuilder.wrapWithDollar(result, strings[113], this.toDisplayText(punishment.isIpBased()));
        // The country is looked up only if the marker is present, a database holder exists and the
        // punishment has an IP; otherwise the marker stays as it is.
        if (result.contains(strings[114]) && this.context.getDatabaseHolder() != null) {
            String ip = punishment.getIp();
            if (ip != null) {
                result = MessageBuilder.wrapWithDollar(result, strings[115], this.context.getDatabaseHolder().lookupCountry(ip));
            }
        }
        result = MessageBuilder.wrapWithDollar(result, strings[116], punishment.getExtra());
        return Message.color(result);
    }

    /**
     * null becomes Message.NONE; text equal to one of three fixed strings maps to the true, false
     * or reserved message, and anything else is returned as its own string.
     */
    public @Nullable CharSequence toDisplayText(@Nullable Object value) {
        if (value == null) {
            return Message.NONE;
        }
        String text = String.valueOf(value);
        if (text.equals(strings[117])) {
            return Message.TRUE_TEXT;
        }
        if (text.equals(strings[118])) {
            return Message.FALSE_TEXT;
        }
        if (text.equals(strings[119])) {
            return Message.RESERVED_TEXT;
        }
        return text;
    }

    public @NonNull String formatPunishmentMessage(@NonNull Punishment punishment, @NonNull Sender sender, @NonNull CharSequence template, long timestamp, @Nullable DatabaseConnection database) {
        if (punishment == null) {
            throw new NullPointerException(strings[84]);
        }
        if (sender == null) {
            throw new NullPointerException(strings[85]);
        }
        if (template == null) {
            throw new NullPointerException(strings[86]);
        }
        // formatPunishment does the punishment fields; applyMessageTemplate then applies the
        // sender-specific template work.
        return MessageBuilder.applyMessageTemplate(sender, this.formatPunishment(punishment, template, timestamp, database), database);
    }

    public @NonNull CharSequence formatWithOverrides(@NonNull Punishment punishment, @Nullable String headerKey, @Nullable String footerKey, @Nullable String bodyKey, int detailIndex, DatabaseConnection database) {
        if (punishment == null) {
            throw new NullPointerException(strings[35]);
        }
        // The footer key serves as the entry key for the detail lookup; database is dereferenced
        // for now(), so it must not be null here.
        CharSequence detail = this.getDetail(punishment, footerKey, detailIndex, database);
        if (detail == null) {
            detail = punishment.isPermanent() ? Message.PERMANENT_MESSAGE : Message.TEMPORARY_MESSAGE;
        }
        // headerKey is passed twice, as the first two arguments of formatMessage.
        return MessageBuilder.formatMessage(headerKey, headerKey, footerKey, bodyKey, this.formatPunishment(punishment, detail, database.now(), database), database);
    }

    public @NonNull String formatWithDefaults(@NonNull Punishment punishment, @NonNull CharSequence template, @NonNull DatabaseConnection database) {
        if (punishment == null) {
            throw new NullPointerException(strings[87]);
        }
        if (template == null) {
            throw new NullPointerException(strings[88]);
        }
        if (database == null) {
            throw new NullPointerException(strings[89]);
        }
        return this.formatPunishment(punishment, template, database.now(), database);
    }

    /**
     * Reads a per-thread pair of pattern text and DateFormat, so each thread formats with its own
     * DateFormat instance.
     */
    public CharSequence formatTime(long timestamp) {
        ObjectPair threadContext = (ObjectPair) this.context.getThreadLocal().get();
        // Recreate the cached format when the configured pattern has changed
        if (!threadContext.getFirst().equals(Message.DATE_FORMAT.toString())) {
            this.context.getThreadLocal().remove();
            threadContext = (ObjectPair) this.context.getThreadLocal().get();
        }
        // -1 is the permanent marker and is checked only after the cache refresh.
        if (timestamp == -1L) {
            return Message.TIME_PERMANENT;
        }
        // The offset is added before formatting; for example, at UTC+1 with daylight saving,
        // 7,200,000 ms are added.
        return ((DateFormat) threadContext.getSecondValue()).format(new Date(timestamp + this.getTimeOffset()));
    }

    /**
     * Returns 0 before enable(), with forceUtc set, or with retryOnFail off; otherwise the default
     * time zone's raw offset plus its current DST offset.
     */
    public long getTimeOffset() {
        if (this.context == null) {
            return 0L;
        }
        if (this.context.getConfig().getForceUtc()) {
            return 0L;
        }
        if (!this.context.getConfig().getRetryOnFail()) {
            return 0L;
        }
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
    }

    /**
     * Disabled unless printStack is configured; any exception is handed to handleException and
     * reported as "no ban".
     */
    public @Nullable Punishment findBan(DatabaseConnection database, String entryKey, @Nullable String targetUuid, @Nullable String server, PunishmentType type) {
        if (!this.context.getConfig().getPrintStack()) {
            return null;
        }
        try {
            PlayerRecord data = database.findEntry(entryKey);
            if (data == null) {
                return null;
            }
            String entryValue = data.getUuid();
            this.context.logIf((byte) 10, strings[40] + entryValue);
            // An entry that resolves to the target's own uuid is not reported.
            if (entryValue != null && entryValue.equals(targetUuid)) {
                return null;
            }
            // Finds an existing punishment of the given type for the entry's uuid on the server; a
            // hit is logged at info level before it is returned.
            Punishment ban = database.findPunishment(entryValue, null, type, server, false);
            this.context.logIf((byte) 10, type.getLabel() + strings[41] + ban);
            if (ban == null) {
                return null;
            }
            this.plugin.getLogger().info(strings[42] + entryKey + strings[43] + type.getKeyName() + strings[44]);
            return ban;
        }
        catch (Exception e) {
            this.database.handleException(e);
            return null;
        }
    }

    public void notifyPlayer(String punished, @Nullable String type, String resolvedName, @Nullable String headerKey, boolean silent) {
        // The normalised name is used both for the stored entry and as the id key for findPlayer
        // in the delayed task.
        String name = KeyHasher.normalize(resolvedName);
        Config config = this.context.getConfig();
        PlayerCache cache = (PlayerCache) this.plugin.getModule(PlayerCache.class);
        // The entry is written only on status 0 when the context cannot run and the config has no
        // access flag.
        boolean cached = !this.context.canRun() && this.plugin.getStatus() == 0 && !config.getHasAccess();
        if (cached) {
            new InsertEntryTask(this.plugin, punished, name, type).run();
        }
        // Silent calls stop after storing the entry: no dispatch and no join task.
        if (silent) {
            return;
        }
        cache.dispatch(punished, name, type, headerKey);
        // The checks run after a delay of 100 scheduler units; if the player is not online by
        // then, nothing happens.
        this.plugin.scheduleRepeating(() -> {
            try {
                Sender player = this.findPlayer(name);
                if (player == null) {
                    return;
                }
                // a kick that waited for this player (PunishCommand) runs now that the player is here
                PendingAction pending = ((PendingPunishments) this.plugin.getModule(PendingPunishments.class)).take(player.getName());
                if (pending != null) {
                    pending.run();
                }
                // Staff with this permission are told about errors in the local configuration and
                // in the storage configuration.
                if (player.hasPermission(strings[128])) {
                    ResourceWriter dataDir = this.plugin.getConfiguration();
                    ResourceWriter storageDir = this.context.getDatabase().getConfiguration();
                    if (dataDir.getError() != null) {
                        AbstractPunishmentTask.sendMessage(player, Message.LOCAL_ERROR_NOTICE);
                    }
                    if (storageDir != null && storageDir.getError() != null) {
                        AbstractPunishmentTask.sendMessage(player, Message.STORAGE_ERROR_NOTICE);
                    }
                }
                // The connection is closed in the finally block, including on each early return
                // below.
                DatabaseConnection sqlConnection = this.database.getCurrentDatabase();
                try {
                    if (!player.hasPermission(strings[129])) {
                        return;
                    }
                    // Fetches up to 512 warnings; the list is copied into an ArrayList so removeIf
                    // works whatever list type comes back.
                    List<Punishment> punishmentList = sqlConnection.getPunishments(player, PunishmentType.WARNING, true, 512);
                    if (punishmentList.size() == 0) {
                        return;
                    }
                    ArrayList<Punishment> punishments = new ArrayList<>(punishmentList);
                    if (punishments.isEmpty()) {
                        return;
                    }
                    // Warnings already marked active are dropped, so only the remaining ones are
                    // shown and then marked as seen.
                    punishments.removeIf(Punishment::isSetActive);
                    if (punishments.isEmpty()) {
                        return;
                    }
                    sqlConnection.markSeen(name);
                    AbstractPunishmentTask.sendMessage(player, MessageBuilder.applyMessageTemplate(player, Message.JOIN_HEADER, sqlConnection));
                    // One timestamp serves every entry, so all of them show remaining times
                    // measured from the same instant.
                    long ts = sqlConnection.now();
                    for (Punishment pr : punishments) {
                        AbstractPunishmentTask.sendMessage(player, this.formatPunishmentMessage(pr, player, Message.JOIN_ENTRY, ts, sqlConnection));
                    }
                    int count = punishments.size();
                    // Singular or plural wording depends on whether the count is exactly 1.
                    this.plugin.getLogger().info(String.format(strings[130], player.getName(), count, count == 1 ? strings[131] : strings[132]));
                }
                finally {
                    if (sqlConnection != null) {
                        sqlConnection.close();
                    }
                }
            }
            catch (Exception e) {
                this.database.handleException(e);
            }
        }, 100L);
    }

    /**
     * getExtra() must not be null; an empty extra picks the plain template, otherwise the extra
     * text is put into its placeholder before formatting.
     */
    public String formatWithExtra(Punishment punishment, Sender sender, long timestamp, DatabaseConnection database) {
        String extra = punishment.getExtra().toString();
        CharSequence baseTemplate = extra.isEmpty() ? Message.PLAIN_MESSAGE : Message.MESSAGE_WITH_EXTRA;
        baseTemplate = MessageBuilder.wrapWithDollar(baseTemplate.toString(), strings[39], extra);
        return this.formatPunishmentMessage(punishment, sender, baseTemplate, timestamp, database);
    }

    public @NonNull CharSequence formatTargetMessage(@NonNull Punishment punishment, Sender sender, DatabaseConnection database) {
        if (punishment == null) {
            throw new NullPointerException(strings[34]);
        }
        // The sender's id is the entry key and -1 requests the category from the database; with no
        // detail text, the permanent or temporary message is used.
        CharSequence detail = this.getDetail(punishment, sender.getId(), -1, database);
        if (detail == null) {
            detail = punishment.isPermanent() ? Message.PERMANENT_MESSAGE : Message.TEMPORARY_MESSAGE;
        }
        return this.formatPunishmentMessage(punishment, sender, detail, database.now(), database);
    }

    /**
     * Permission is checked only when the options are unlocked and ignoreErrors is set; otherwise
     * the call logs at level 1 and returns false. Exempt players pass before any platform check.
     */
    public boolean checkPermission(@NonNull String sender, @NonNull String target, @NonNull PunishmentType type) {
        if (sender == null) {
            throw new NullPointerException(strings[51]);
        }
        if (target == null) {
            throw new NullPointerException(strings[52]);
        }
        if (type == null) {
            throw new NullPointerException(strings[53]);
        }
        String permissionKey = type.getKeyName();
        String targetUuid = KeyHasher.normalize(target);
        if (!this.context.getOptions().isLocked() && this.context.getConfig().getIgnoreErrors()) {
            if (this.isExempt(sender, targetUuid, type)) {
                return true;
            }
            if (this.context.isAtLevel((byte) 1)) {
                this.context.logInfo(sender + strings[55]);
            }
            boolean hasPermission = false;
            switch (this.plugin.getStatus()) {
                case 0: {
                    UUID parsedUuid;
                    // On status 0 the key must parse as a UUID; an unparsable key is logged and
                    // denied.
                    try {
                        parsedUuid = UUID.fromString(targetUuid);
                    }
                    catch (IllegalArgumentException e) {
                        this.context.logMessage(e, 0);
                        return false;
                    }
                    hasPermission = this.permissionProvider != null && VaultPermissionHook.INSTANCE.hasPermission(this.plugin, targetUuid, parsedUuid, permissionKey, this.permissionProvider, this.context);
                    break;
                }
                case 1: 
                case 2: {
                    // Online players are checked through their own permissions on either proxy;
                    // for offline players only status 1 has the group checks, so offline players
                    // on status 2 are denied.
                    Sender player = this.findPlayer(targetUuid);
                    if (player != null) {
                        hasPermission = player.hasPermission(strings[56]) || player.hasPermission(strings[57] + permissionKey.toLowerCase(Locale.ENGLISH));
                        break;
                    }
                    if (this.plugin.getStatus() == 1) {
                        // Any configured world whose group permission matches grants it; then the
                        // general and per-type group permissions are tried.
                        for (String world : this.context.getConfig().getWorldNames()) {
                            if (BungeePlugins.instance.hasGroupPermissionIgnoreCase(sender, targetUuid, world)) {
                                hasPermission = true;
                            }
                        }
                        hasPermission = hasPermission || BungeePlugins.instance.hasGroupPermission(sender, targetUuid, strings[58]) || BungeePlugins.instance.hasGroupPermission(sender, targetUuid, strings[59] + permissionKey);
                    }
                    break;
                }
                default: {
                    // An unknown status raises an error through the bootstrap and falls through
                    // with permission false.
                    this.context.raise((byte) 2, true);
                    break;
                }
            }
            if (this.context.isAtLevel((byte) 1)) {
                this.context.logInfo(sender + strings[60] + hasPermission);
            }
            return hasPermission;
        }
        this.context.logIf((byte) 1, strings[54]);
        return false;
    }

    /**
     * Walks the configured exemption list and returns true at the first entry that matches.
     */
    private boolean isExempt(@NonNull String sender, @NonNull String uuid, @NonNull PunishmentType type) {
        if (sender == null) {
            throw new NullPointerException(strings[123]);
        }
        if (uuid == null) {
            throw new NullPointerException(strings[124]);
        }
        if (type == null) {
            throw new NullPointerException(strings[125]);
        }
        String punishmentType = type.getKeyName();
        String[] exemptions = this.context.getConfig().getSkipTables();
        for (String item : exemptions) {
            // An entry names a player, optionally followed by the punishment type it applies to
            String[] parts = item.split(strings[126], 2);
            String exemptKey = parts[0];
            // An entry matches when its key equals the uuid exactly or the sender name ignoring
            // case, and it either has no type part or its type equals the type's key name ignoring
            // case; an entry with only a key exempts from every type.
            if (!exemptKey.equals(uuid) && !exemptKey.equalsIgnoreCase(sender) || parts.length != 1 && !parts[1].equalsIgnoreCase(punishmentType)) continue;
            if (this.context.isAtLevel((byte) 1)) {
                this.context.logInfo(sender + strings[127]);
            }
            return true;
        }
        return false;
    }

    /**
     * Sends staff notices only when exact matching is enabled and the sender has the staff
     * permission; the template first gets the configured charset put into its placeholder.
     */
    public void sendPunishment(Sender sender, Punishment punishment, DatabaseConnection database) {
        if (!this.context.getConfig().getExactMatch()) {
            return;
        }
        if (sender.hasPermission(strings[70])) {
            CharSequence template = Message.STAFF_NOTICE.with(strings[71], this.context.getConfig().getCharset());
            String text = this.formatPunishmentMessage(punishment, sender, template, database.now(), database);
            AbstractPunishmentTask.sendMessage(sender, text);
        }
    }

    @SneakyThrows
    public @NonNull PlayerRecord readEntry(ResultSet set) {
        // Builds a record from four columns; the second is normalised the same way as other keys,
        // and the date goes through readDate. @SneakyThrows lets SQLException escape without a
        // throws clause.
        return new PlayerRecord(set.getString(strings[64]), KeyHasher.normalize(set.getString(strings[65])), set.getString(strings[66]),
                this.readDate(set, strings[67]));
    }

    @SneakyThrows
    public java.util.@NonNull Date readDate(@NonNull ResultSet set, @NonNull String column) {
        if (set == null) {
            throw new NullPointerException(strings[37]);
        }
        if (column == null) {
            throw new NullPointerException(strings[38]);
        }
        java.util.Date date;
        // Some drivers store dates as text and need parsing
        if (this.isSilentObject(set)) {
            try {
                String text = set.getString(column);
                if (text == null || text.isEmpty()) {
                    return new java.util.Date();
                }
                date = DateFormats.TEXT_DATE.get().parse(text);
            } catch (Exception e) {
                this.context.logMessage(e, 0);
                date = new java.util.Date();
            }
        } else {
            date = set.getTimestamp(column);
        }
        if (date == null) {
            date = new java.util.Date();
        }
        return date;
    }

    /**
     * Every strings[n] lookup in this class depends on an entry's position in this array, so
     * inserting or removing an entry shifts the meaning of every later index.
     */
    private static void initStrings() {
        strings = new String[]{
                StringDecoder.decode("", 2084994259),
                StringDecoder.decode("", 1378948336),
                StringDecoder.decode("", -1379788459),
                StringDecoder.decode("", 1172721651),
                StringDecoder.decode("", -1929896929),
                StringDecoder.decode("", -1842330145),
                StringDecoder.decode("", -867983263),
                StringDecoder.decode("", 450949672),
                StringDecoder.decode("", -1994214568),
                StringDecoder.decode("", 618444745),
                StringDecoder.decode("", -773457876),
                StringDecoder.decode("", 1925726059),
                StringDecoder.decode("", 1276743835),
                StringDecoder.decode("", -711557660),
                StringDecoder.decode("", 1350186906),
                StringDecoder.decode("", -96049803),
                StringDecoder.decode("", -1307653354),
                StringDecoder.decode("", 341260958),
                StringDecoder.decode("", -26579227),
                StringDecoder.decode("", 1607665414),
                StringDecoder.decode("", -211882192),
                StringDecoder.decode("", -1012012687),
                StringDecoder.decode("", 588267445),
                StringDecoder.decode("", 631209887),
                StringDecoder.decode("", -31356723),
                StringDecoder.decode("", 1382520228),
                StringDecoder.decode("", 23476947),
                StringDecoder.decode("", -823847158),
                StringDecoder.decode("", 1806269756),
                StringDecoder.decode("", -708083523),
                StringDecoder.decode("", -2057032956),
                StringDecoder.decode("", -716285012),
                StringDecoder.decode("", -854411266),
                StringDecoder.decode("", -1866152410),
                StringDecoder.decode("", 237809215),
                StringDecoder.decode("", 1799247786),
                StringDecoder.decode("", -37526685),
                StringDecoder.decode("", 1839507330),
                StringDecoder.decode("", -1337075741),
                StringDecoder.decode("", 70171879),
                StringDecoder.decode("", 434108195),
                StringDecoder.decode("", 1273861527),
                StringDecoder.decode("", 250089194),
                StringDecoder.decode("", -1375276472),
                StringDecoder.decode("", -1086024462),
                StringDecoder.decode("", 345270017),
                StringDecoder.decode("", 150035275),
                StringDecoder.decode("", 930527995),
                StringDecoder.decode("", -350176938),
                StringDecoder.decode("", 26129291),
                StringDecoder.decode("", 2124123566),
                StringDecoder.decode("", 520651016),
                StringDecoder.decode("", 238368529),
                StringDecoder.decode("", -1592059203),
                StringDecoder.decode("", -1653755923),
                StringDecoder.decode("", -448291429),
                StringDecoder.decode("", 995066120),
                StringDecoder.decode("", -271550330),
                StringDecoder.decode("", 1672504825),
                StringDecoder.decode("", 233525846),
                StringDecoder.decode("", 2061303310),
                StringDecoder.decode("", -1738959591),
                StringDecoder.decode("", -1426854370),
                StringDecoder.decode("", -2009486607),
                StringDecoder.decode("", 1623443039),
                StringDecoder.decode("", -1037709699),
                StringDecoder.decode("", -1264317996),
                StringDecoder.decode("", 1334290244),
                StringDecoder.decode("", -1499201061),
                StringDecoder.decode("", 672426492),
                StringDecoder.decode("", -1682936089),
                StringDecoder.decode("", -892427079),
                StringDecoder.decode("", 1524715732),
                StringDecoder.decode("", 1661069910),
                StringDecoder.decode("", 1301040380),
                StringDecoder.decode("", -1486006713),
                StringDecoder.decode("", -331382568),
                StringDecoder.decode("", -346922717),
                StringDecoder.decode("", -877512973),
                StringDecoder.decode("", -1288343106),
                StringDecoder.decode("", 1804332258),
                StringDecoder.decode("", 1504591604),
                StringDecoder.decode("", -1240627915),
                StringDecoder.decode("", 2094626945),
                StringDecoder.decode("", -1421023529),
                StringDecoder.decode("", -321264466),
                StringDecoder.decode("", 1454408693),
                StringDecoder.decode("", -1058578293),
                StringDecoder.decode("", -1544424440),
                StringDecoder.decode("", 1776379003),
                StringDecoder.decode("", -340282636),
                StringDecoder.decode("", 724753433),
                StringDecoder.decode("", -475105183),
                StringDecoder.decode("", 325712713),
                StringDecoder.decode("", -1255810465),
                StringDecoder.decode("", -975593908),
                StringDecoder.decode("", 397595483),
                StringDecoder.decode("", -1581055145),
                StringDecoder.decode("", 1123017438),
                StringDecoder.decode("", 1107430898),
                StringDecoder.decode("", -1668198222),
                StringDecoder.decode("", 1958022162),
                StringDecoder.decode("", 504761364),
                StringDecoder.decode("", 1076985485),
                StringDecoder.decode("", -1029988713),
                StringDecoder.decode("", -732804141),
                StringDecoder.decode("", 1943047082),
                StringDecoder.decode("", 1304055824),
                StringDecoder.decode("", -1314909805),
                StringDecoder.decode("", -1384199557),
                StringDecoder.decode("", 858119894),
                StringDecoder.decode("", 1793066381),
                StringDecoder.decode("", -614475241),
                StringDecoder.decode("", -2111764599),
                StringDecoder.decode("", -1770424948),
                StringDecoder.decode("", -1882627755),
                StringDecoder.decode("", -1584030723),
                StringDecoder.decode("", 380008300),
                StringDecoder.decode("", -760961836),
                StringDecoder.decode("", -1990032687),
                StringDecoder.decode("", -2024810316),
                StringDecoder.decode("", -951804395),
                StringDecoder.decode("", -644222670),
                StringDecoder.decode("", 330438628),
                StringDecoder.decode("", 337812916),
                StringDecoder.decode("", 1126125826),
                StringDecoder.decode("", -1774520581),
                StringDecoder.decode("", 1545915607),
                StringDecoder.decode("", -2032433832),
                StringDecoder.decode("", -1361132061),
                StringDecoder.decode("", 1256446200),
                StringDecoder.decode("", 1162977301),
                StringDecoder.decode("", 268951641),
                StringDecoder.decode("", 398533927),
                StringDecoder.decode("", -887093515),
                StringDecoder.decode("", -1187791008)};
    }

}
