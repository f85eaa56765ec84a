/*
 * Static helpers used by punishment tasks and commands, each taking the object it acts on as its
 * first parameter. They resolve players by name or id, check permissions, log events, store
 * punishments and rewrite command arguments. Checks that fail report a reason through
 * AbstractPunishmentTask.logger.raise and then throw AbortException, which ends the running
 * command. checkDuplicatePunishment blocks a new punishment that follows too soon after an earlier
 * IP-based one, unless the sender holds a bypass permission. Every method reads the shared
 * messageTemplates table, which the static initializer fills before any method can run.
 */
package welsara;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import welsara.api.PlayerProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Has no instance state; every member is static and works only on the receiver and arguments
 * passed in.
 */
final class PunishmentMessenger {
    /**
     * Fixed-position table of strings that the methods index directly, for check messages,
     * permission names and argument values; it holds 65 entries, so the highest index used, 64, is
     * its last.
     */
    private static String[] messageTemplates;

    /**
     * When mask bit 2 is set, the passed reason is replaced by a default usage message: the
     * command name upper-cased in the English locale, followed by table entry 36. Any other mask
     * keeps the caller's reason. The English locale keeps the case mapping the same whatever the
     * server's default locale is.
     */
    public static /* synthetic */ void requireArgs$default(AbstractCommand command, String[] args, CharSequence reason, int mask, Object unused) {
        if ((mask & 2) != 0) {
            StringBuilder append = new StringBuilder();
            String name = command.getName();
            Locale english = Locale.ENGLISH;
            Checks.notNull(english, messageTemplates[33]);
            if (name == null) {
                throw new NullPointerException(messageTemplates[34]);
            }
            String upperCase = name.toUpperCase(english);
            Checks.notNull(upperCase, messageTemplates[35]);
            Message usage = Message.of(append.append(upperCase).append(messageTemplates[36]).toString());
            Checks.notNull(usage, messageTemplates[37]);
            reason = usage;
        }
        requireArgs(command, args, reason);
    }

    /**
     * Names that KeyHasher parses as type 0 are mapped through PlayerProvider; every other type is
     * returned unchanged. The result is checked to be non-null before it is returned.
     */
    public static final String resolveProvidedName(@NotNull AbstractPunishmentTask receiver, @NotNull String name) {
        String provided;
        switch (KeyHasher.parse(name).type) {
            case 0:
                provided = PlayerProvider.get().provide(name);
                break;
            default:
                provided = name;
                break;
        }
        Checks.notNull(provided, messageTemplates[19]);
        return provided;
    }

    /**
     * Sends no chat message. It records the event and sender through the database's log helper,
     * passing 0L with mask 4 so that helper fills in its own default.
     */
    public static final void sendMessage(@NotNull AbstractPunishmentTask receiver, @NotNull EventType event, @NotNull CharSequence sender) {
        DatabaseConnection database = receiver.getSessionManager().getDatabase();
        DatabaseConnection.log$default(database, event, sender, 0L, 4, (Object) null);
    }

    /**
     * Formats args for the target using the configured format settings and this server's name, and
     * checks that the result is non-null.
     */
    public static final String formatMessage(@NotNull AbstractPunishmentTask receiver, @NotNull Sender target, @NotNull String[] args) {
        String formatted = Strings.format(target, args, receiver.getSettings().getConfig().getFormatSettings(), receiver.getSessionManager().getServerName());
        Checks.notNull(formatted, messageTemplates[0]);
        return formatted;
    }

    static {
        // Runs when the class is first initialized, so the table is filled before any static
        // method can index it.
        initMessageTemplates();
    }

