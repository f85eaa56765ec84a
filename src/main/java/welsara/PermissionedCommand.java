/*
 * Command that carries a name and an optional permission and hands every execution to its owning
 * PluginCommands. execute forwards the sender, its own name and the args to owner.dispatch, and
 * getPermission returns the value given at construction, which may be null.
 */
package welsara;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SkipLoad
public final class PermissionedCommand extends AbstractCommand {
    private final String permission;
    private final PluginCommands owner;
    private static String[] strings;

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        this.owner.dispatch(sender, this.getName(), args);
    }

    @Override
    public String getPermission() {
        return this.permission;
    }

    public PermissionedCommand(@NotNull String name, @Nullable String permission, @NotNull PluginCommands owner) {
        // The owner's plugin has to be checked inside the super call expression, so a static
        // helper does it.
        super(name, checkPlugin(owner.plugin));
        this.permission = permission;
        this.owner = owner;
    }

    // Checks the owner's plugin before it is passed to the superclass constructor.
    private static PluginHooks checkPlugin(PluginHooks plugin) {
        // A null plugin fails here with the message from strings.
        Intrinsics.checkNotNullExpressionValue(plugin, strings[0]);
        return plugin;
    }

    private static void initStrings() {
        strings = new String[]{StringDecoder.decode("",
                -1049602970)};
    }

    static {
        initStrings();
    }
}
