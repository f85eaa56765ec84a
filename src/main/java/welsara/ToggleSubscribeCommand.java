/*
 * Toggles whether a player's name is in the repository's hiddenCommands set. A name that is
 * present is removed with an UNSUBSCRIBED message, and an absent one is added with SUBSCRIBED.
 * Non-player senders get no response, and both player branches end by throwing AbortException
 * after logging.
 */
package welsara;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ToggleSubscribeCommand extends AbstractCommand {

    private static String[] names;

    static {
        initNames();
    }

    private static final void initNames() {
        names = new String[]{
                StringDecoder.decode("", 1484276866),
        };
    }

    public ToggleSubscribeCommand(@NotNull PluginHooks plugin) {
        super(names[0], plugin);
    }

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        if (sender.isPlayer()) {
            // When the last name is removed, the set is swapped for an empty set from
            // SingletonSets. The add branch swaps any empty set for a fresh concurrent set before
            // adding, so add is never called on that empty set.
            if (getRepository().hiddenCommands.contains(sender.getName())) {
                getRepository().hiddenCommands.remove(sender.getName());

                if (getRepository().hiddenCommands.isEmpty()) {
                    getRepository().hiddenCommands = SingletonSets.emptySet();
                }
                AbstractPunishmentTask.logger.log(Message.UNSUBSCRIBED);
                throw new AbortException();
            }
            if (getRepository().hiddenCommands.isEmpty()) {
                getRepository().hiddenCommands = Collections.newSetFromMap(
                        new ConcurrentHashMap<>()
                );
            }
            getRepository().hiddenCommands.add(sender.getName());
            AbstractPunishmentTask.logger.log(Message.SUBSCRIBED);
            throw new AbortException();
        }
    }

}