    /**
     * Builds each entry through StringDecoder with its own number; the order of the entries must
     * be kept, because callers rely on fixed indices.
     */
    private static final void initMessageTemplates() {
        messageTemplates = new String[]{
                StringDecoder.decode("", 1468793472),
                StringDecoder.decode("", 1051589677),
                StringDecoder.decode("", -1526821026),
                StringDecoder.decode("", -1241548248),
                StringDecoder.decode("", 523345842),
                StringDecoder.decode("", -541328204),
                StringDecoder.decode("", 454892510),
                StringDecoder.decode("", 422737838),
                StringDecoder.decode("", -1035397872),
                StringDecoder.decode("", -1537326543),
                StringDecoder.decode("", -1101895791),
                StringDecoder.decode("", -1593331244),
                StringDecoder.decode("", -751811125),
                StringDecoder.decode("", 1690020768),
                StringDecoder.decode("", 1153192026),
                StringDecoder.decode("", -1236399388),
                StringDecoder.decode("", -2009518540),
                StringDecoder.decode("", -397779672),
                StringDecoder.decode("", -164013029),
                StringDecoder.decode("", 379184058),
                StringDecoder.decode("", -1614076067),
                StringDecoder.decode("", 653190603),
                StringDecoder.decode("", 1727640535),
                StringDecoder.decode("", -1366046165),
                StringDecoder.decode("", 247011976),
                StringDecoder.decode("", -456423814),
                StringDecoder.decode("", 2043874021),
                StringDecoder.decode("", 33152113),
                StringDecoder.decode("", 1555244997),
                StringDecoder.decode("", -1611090928),
                StringDecoder.decode("", 128382609),
                StringDecoder.decode("", -1168284920),
                StringDecoder.decode("", 1492810901),
                StringDecoder.decode("", -444805530),
                StringDecoder.decode("", -568540918),
                StringDecoder.decode("", 413920629),
                StringDecoder.decode("", -853233088),
                StringDecoder.decode("", -890954337),
                StringDecoder.decode("", -1477663369),
                StringDecoder.decode("", -497973334),
                StringDecoder.decode("", -2071739184),
                StringDecoder.decode("", -373401720),
                StringDecoder.decode("", 907747176),
                StringDecoder.decode("", 313803573),
                StringDecoder.decode("", 1418456602),
                StringDecoder.decode("", 377609814),
                StringDecoder.decode("", 800350438),
                StringDecoder.decode("", -931858967),
                StringDecoder.decode("", 1567291859),
                StringDecoder.decode("", 899186261),
                StringDecoder.decode("", -571221382),
                StringDecoder.decode("", 1069291965),
                StringDecoder.decode("", 1398418312),
                StringDecoder.decode("", 772934199),
                StringDecoder.decode("", -942160912),
                StringDecoder.decode("", 100287040),
                StringDecoder.decode("", -1129411380),
                StringDecoder.decode("", 1979015441),
                StringDecoder.decode("", -1859046451),
                StringDecoder.decode("", -291815347),
                StringDecoder.decode("", 795902192),
                StringDecoder.decode("", 822978555),
                StringDecoder.decode("", -1806033472),
                StringDecoder.decode("", 2080976988),
                StringDecoder.decode("", -12937917)
        };
    }

