/*
 * Passes the sender and two strings from StringDecoder to
 * PunishmentMessenger.requireAnyTargetPermission, then hands the arguments to a PlayerInfoAction
 * on the session manager.
 */
package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PlayerInfoTask extends AbstractPunishmentTask {
    private final String[] names;

    public PlayerInfoTask (@NotNull String[] names, @NotNull PluginHooks hooks) {
        super(hooks);
        this.names = names;
    }

    @Override
    public void run() {
        PunishmentMessenger.requireAnyTargetPermission(this, this.currentSender(), new String[]{strings[0], strings[1]});
        // names[0] is the subcommand, which PlayerInfoAction skips, so a one-element array stops
        // here with an error reply, while three elements lead to two lookups.
        if(this.names.length <= 1) {
            logger.reply(ChatStyle.ERROR.toString() + strings[2]);
            throw new AbortException();
        } else {
            List args = CoreBase.asList(this.names);
            this.getSessionManager().submit(new PlayerInfoAction(this, args));
        }
    }

    static {
        initStrings();
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", -483929106), StringDecoder.decode("", -2037931990), StringDecoder.decode("", 1880852699)};
    }

    private static String[] strings;
}
