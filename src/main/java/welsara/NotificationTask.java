/*
 * Runs one notification pass for the server given by name. When a target is set, run picks a
 * listener type from the context status (0, 1 or 2), keeps it as the handler and registers it, so
 * cleanup can unregister it later. With broadcast on, run formats a notice for the current sender,
 * or for the console when there is none. It sends that notice to online senders on the same
 * server, and to the console if the config asks for it. With a target set, run also sends a player
 * notice to same-server senders that lack one permission; schedule hands the whole pass to the
 * context's async runner.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationTask extends AbstractPunishmentTask {
    /**
     * Stays null until run registers a listener, which happens only when target is non-null;
     * cleanup reads it to know what to unregister.
     */
    private Tagged handler;
    /**
     * Nullable; when null no listener is registered, the general notice replaces the targeted one,
     * and the player notice pass is skipped.
     */
    private final CharSequence target;
    /**
     * Compared against each sender's server to choose recipients, and also substituted into the
     * targeted notice.
     */
    private final String name;
    private final boolean broadcast;
    /**
     * Filled once by the static initializer before any instance exists; the methods below read
     * fixed indexes from it.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    public final CharSequence getTarget() {
        return this.target;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Chooses a platform call from the context status: 0 kicks through KickMessenger, 1 cancels
     * through BungeePlugins, 2 denies through VelocityPlugins; any other status reaches
     * Errors.unreachable, and the throw after it keeps the switch from falling through.
     */
    public final void sendMessage(@NotNull Object receiver, @NotNull String message, boolean flag) {
        switch (getContext().getStatus()) {
            case 0:
                // The caller's flag is not forwarded on this branch; false and strings[10] are
                // passed with mask 12 instead.
                KickMessenger.kick$default(KickMessenger.INSTANCE, receiver, message, null, false, strings[10], 12, null);
                break;
            case 1:
                BungeePlugins.cancelWithMessage$default(BungeePlugins.instance, receiver, message, null, flag, 4, null);
                break;
            case 2:
                VelocityPlugins.INSTANCE.denyEvent(receiver, message, flag);
                break;
            default:
                Errors.unreachable();
                throw null;
        }
    }

    @Override
    public void run() {
        // The listener type follows the same status mapping as sendMessage, so each platform gets
        // its own listener class.
        if (this.getTarget() != null) {
            Tagged listener;
            switch (this.getContext().getStatus()) {
                case 0:
                    listener = new LoginListener(this.getContext());
                    break;
                case 1:
                    listener = new ServerRedirectListener(this.getContext());
                    break;
                case 2:
                    listener = new VelocityServerRedirectListener(this.getContext());
                    break;
                default:
                    Errors.unreachable();
                    throw null;
            }
            // The handler is stored before registration so that cleanup can find the same instance
            // later.
            this.setHandler(listener);
            this.getContext().registerListeners(new Tagged[]{this.getHandler()});
        }

        if (this.isBroadcast()) {
            // If the holder has no current sender, the console sender is used, so formatText
            // always gets a sender to format against.
            Sender sender = (Sender) AbstractPunishmentTask.getSenderHolder().get();
            if (sender == null) {
                sender = this.getContext().getConsoleSender();
            }

            // With a target, the first two strings entries act as placeholders replaced by name
            // and target; without one, the untargeted notice is used unchanged.
            Object template = this.getTarget() != null
                    ? Messages.replaceEach(Message.TARGETED_NOTICE,
                    new CharSequence[]{strings[0], this.getName(), strings[1], this.getTarget()})
                    : Message.GENERAL_NOTICE;
            String text = this.getRepository().formatText((CharSequence) template, sender);
            Checks.notNullValue(text, strings[2]);
            Sender[] online = this.getContext().getOnlineSenders();
            Checks.notNullValue(online, strings[3]);

            // senders on the same server as this task
            List<Sender> matching = new ArrayList<>();
            for (Sender candidate : online) {
                Checks.notNullValue(candidate, strings[4]);
                String server = candidate.getServer();
                // A sender with no server of its own counts as being on the configured server; for
                // example, with name "lobby" and a configured server name of "lobby", such a
                // sender receives the notice.
                if (server == null) {
                    server = this.getSettings().getConfig().getServerName();
                }
                if (Strings.equal(server, this.getName())) {
                    matching.add(candidate);
                }
            }

            for (Sender recipient : matching) {
                Checks.notNullValue(recipient, strings[5]);
                AbstractPunishmentTask.sendMessage(recipient, text);
            }

            // The console copy is sent regardless of how many online senders matched, even when
            // none did.
            if (this.getSettings().getConfig().isNotifyConsole()) {
                Sender console = this.getContext().getConsoleSender();
                Checks.notNullValue(console, strings[6]);
                AbstractPunishmentTask.sendMessage(console, text);
            }
        }

        // This pass does not depend on broadcast, so a targeted task sends the player notice even
        // when broadcast is false.
        if (this.getTarget() != null) {
            String notice = Message.PLAYER_NOTICE.format(strings[7], this.getTarget());
            Sender[] online = this.getContext().getOnlineSenders();
            Checks.notNullValue(online, strings[8]);

            // senders on the same server that lack the permission
            List<Sender> affected = new ArrayList<>();
            for (Sender candidate : online) {
                String server = candidate.getServer();
                if (server == null) {
                    server = this.getSettings().getConfig().getServerName();
                }
                boolean include;
                if (Strings.equal(server, this.getName())) {
                    // Same-server senders holding the permission in strings[9] are left out;
                    // senders on other servers are never included.
                    include = !candidate.hasPermission(strings[9]);
                } else {
                    include = false;
                }
                if (include) {
                    affected.add(candidate);
                }
            }

            for (Sender recipient : affected) {
                AbstractPunishmentTask.sendMessage(recipient, notice);
            }
        }
    }

    /**
     * run executes through the context's async runner, so listener registration happens there and
     * not during this call.
     */
    public void schedule() {
        getContext().runAsync(this);
    }

    /**
     * Does nothing when no handler was ever set, either because target was null or because run has
     * not yet set it.
     */
    public void cleanup() {
        Tagged current = this.getHandler();
        if (current != null) {
            this.getContext().unregisterListeners(new Tagged[]{current});
        }
    }

    public NotificationTask(@NotNull PluginHooks hooks, @Nullable CharSequence target, @NotNull String name, boolean broadcast) {
        super(hooks);
        this.target = target;
        this.name = name;
        this.broadcast = broadcast;
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", 1142375601), StringDecoder.decode("", 823341459), StringDecoder.decode("", -1029192475), StringDecoder.decode("", -1261871040), StringDecoder.decode("", 738891280), StringDecoder.decode("", 948075198), StringDecoder.decode("", 202609011), StringDecoder.decode("", -443868055), StringDecoder.decode("", -579788020), StringDecoder.decode("", 1951242775), StringDecoder.decode("", 857715139), StringDecoder.decode("", -2024593777), StringDecoder.decode("", -1168222487), StringDecoder.decode("", -1769966149), StringDecoder.decode("", -1350772777), StringDecoder.decode("", -1919385375), StringDecoder.decode("", 584923528), StringDecoder.decode("", 1154756727), StringDecoder.decode("", -506034514), StringDecoder.decode("", -33771028), StringDecoder.decode("", 690825732), StringDecoder.decode("", -370888791), StringDecoder.decode("", -724953831)};
    }

    // applies default arguments for the bits set in mask
    public static void sendMessage$default(NotificationTask task, Object receiver, String message, boolean flag, int mask, Object marker) {
        // Bit 2 replaces the message with strings[11], bit 4 forces flag to true, and receiver is
        // always passed as given; for example mask 6 applies both defaults, while mask 0 forwards
        // the arguments unchanged.
        if ((mask & 2) != 0) {
            message = strings[11];
        }

        if ((mask & 4) != 0) {
            flag = true;
        }

        task.sendMessage(receiver, message, flag);
    }

    public final Tagged getHandler() {
        return this.handler;
    }

    public final void setHandler(@Nullable Tagged handler) {
        this.handler = handler;
    }

    public final boolean isBroadcast() {
        return this.broadcast;
    }
}