    /**
     * Returns the matched sender, or null when none matches. For a query that is not an id, an
     * exact name match returns at once; otherwise it returns the last sender in array order whose
     * name starts with the query. Example with case-insensitive lookup and senders "Alan" and
     * "Albert": the query "al" returns Albert.
     */
    @Nullable
    public static final Sender findPlayer(@NotNull AbstractPunishmentTask receiver, @NotNull String name) {
        String lowerCase;
        // KeyHasher type 1 is matched against each sender's id by plain equality, with no case
        // folding and no prefix matching; the first equal id wins.
        if (KeyHasher.parse(name).type == 1) {
            Sender[] senders = receiver.getContext().getSenders();
            Checks.notNull(senders, messageTemplates[22]);
            for (Sender sender : senders) {
                Checks.notNull(sender, messageTemplates[23]);
                if (Checks.areEqual((Object) sender.getId(), (Object) name)) {
                    return sender;
                }
            }
            return null;
        }
        // With this setting off, the query keeps its case and no prefix matching is done, so only
        // the exact test below can return a sender.
        boolean caseInsensitive = receiver.getSettings().getConfig().isCaseInsensitiveLookup();
        if (caseInsensitive) {
            String original = name;
            Locale english = Locale.ENGLISH;
            Checks.notNull(english, messageTemplates[24]);
            String loweredName = original.toLowerCase(english);
            Checks.notNull(loweredName, messageTemplates[26]);
            lowerCase = loweredName;
        } else {
            lowerCase = name;
        }
        Sender partialMatch = (Sender) null;
        Sender[] senders = receiver.getContext().getSenders();
        Checks.notNull(senders, messageTemplates[27]);
        for (Sender sender : senders) {
            Checks.notNull(sender, messageTemplates[28]);
            String senderName = sender.getName();
            Checks.notNull(senderName, messageTemplates[29]);
            String str = senderName;
            if (caseInsensitive) {
                String original = str;
                Locale english = Locale.ENGLISH;
                Checks.notNull(english, messageTemplates[30]);
                String loweredSenderName = original.toLowerCase(english);
                Checks.notNull(loweredSenderName, messageTemplates[32]);
                // Overwrites any earlier prefix hit, so the last matching sender wins; the loop
                // keeps going in case a later sender matches exactly.
                if (StringUtils.startsWith$default(loweredSenderName, lowerCase, false, 2, (Object) null)) {
                    partialMatch = sender;
                }
            }
            // Compares the sender's original name against the query (lower-cased when the setting
            // is on), passing true as the third argument. A match here beats any prefix match
            // already found.
            if (StringUtils.equals(str, lowerCase, true)) {
                return sender;
            }
        }
        return partialMatch;
    }

    /**
     * The target comes from the logger's thread-local. If no sender is set for the current thread,
     * the message is dropped without any error.
     */
    public static final void notifyCurrentSender(@NotNull AbstractPunishmentTask receiver, @NotNull CharSequence message) {
        Sender target = (Sender) AbstractPunishmentTask.logger.getThreadLocal().get();
        if (target != null) {
            AbstractPunishmentTask.logger.sendMessage(target, message);
        }
    }

    /**
     * An empty args array reports the reason and aborts the command; any non-empty array returns
     * without doing anything.
     */
    public static final void requireArgs(@NotNull AbstractCommand receiver, @NotNull String[] args, @NotNull CharSequence reason) {
        boolean noArgs = args.length == 0;
        if (noArgs) {
            AbstractPunishmentTask.logger.raise(reason);
            throw new AbortException();
        }
    }

    /**
     * Applies requireTargetPermission to the sender running the command.
     */
    public static final void requireSenderPermission(@NotNull AbstractCommand receiver, @NotNull String permission) {
        requireTargetPermission(receiver, receiver.currentSender(), permission);
    }

