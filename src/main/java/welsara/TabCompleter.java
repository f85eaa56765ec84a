/*
 * A command whose tab completion is delegated to the PunishmentCommands registry fetched from the
 * PluginHooks given at construction.
 */
package welsara;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TabCompleter extends BungeeCommand {
    private final PluginHooks source;
    private static String[] strings;

    static {
        loadStrings();
    }

    @Override // welsara.BungeeCommand
    public List suggest(@NotNull Sender sender, @NotNull String[] args) {
        HandlerRegistry registry = this.source.getRegistry();
        // The registry is fetched on every call, so an absent registry fails only when completion
        // is requested.
        if (registry == null) {
            throw new NullPointerException(strings[0]);
        }
        // The cast throws ClassCastException if the registry is another HandlerRegistry type.
        return ((PunishmentCommands) registry).tabComplete(sender, args);
    }

    private static final void loadStrings() {
        strings = new String[]{StringDecoder.decode("", -1784517539)};
    }

    public TabCompleter(@NotNull CommandInfo info, @NotNull PluginHooks perms, @Nullable String prefix, @NotNull String[] args) {
        // The argument array is copied, so later changes to the caller's array do not reach the
        // command.
        super(info, prefix, perms, Arrays.copyOf(args, args.length));
        this.source = perms;
    }
}
