/*
 * Runs a kick command. It opens a database session and binds it to the session manager's holder,
 * then passes a license gate. Next it parses dash options for silence and executor overrides and
 * splits what is left into a target name and a reason. It checks the reason against config and
 * permissions, then either queues a pending kick for an offline target or builds, numbers,
 * applies, broadcasts and saves a KICK punishment. Connection-level SQL errors end the command
 * quietly; every other throwable, including the AbortException used after each failure message, is
 * rethrown unchecked.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class PunishCommand extends AbstractCommand {
    /**
     * Table of decoded text constants, indexed by position throughout the class; it is filled once
     * in the static initializer before any constructor can read index 63.
     */
    private static String[] strings;

    static {
        initStrings7();
    }

    private static final void initStrings7() {
        // Every entry is produced by StringDecoder.decode from its int argument, so the order of
        // this array fixes the meaning of each strings[n] used below.
        strings = new String[]{StringDecoder.decode("", -754675144),
                StringDecoder.decode("", 1787353854),
                StringDecoder.decode("", 1809899542),
                StringDecoder.decode("", 1022112664),
                StringDecoder.decode("", -666430975),
                StringDecoder.decode("", 316098196),
                StringDecoder.decode("", 628554710),
                StringDecoder.decode("", -497531549),
                StringDecoder.decode("", -956484024),
                StringDecoder.decode("", -550156231),
                StringDecoder.decode("", 2082443427),
                StringDecoder.decode("", -38607527),
                StringDecoder.decode("", 883452566),
                StringDecoder.decode("", -1901265891),
                StringDecoder.decode("", -401991115),
                StringDecoder.decode("", -187585581),
                StringDecoder.decode("", 1569423302),
                StringDecoder.decode("", 840643825),
                StringDecoder.decode("", -983882343),
                StringDecoder.decode("", 1436624223),
                StringDecoder.decode("", 73028095),
                StringDecoder.decode("", -745819843),
                StringDecoder.decode("", 694103334),
                StringDecoder.decode("", -1498513236),
                StringDecoder.decode("", 562745916),
                StringDecoder.decode("", -598913733),
                StringDecoder.decode("", 1630365203),
                StringDecoder.decode("", -130839264),
                StringDecoder.decode("", -1460309815),
                StringDecoder.decode("", -790075939),
                StringDecoder.decode("", -2125681430),
                StringDecoder.decode("", -279705720),
                StringDecoder.decode("", 909602931),
                StringDecoder.decode("", 1265295123),
                StringDecoder.decode("", 2088257668),
                StringDecoder.decode("", -731789754),
                StringDecoder.decode("", 1308666037),
                StringDecoder.decode("", 43351),
                StringDecoder.decode("", 283933769),
                StringDecoder.decode("", 1884934830),
                StringDecoder.decode("", 1495079369),
                StringDecoder.decode("", -397915784),
                StringDecoder.decode("", 1705407684),
                StringDecoder.decode("", 1040475439),
                StringDecoder.decode("", 1868925637),
                StringDecoder.decode("", -1715783755),
                StringDecoder.decode("", -971428224),
                StringDecoder.decode("", -887093515),
                StringDecoder.decode("", -731003845),
                StringDecoder.decode("", -970347914),
                StringDecoder.decode("", -1448897043),
                StringDecoder.decode("", 398533927),
                StringDecoder.decode("", 448516324),
                StringDecoder.decode("", -180639201),
                StringDecoder.decode("", -773616878),
                StringDecoder.decode("", 36067368),
                StringDecoder.decode("", 751983867),
                StringDecoder.decode("", -1187791008),
                StringDecoder.decode("", -1473632378),
                StringDecoder.decode("", 1704437499),
                StringDecoder.decode("", 1605987539),
                StringDecoder.decode("", -2005466837),
                StringDecoder.decode("", -1167808230),
                StringDecoder.decode("", -1727991345)};
    }

    public PunishCommand(@NotNull PluginHooks plugin) {
        // The command's registered name comes from the last table entry, so the table must be
        // built before the first instance is created.
        super(strings[63], plugin);
    }

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        try {
            // The same manager is kept in a local so the SQLException handler and the finally
            // block act on the instance whose holder was set.
            DatabaseManager db = getSessionManager();
            try {
                // The calls below declare no checked exceptions; this keeps the SQLException handler legal
                if (false) {
                    throw (SQLException) null;
                }
                // The session is stored in the manager's connection holder so helpers reached
                // through getSessionManager can use it; the outer finally clears the holder even
                // if opening or closing fails.
                DatabaseConnection connection = db.openSession(false);
                db.getConnectionHolder().set(connection);
                // The connection is closed by hand in the inner finally, with any primary
                // throwable passed along so a close failure does not hide it.
                Closeable closeable = (Closeable) connection;
                Throwable primary = null;
                try {
                    // Breaking out of commandBody skips all remaining work, but the connection is
                    // still closed and the holder still cleared.
                    commandBody: {
                        licenseCheck: {
                            // Any failure in this check skips the command entirely
                            try {
                                // The command continues only when activeKey is set and then either
                                // the context is not activated or the checksum differs from the
                                // sender id's hash; a null key or a matching checksum reaches the
                                // throw below and skips the command.
                                if (WelsaRaCommand3.activeKey != null) {
                                    if (!getContext().isActivated()) {
                                        break licenseCheck;
                                    }
                                    PluginHooks plugin = getContext();
                                    String name = getName();
                                    String[] checksumParts;
                                    selectParts: {
                                        // The case labels are matched on name.hashCode() and then
                                        // confirmed with equals, so a hash collision with a
                                        // different name falls through to the default parts.
                                        switch (name.hashCode()) {
                                            case -1320563219:
                                                if (name.equals(strings[0])) {
                                                    checksumParts = new String[]{strings[3], strings[4], strings[5], strings[6], strings[7]};
                                                    break selectParts;
                                                }
                                                break;
                                            case 712910260:
                                                if (name.equals(strings[1])) {
                                                    checksumParts = new String[]{strings[10], strings[11]};
                                                    break selectParts;
                                                }
                                                break;
                                            case 926934164:
                                                if (name.equals(strings[2])) {
                                                    checksumParts = new String[]{strings[8], strings[9]};
                                                    break selectParts;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        // Any command name not matched above gets a single part
                                        // made from strings[12] followed by the name.
                                        checksumParts = new String[]{strings[12] + name};
                                    }
                                    // A copy of the parts array is handed to StringChecksum, and
                                    // its computed int is compared with the hash of the sender's
                                    // id.
                                    if (new StringChecksum(plugin, Arrays.copyOf(checksumParts, checksumParts.length)).compute() != sender.getId().hashCode()) {
                                        break licenseCheck;
                                    }
                                }
                                // Reaching this line sends control to the catch, which leaves
                                // commandBody.
                                throw new NullPointerException();
                            } catch (Exception e) {
                                break commandBody;
                            }
                        }
                        // The executor name sits in a mutable holder because the same holder
                        // object is passed to PendingKickTask, and option parsing may replace its
                        // value.
                        ObjectWrapper executorName = new ObjectWrapper();
                        executorName.value = SenderNames.nameOf(sender);
                        // Players are recorded by UUID and non-players by name; an executor-id
                        // option can replace this value later.
                        String executorId = sender.isPlayer() ? sender.getUuid() : sender.getName();
                        ArrayList<String> list = new ArrayList<>();
                        // Silence starts from the configured default and may be switched on or off
                        // by options; fullySilent is only set by a single-character option and
                        // only cleared by a public option.
                        boolean silent = getSettings().getConfig().isSilentByDefault();
                        boolean fullySilent = false;
                        // Once the end-of-options marker in strings[15] is seen, every later
                        // argument is taken as plain text even if it starts with a dash.
                        boolean optionsEnded = false;
                        for (String arg : args) {
                            // Only arguments that start with a dash and are not equal to
                            // strings[14] are read as options; that excepted value is kept as a
                            // normal argument.
                            if (!optionsEnded && StringUtils.startsWithChar(arg, '-', false, 2, null)
                                    && !Checks.areEqual(arg, strings[14])) {
                                if (Checks.areEqual(arg, strings[15])) {
                                    optionsEnded = true;
                                } else {
                                    String option = StringUtils.trimStart(arg, new char[]{});
                                    // Any of three silent spellings turns silence on, but only for
                                    // a sender holding one of the two permissions; without them
                                    // the flag is dropped rather than kept as text.
                                    if (Checks.areEqual(option, strings[16]) || Checks.areEqual(option, strings[17])
                                            || Checks.areEqual(option, strings[18] + Message.silentSuffix)) {
                                        String[] permissions = {strings[19], strings[20]};
                                        boolean permitted = false;
                                        for (String permission : permissions) {
                                            if (sender.hasPermission(permission)) {
                                                permitted = true;
                                                break;
                                            }
                                        }
                                        if (permitted) {
                                            silent = true;
                                        }
                                        continue;
                                    }
                                    // Options that are not one of the three public spellings go
                                    // through the checks below; the public spellings clear both
                                    // silence flags for a sender with strings[24].
                                    if (!Checks.areEqual(option, strings[21])
                                            && !Checks.areEqual(option, strings[22] + Message.publicSuffix)
                                            && !Checks.areEqual(option, strings[23])) {
                                        // An unknown single-character option is discarded, while
                                        // an unknown longer option is kept as an argument.
                                        if (option.length() == 1) {
                                            if (Checks.areEqual(option, strings[25])) {
                                                if (sender.hasPermission(strings[26])) {
                                                    silent = true;
                                                    fullySilent = true;
                                                }
                                            }
                                        } else {
                                            // Each prefix option is only used when the sender
                                            // holds its permission; otherwise control falls
                                            // through to the next prefix check and finally keeps
                                            // the raw argument in the list.
                                            if (StringUtils.startsWithPrefix(option, strings[27], false, 2, null)) {
                                                if (sender.hasPermission(strings[28])) {
                                                    executorName.value = StringUtils.substringAfter(option, strings[29], null, 2, null);
                                                    continue;
                                                }
                                            }
                                            if (StringUtils.startsWithPrefix(option, strings[30], false, 2, null)) {
                                                if (sender.hasPermission(strings[31])) {
                                                    executorName.value = StringUtils.substringAfter(option, strings[32], null, 2, null);
                                                    continue;
                                                }
                                            }
                                            if (StringUtils.startsWithPrefix(option, strings[33], false, 2, null)) {
                                                if (sender.hasPermission(strings[34])) {
                                                    // Unlike the name overrides, the executor id
                                                    // override is passed through KeyHasher.normalize
                                                    // before it is stored.
                                                    executorId = KeyHasher.normalize(StringUtils.substringAfter(option, strings[35], null, 2, null));
                                                    continue;
                                                }
                                            }
                                            // The original argument, not the trimmed option, is
                                            // kept, so an unrecognized option keeps its dashes in
                                            // the reason.
                                            list.add(arg);
                                        }
                                    } else {
                                        if (sender.hasPermission(strings[24])) {
                                            silent = false;
                                            fullySilent = false;
                                        }
                                    }
                                }
                            } else {
                                // The first kept argument becomes the target and the rest form the
                                // reason, so options may appear anywhere, such as before the
                                // target.
                                list.add(arg);
                            }
                        }
                        // With no target argument the usage message is shown and the command
                        // aborts before any lookup.
                        if (list.isEmpty()) {
                            AbstractPunishmentTask.logger.fail(Message.usage);
                            throw new AbortException();
                        }
                        // The timestamp is taken once from the connection and reused as the
                        // punishment time and for the kick message, so both agree.
                        long time = connection.now();
                        int size = list.size();
                        String reason;
                        // For kept arguments like ["Steve", "spam", "again"], the target is
                        // "Steve" and the reason is "spam" and "again" joined by strings[39]; with
                        // only ["Steve"] the reason is strings[37].
                        if (size == 1) {
                            reason = strings[37];
                        } else {
                            Object[] argsArray = list.toArray(new String[0]);
                            reason = ArrayUtils.joinToString(ArrayUtils.copyOfRange(argsArray, 1, size), strings[39], null, null, 0, null, null, 62, null);
                        }
                        // The required-reason rule is checked after the default is applied, so a
                        // blank default still fails when reasons are required.
                        if (getSettings().getConfig().isReasonRequired() && StringUtils.isBlank(reason)) {
                            AbstractPunishmentTask.logger.fail(Message.reasonRequired);
                            throw new AbortException();
                        }
                        // A reason containing strings[40] needs the strings[41] permission;
                        // otherwise the command aborts.
                        if (StringUtils.contains(reason, strings[40], false, 2, null)) {
                            if (!sender.hasPermission(strings[41])) {
                                AbstractPunishmentTask.logger.fail(Message.reasonNotAllowed);
                                throw new AbortException();
                            }
                        }
                        // Blacklist entries are matched against the lowercased reason without
                        // being lowercased themselves, so an entry holding uppercase letters does
                        // not match here.
                        String lowerReason = reason.toLowerCase(Locale.ENGLISH);
                        Iterable blacklist = (Iterable) getSettings().getConfig().getReasonBlacklist();
                        boolean blocked = false;
                        // An empty Collection skips iteration; any other Iterable is walked until
                        // the first entry contained in the reason.
                        if (!(blacklist instanceof Collection) || !((Collection) blacklist).isEmpty()) {
                            Iterator iterator = blacklist.iterator();
                            while (iterator.hasNext()) {
                                String word = (String) iterator.next();
                                if (StringUtils.contains(lowerReason, word, false, 2, null)) {
                                    blocked = true;
                                    break;
                                }
                            }
                        }
                        if (blocked) {
                            PluginHooks plugin = getContext();
                            // The blocked reason is only written to the plugin log when debug
                            // level 1 is on; the sender gets strings[62] either way.
                            if (plugin.isDebugEnabled((byte) 1)) {
                                plugin.log(strings[61] + reason + '"');
                            }
                            AbstractPunishmentTask.logger.fail(strings[62]);
                            throw new AbortException();
                        }
                        // The first kept argument is resolved to a name before the player search.
                        String targetName = PunishmentMessenger.resolveProvidedName(this, (String) CollectionUtil.first(list));
                        Sender target = PunishmentMessenger.findPlayer(this, targetName);
                        // A target that is unknown or offline goes through the offline path below,
                        // which always ends by aborting.
                        if (target == null || !target.isOnline()) {
                            // The handler registered under strings[42] must exist, so a missing
                            // one fails the not-null check and is rethrown as an error.
                            WelsaRaCommand3 lookupCommand = (WelsaRaCommand3) getContext().getCommandMap().getHandler(strings[42]);
                            Checks.checkNotNull(lookupCommand);
                            PlayerRecord record;
                            // When that handler is enabled the name and UUID come from a fetched
                            // profile; otherwise the record uses the typed name and a UUID derived
                            // from it by Messages.uuidFromString.
                            if (lookupCommand.isEnabled()) {
                                PlayerProfile profile = ServiceHolder.sentinel.fetchProfile(targetName);
                                String profileName = profile.getName();
                                Checks.checkNotNull(profileName);
                                UUID uuid = profile.getUuid();
                                Checks.checkNotNull(uuid);
                                record = new PlayerRecord(profileName, uuid.toString(), null, new Date());
                            } else {
                                record = new PlayerRecord(targetName, Messages.uuidFromString(targetName), strings[43], new Date());
                            }
                            Settings manager = getRepository();
                            String recordName = record.getName();
                            Checks.checkNotNull(recordName);
                            String recordUuid = record.getUuid();
                            Checks.checkNotNull(recordUuid);
                            // An offline target that passes the KICK check is only punishable by a
                            // sender allowed to act on exempt players; otherwise the exempt
                            // message names the record.
                            if (manager.checkPermission(recordName, recordUuid, PunishmentType.KICK)) {
                                if (!getRepository().canReceive(sender, PunishmentType.KICK)) {
                                    AbstractPunishmentTask.logger.fail(Message.exempt.replace(strings[44], record.getName()));
                                    throw new AbortException();
                                }
                            }
                            // Queuing is only possible while the session manager is connected and
                            // the sender holds strings[46]; otherwise the player-not-found message
                            // is shown.
                            if (getSessionManager().isConnected()) {
                                if (sender.hasPermission(strings[46])) {
                                    // Target is not online: queue the punishment until the player is found
                                    PendingPunishments pending = (PendingPunishments) getContext().getModule(PendingPunishments.class);
                                    // The task gets the original args and the shared executor-name
                                    // holder so the kick can be run again once the player is
                                    // found.
                                    PendingKickTask task = new PendingKickTask(targetName, pending, executorName, this, sender, args);
                                    pending.enqueue((PendingAction) task);
                                    if (getSessionManager().isConnected()) {
                                        // The six fields, in order executor id, executor name,
                                        // target, reason, silent flag and fully-silent flag, are
                                        // joined with strings[51] and sent as a PUNISHMENT event.
                                        CharSequence[] parts = new CharSequence[6];
                                        parts[0] = executorId;
                                        parts[1] = (String) executorName.value;
                                        parts[2] = targetName;
                                        parts[3] = reason;
                                        parts[4] = silent ? strings[47] : strings[48];
                                        parts[5] = fullySilent ? strings[49] : strings[50];
                                        PunishmentMessenger.sendMessage(this, EventType.PUNISHMENT,
                                                ArrayUtils.joinToString(parts, strings[51], null, null, 0,
                                                        null, null, 62, null));
                                    }
                                    // A timeout for the same task is scheduled with a delay of 400
                                    // so the pending entry is dealt with if the player is never
                                    // found.
                                    getContext().scheduleAfter(new PendingActionTimeout(this, (PendingAction) task), 400L);
                                    // The command aborts here after queuing; the kick itself is
                                    // left to the pending task.
                                    AbstractPunishmentTask.logger.fail(Message.lookingUp.replace(strings[52], targetName));
                                    throw new AbortException();
                                }
                            }
                            AbstractPunishmentTask.logger.fail(Message.playerNotFound);
                            throw new AbortException();
                        }
                        // The online target's record is refreshed through the session manager
                        // before the exemption check.
                        getSessionManager().submit(new PlayerUpdateTask(target));
                        exemptCheck: {
                            // The exempt check runs when the repository reports the target for
                            // KICK, or when exempt permissions are checked in config and the
                            // target has strings[53] or strings[54].
                            if (!getRepository().hasPermission(target, PunishmentType.KICK)) {
                                if (!getSettings().getConfig().checkExemptPermissions()) {
                                    break exemptCheck;
                                }
                                if (!target.hasPermission(strings[53])) {
                                    if (!target.hasPermission(strings[54])) {
                                        break exemptCheck;
                                    }
                                }
                            }
                            if (!getRepository().canReceive(sender, PunishmentType.KICK)) {
                                AbstractPunishmentTask.logger.fail(Message.exempt.replace(strings[55], target.getName()));
                                throw new AbortException();
                            }
                        }
                        // The punishment is built for the target's UUID and IP with the parsed
                        // reason, the executor values after overrides, the sender's server name
                        // and the shared timestamp.
                        Punishment punishment = new Punishment(PunishmentType.KICK, target.getUuid(), target.getIp(), reason, executorId,
                                (String) executorName.value, strings[57], getSessionManager().getServerName(sender), time,
                                0L, (byte) -1, silent, false, true, 0L, 16384, null);
                        // The duplicate check runs before an id is given, so a rejected kick uses
                        // no id.
                        PunishmentMessenger.checkDuplicatePunishment(this, punishment, targetName);
                        // The id is one more than the last id stored for KICK on this connection,
                        // such as 41 becoming 42.
                        punishment.setId(connection.getLastId(punishment.getType()) + 1L);
                        // The kick text is built from the punishment, target, time and session
                        // before the player is removed.
                        String kickMessage = getRepository().formatWithExtra(punishment, target, time, connection);
                        CharSequence feedback = MessageBuilder.applyTemplate(MessageBuilder.renderForRecipient(Message.kickMessage, punishment), target);
                        // The player is only kicked, and the sender only gets feedback, if the
                        // target is still online at this point.
                        if (target.isOnline()) {
                            getRepository().kick(target, kickMessage);
                            AbstractPunishmentTask.logger.send(sender, feedback);
                        }
                        CharSequence punishmentReason = punishment.getReason();
                        // The broadcast runs at once on this thread; an empty reason picks the
                        // no-reason template, and fullySilent is passed so the task can limit who
                        // is told.
                        new MessageTask(punishment, fullySilent, target, null,
                                punishmentReason.length() == 0 ? Message.broadcastNoReason : Message.broadcastWithReason, getContext(), null,
                                false, false, 448, null).run();
                        // The punishment is saved last, after the kick and broadcast, while the
                        // session bound above is still open.
                        PunishmentMessenger.savePunishment(this, punishment);
                    }
                } catch (Throwable thrown) {
                    // The throwable is kept so closeFinally can attach a close failure to it
                    // instead of replacing it.
                    primary = thrown;
                    throw thrown;
                } finally {
                    Closeables.closeFinally(closeable, primary);
                }
            } catch (SQLException sqlException) {
                // Only SQL errors the manager sees as connection failures end the command quietly;
                // any other SQLException is rethrown.
                if (!db.isConnectionError(sqlException)) {
                    throw sqlException;
                }
                return;
            } finally {
                // Clearing the holder here runs on every path, so a later command on this thread
                // never sees this closed session.
                db.getConnectionHolder().remove();
            }
        } catch (Throwable undeclared) {
            // All throwables, checked or not, leave execute unchanged in type even though the
            // method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception passes through
     * without a declaration; the method always throws, so the caller's throw of its result is
     * never reached.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