    /**
     * Passes if the target holds at least one of the permissions, checked in order and stopping at
     * the first one held. An empty array never passes and always aborts with NO_PERMISSION.
     */
    public static final void requireAnyTargetPermission(@NotNull AbstractPunishmentTask receiver, @NotNull Sender target, @NotNull String[] permissions) {
        boolean found = false;
        String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
        int length = permissionsCopy.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String permission = permissionsCopy[i];
            if (target.hasPermission(permission)) {
                found = true;
                break;
            }
            i++;
        }
        // Equivalent to !found: none of the permissions is held.
        if ((found ? 0 : 1) != 0) {
            AbstractPunishmentTask.logger.raise(Message.NO_PERMISSION);
            throw new AbortException();
        }
    }

    // Tells the target each line as a warning; the command goes on.
    public static final void warn(@NotNull AbstractPunishmentTask receiver, @NotNull Sender target, @NotNull String[] lines) {
        // An empty lines array sends nothing; each line is sent separately with ChatStyle.ERROR in
        // front of it.
        for (String line : lines) {
            AbstractPunishmentTask.logger.send(target, (CharSequence) (ChatStyle.ERROR + line));
        }
    }

    /**
     * Looks up the record by name, or throws if none exists. When followUuid is set and the stored
     * uuid has version digit '4', it looks up again by that uuid, so the caller gets the record
     * stored under it.
     */
    public static final PlayerRecord resolvePlayer(@NotNull AbstractPunishmentTask receiver, @NotNull String name, boolean followUuid) {
        PlayerRecord data = fetchPlayerOrThrow(receiver, name);
        if (followUuid) {
            String uuid = data.getUuid();
            Character version;
            // the character at index 14 of a UUID string is its version digit
            boolean versionFour = uuid != null && (version = StringUtils.charAtOrNull((CharSequence) uuid, 14)) != null && version.charValue() == '4';
            // Skips the second lookup when the name passed in is already a uuid, because that
            // lookup would use the same key again.
            if (versionFour && !KeyHasher.isUuid(name)) {
                String storedUuid = data.getUuid();
                // Cannot fail here, because versionFour is only true when the stored uuid was
                // non-null.
                Checks.requireNonNull((Object) storedUuid);
                return fetchPlayerOrThrow(receiver, storedUuid);
            }
        }
        return data;
    }

    /**
     * Never returns null. A missing record becomes the exception built by logger.lookupFailure,
     * which is thrown here.
     */
    private static final PlayerRecord fetchPlayerOrThrow(AbstractPunishmentTask receiver, String name) {
        DatabaseConnection database = receiver.getSessionManager().getDatabase();
        PlayerRecord data = database.lookup(name);
        if (data != null) {
            return data;
        }
        throw AbstractPunishmentTask.logger.lookupFailure();
    }

    /**
     * When mask bit 2 is set, followUuid defaults to true, so callers that leave it out follow the
     * stored uuid.
     */
    public static /* synthetic */ PlayerRecord resolvePlayer$default(AbstractPunishmentTask receiver, String name, boolean followUuid, int mask, Object unused) {
        if ((mask & 2) != 0) {
            followUuid = true;
        }
        return resolvePlayer(receiver, name, followUuid);
    }

    /**
     * Returns a copy of args with one extra last slot, filled with a value chosen from the command
     * name. Example: args ["Steve","1d"] gives a three-slot array whose slot 2 holds that value.
     * One case returns args itself, unchanged.
     */
    public static final String[] normalizeArgs(@NotNull CommandUtil receiver, @NotNull String commandName, @NotNull String[] args) {
        String str = commandName;
        String[] strArr = new String[args.length + 1];
        // Copies every argument into the front of strArr, leaving index args.length free for the
        // extra value.
        ArrayUtils.copyInto$default(args, strArr, 0, 0, 0, 14, (Object) null);
        int length = args.length;
        boolean firstPrefix = StringUtils.startsWith$default(str, messageTemplates[39], false, 2, (Object) null);
        // When the name starts with table entry 39, its first four characters are dropped, and the
        // extra value later gets table entry 64 appended to it.
        if (firstPrefix) {
            String strSubstring = str.substring(4);
            Checks.notNull(strSubstring, messageTemplates[41]);
            str = strSubstring;
        }
        boolean secondPrefix = StringUtils.startsWith$default(str, messageTemplates[42], false, 2, (Object) null);
        // When the name starts with table entry 42, the name is shortened by the length of table
        // entry 43.
        if (secondPrefix) {
            String strSubstring2 = str.substring(messageTemplates[43].length());
            Checks.notNull(strSubstring2, messageTemplates[45]);
            str = strSubstring2;
        }
        matched:
        {
            // The hash code only narrows the search; the equals call in each case rules out other
            // names that share the same hash. Several names map to the same value: entries 46, 50
            // and 51 all give entry 57, and entries 52 and 53 both give entry 58.
            switch (str.hashCode()) {
                case -1396405339:
                    if (str.equals(messageTemplates[46])) {
                        strArr[length] = messageTemplates[57];
                        break matched;
                    }
                    break;
                case -1182108736:
                    if (str.equals(messageTemplates[53])) {
                        strArr[length] = messageTemplates[58];
                        break matched;
                    }
                    break;
                case -1062781696:
                    if (str.equals(messageTemplates[52])) {
                        strArr[length] = messageTemplates[58];
                        break matched;
                    }
                    break;
                case -840405966:
                    if (str.equals(messageTemplates[55])) {
                        strArr[length] = messageTemplates[60];
                        break matched;
                    }
                    break;
                case -840127329:
                    if (str.equals(messageTemplates[49])) {
                        strArr[length] = messageTemplates[62];
                        break matched;
                    }
                    break;
                case 3363353:
                    if (str.equals(messageTemplates[54])) {
                        strArr[length] = messageTemplates[59];
                        break matched;
                    }
                    break;
                case 3641990:
                    if (str.equals(messageTemplates[47])) {
                        strArr[length] = messageTemplates[61];
                        break matched;
                    }
                    break;
                case 93503862:
                    if (str.equals(messageTemplates[51])) {
                        strArr[length] = messageTemplates[57];
                        break matched;
                    }
                    break;
                case 100403592:
                    if (str.equals(messageTemplates[50])) {
                        strArr[length] = messageTemplates[57];
                        break matched;
                    }
                    break;
                case 111426262:
                    if (str.equals(messageTemplates[48])) {
                        strArr[length] = messageTemplates[56];
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // An unmatched name that had the second prefix returns the original args with no extra
            // slot, and the first-prefix suffix is not applied.
            if (secondPrefix) {
                return args;
            }
            // Any other unmatched name gets table entry 63 as its extra value.
            strArr[length] = messageTemplates[63];
        }
        // Runs both for matched names and for the entry 63 fallback, so the suffix is added to
        // whichever value was chosen.
        if (firstPrefix) {
            strArr[length] = Checks.concat(strArr[length], (Object) messageTemplates[64]);
        }
        return strArr;
    }

    /**
     * Reports NO_PERMISSION and aborts the command when the target lacks the permission; otherwise
     * it returns.
     */
    public static final void requireTargetPermission(@NotNull AbstractPunishmentTask receiver, @NotNull Sender target, @NotNull String permission) {
        int missing = !target.hasPermission(permission) ? 1 : 0;
        if (missing != 0) {
            AbstractPunishmentTask.logger.raise(Message.NO_PERMISSION);
            throw new AbortException();
        }
    }

    /**
     * Aborts when the draft comes too soon after an earlier IP-based punishment of the same type
     * and scope. The first configured parameter that applies to the sender sets the allowed
     * interval. A draft with no actor fails with AssertionError before anything else runs.
     */
    public static final void checkDuplicatePunishment(@NotNull AbstractCommand receiver, @NotNull Punishment draft, @Nullable String recordKey) {
        if (draft.getActor() == null) {
            throw new AssertionError();
        }
        DatabaseConnection database = receiver.getSessionManager().getDatabase();
        long created = draft.getCreated();
        // The comparator sets the priority order, because the first parameter in this order that
        // applies to the sender is the one used.
        List sortedWith = CollectionUtil.sortedWith(receiver.getSettings().getConfig().getParameters(), new DuplicateCheckComparator(receiver, draft, recordKey));
        PluginBootstrap bootstrap = receiver.getSettings();
        if (bootstrap.isDebugging()) {
            bootstrap.logDebug(sortedWith);
        }
        Object match;
        Iterator it = sortedWith.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            BoundTriple parameter = (BoundTriple) next;
            PluginBootstrap logger = receiver.getSettings();
            if (logger.isDebugging()) {
                logger.logDebug((Object) (messageTemplates[1] + parameter.getKey() + ' ' + receiver.currentSender().hasPermission(parameter.getKey())));
            }
            // A key equal to table entry 2 applies to every sender; any other key applies only to
            // senders who hold it as a permission. If no parameter applies, match stays null and
            // no check is made.
            boolean matches = Checks.areEqual((Object) parameter.getKey(), (Object) messageTemplates[2]) || receiver.currentSender().hasPermission(parameter.getKey());
            if (matches) {
                match = next;
                break;
            }
        }
        BoundTriple triggered = (BoundTriple) match;
        if (triggered != null) {
            long millis = triggered.getDestination().durationFor(draft);
            PluginBootstrap logger = receiver.getSettings();
            // Only writes a debug line with the sender, the lower-cased type and the formatted
            // duration; it does not affect the check.
            if (logger.isAtLevel((byte) 5)) {
                String typeName = draft.getType().toString();
                Locale english = Locale.ENGLISH;
                Checks.notNull(english, messageTemplates[4]);
                String lowerType = typeName.toLowerCase(english);
                Checks.notNull(lowerType, messageTemplates[6]);
                String message = receiver.currentSender().getName() + messageTemplates[3] + lowerType + messageTemplates[7] + NumberReader.format$default(Numbers.DURATION, millis, false, 2, (Object) null) + '.';
                logger.logDebug((Object) message);
            }
            // A duration of zero or less turns the check off for this parameter.
            if (millis > 0) {
                Sender sender = receiver.currentSender();
                String typeName = draft.getType().toString();
                Locale english = Locale.ENGLISH;
                Checks.notNull(english, messageTemplates[10]);
                if (typeName == null) {
                    throw new NullPointerException(messageTemplates[11]);
                }
                String lowerCase = typeName.toLowerCase(english);
                Checks.notNull(lowerCase, messageTemplates[12]);
                // There are two bypass permissions: table entry 8 on its own, and table entry 9
                // followed by the lower-cased type name. Holding either one skips both record
                // checks.
                String[] bypassPermissions = {messageTemplates[8], messageTemplates[9] + lowerCase};
                String[] bypassCopy = Arrays.copyOf(bypassPermissions, bypassPermissions.length);
                // Starts true and becomes false only when the loop runs past the last permission
                // without finding one the sender holds.
                boolean hasBypass = true;
                int length = bypassCopy.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        hasBypass = false;
                        break;
                    }
                    String permission = bypassCopy[i];
                    if (sender.hasPermission(permission)) {
                        break;
                    }
                    i++;
                }
                if ((hasBypass ? 0 : 1) != 0) {
                    Punishment activeRecord = DatabaseConnection.find$default(database, draft.getUuid(), draft.getIp(), draft.getType(), draft.getScope(), true, false, 32, (Object) null);
                    // All conditions must hold: the record is IP-based, the draft is strictly
                    // newer, and the gap is at most millis. Equal timestamps never block. The
                    // number shown is |gap − (millis + 1000)| / 1000; for example, millis 60000
                    // and gap 20000 give 41000 / 1000 = 41 seconds.
                    if ((activeRecord != null) && activeRecord.isIpBased() && created > activeRecord.getCreated() && created - activeRecord.getCreated() <= millis) {
                        AbstractPunishmentTask.logger.raise(MessageBuilder.renderForRecipient(MessageBuilder.wrapWithDollar(Message.RECENT_PUNISHMENT.format(messageTemplates[13], recordKey), messageTemplates[15], Long.valueOf(Math.abs(created - activeRecord.getCreated() - (millis + 1000)) / 1000)), activeRecord));
                        throw new AbortException();
                    }
                    // The second check uses the latest record from the same actor with this type
                    // and scope, under the same rules and with the same seconds value in the
                    // message.
                    Punishment latestRecord = database.findLatest(draft.getActor(), draft.getType(), draft.getScope());
                    if ((latestRecord != null) && latestRecord.isIpBased() && created > latestRecord.getCreated() && created - latestRecord.getCreated() <= millis) {
                        AbstractPunishmentTask.logger.raise(MessageBuilder.renderForRecipient(MessageBuilder.wrapWithDollar(Message.RECENT_PUNISHMENT.format(messageTemplates[16], recordKey), messageTemplates[18], Long.valueOf(Math.abs(created - latestRecord.getCreated() - (millis + 1000)) / 1000)), latestRecord));
                        throw new AbortException();
                    }
                }
            }
        }
    }

    /**
     * The added event is dispatched only after insert returns, so if the insert throws, no
     * listener is told about the punishment.
     */
    public static final void savePunishment(@NotNull AbstractPunishmentTask receiver, @NotNull Punishment saved) {
        DatabaseConnection database = receiver.getSessionManager().getDatabase();
        database.insert(saved);
        EventDispatcher.INSTANCE.dispatchAdded(receiver.getContext(), saved);
    }
}
