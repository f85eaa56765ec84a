/*
 * A command whose permission node is fixed when it is built and whose execution is handed to the
 * owning PunishmentCommands along with this command's name, so one owner can serve many such
 * commands.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SkipLoad
public final class ConfiguredGroup extends AbstractCommand {
    private final String permission;
    private final PunishmentCommands owner;

    @Override
    public String getPermission() {
        return this.permission;
    }

    @Override
    public void execute(@NotNull final Sender commandSender, @NotNull final String[] array) {
        this.owner.dispatch(commandSender, this.getName(), array);
    }

    /**
     * Static so it can run inside the super call. It fails through Checks.notNull when the owner's
     * plugin field is null, before any field of this object is set.
     */
    private static PluginHooks requirePlugin(final PunishmentCommands punishmentCommands) {
        final PluginHooks plugin = punishmentCommands.plugin;
        Checks.notNull(plugin, ConfiguredGroup.strings[0]);
        return plugin;
    }

    /**
     * permission may be null, and getPermission returns it exactly as given.
     */
    public ConfiguredGroup(@NotNull final String name, @Nullable final String permission, @NotNull final PunishmentCommands owner) {
        super(name, requirePlugin(owner));
        this.permission = permission;
        this.owner = owner;
    }

    private static String[] strings;

    static {
        initStrings();
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("",
                -1291227724)};
    }
}
