/*
 * Bukkit's command executor for the plugin. execute drops blank arguments, wraps the sender, takes
 * the command's name (or the label) and looks up a handler by that full name; a found handler runs
 * after its permission check, otherwise the arguments pass through normalizeArgs to the fallback
 * handler under strings[12], and with neither the sender gets UNKNOWN_COMMAND. enable starts the
 * bootstrap module before registering this handler, then sets the permission messages and finishes
 * with the parent's enable.
 */
package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Priority(value = 0)
public final class BukkitCommands extends CommandHandler {
    private static String[] strings;
    /**
     * Returns true on every path, so Bukkit never prints the command's usage text.
     */
    public final boolean execute(@NotNull CommandSender bukkitSender, @Nullable Command command, @NotNull String label, @NotNull String[] args) {
        String cmd;

        String[] cleanArgs;
        // Blank arguments are dropped before dispatching
        boolean noneBlank = true;
        String[] argsCopy = args;
        int length = argsCopy.length;
        int i = 0;
        // A first pass looks for a blank argument; with none, the original array is used as is.
        // Example: [Steve, " ", spam] becomes [Steve, spam].
        while (true) {
            if (i >= length) {
                break;
            }
            String s = argsCopy[i];
            if (StringUtils.isBlank(s)) {
                noneBlank = false;
                break;
            }
            i++;
        }
        if (noneBlank) {
            cleanArgs = args;
        } else {
            Collection arrayList = new ArrayList();
            for (String s2 : args) {
                if (!StringUtils.isBlank(s2)) {
                    arrayList.add(s2);
                }
            }
            List arrayList2 = (List) arrayList;
            Object[] array = arrayList2.toArray(new String[0]);
            if (array != null) {
                cleanArgs = (String[]) array;
            } else {
                throw new NullPointerException(strings[4]);
            }
        }
        Sender sender = this.plugin.wrapSender(bukkitSender);
        // Falls back to the label when there is no command object or it has no name.
        if (command == null || (cmd = command.getName()) == null) {
            cmd = label;
        }
        Checks.checkNotNull(cmd, strings[5]);
        String prefixCmd = cmd;
        String commandLabel = cmd;
        // prefixCmd keeps the full name for handler lookup and normalizeArgs; only the label
        // passed on to dispatch has the leading part removed, its length taken from strings[7].
        if (StringUtils.startsWith(cmd, strings[6], false, 2, null)) {
            int length2 = strings[7].length();
            if (prefixCmd != null) {
                String substring = prefixCmd.substring(length2);
                Checks.checkNotNull(substring, strings[9]);
                commandLabel = substring;
            } else {
                throw new NullPointerException(strings[8]);
            }
        }
        AbstractCommand punishmentCommand = (AbstractCommand) super.getHandler(prefixCmd);
        if (punishmentCommand != null) {
            String str = punishmentCommand.getPermission();
            // A null permission skips the check; a denied sender gets NO_PERMISSION and the
            // command does not run.
            if (str != null) {
                Checks.checkNotNull(sender, strings[10]);
                if (!sender.hasPermission(str)) {
                    Sender target = sender;
                    CharSequence message = Message.NO_PERMISSION;
                    AbstractPunishmentTask.sendMessage(target, message);
                    return true;
                }
            }
            Checks.checkNotNull(sender, strings[11]);
            runCommand(sender, cleanArgs, punishmentCommand, commandLabel);
            return true;
        }
        // Built before the fallback lookup, from the full command name and the cleaned arguments.
        String[] fallbackArgs = PunishmentMessenger.normalizeArgs(AbstractCommand.placeholder, prefixCmd, cleanArgs);
        AbstractCommand fallback = (AbstractCommand) super.getHandler(strings[12]);
        if (fallback == null) {
            Checks.checkNotNull(sender, strings[13]);
            Sender target = sender;
            CharSequence message = Message.UNKNOWN_COMMAND;
            AbstractPunishmentTask.sendMessage(target, message);
            return true;
        }
        Checks.checkNotNull(sender, strings[14]);
        runCommand(sender, fallbackArgs, fallback, commandLabel);
        return true;
    }

    @Override
    public void enable() {
        ((PluginBootstrap) this.plugin.getModule(PluginBootstrap.class)).enable();
        PluginHooks it = this.plugin;
        Checks.checkNotNull(it, strings[0]);
        it.register(this);
        applyPermissionMessages();
        super.enable();
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        return execute(sender, command, label, args);
    }

    /**
     * Sets NO_PERMISSION as the refusal text on each command in the plugin description whose
     * owning plugin equals this one; commands Bukkit does not know, or that belong to another
     * plugin, are left alone.
     */
    private final void applyPermissionMessages() {
        PluginHooks hooks = this.plugin;
        Checks.checkNotNull(hooks, strings[1]);
        Plugin bukkitPlugin = KickMessenger.INSTANCE.asPlugin(hooks);
        PluginDescriptionFile pluginDescription = bukkitPlugin.getDescription();
        Checks.checkNotNull(pluginDescription, strings[2]);
        Map<String, Map<String, Object>> commands = pluginDescription.getCommands();
        Checks.checkNotNull(commands, strings[3]);
        for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
            PluginCommand command = bukkitPlugin.getServer().getPluginCommand((String) entry.getKey());
            if (command != null && Checks.areEqual(command.getPlugin(), this.plugin)) {
                command.setPermissionMessage(Message.NO_PERMISSION.toString());
            }
        }
    }

    private final void runCommand(Sender sender, String[] args, AbstractCommand command, String label) {
        // Enabled commands run off the calling thread through the plugin's runAsync; others run at
        // once on it.
        if (command.isEnabled()) {
            this.plugin.runAsync(new CommandRunner(sender, args, command, label));
        } else {
            command.dispatch(sender, args, label);
        }
    }

    private static final void initStrings() {
        String[] strs = new String[15];
        strs[0] = StringDecoder.decode("", 1851155062);
        strs[1] = StringDecoder.decode("", -692755511);
        strs[2] = StringDecoder.decode("", -1519173726);
        strs[3] = StringDecoder.decode("", 142734776);
        strs[4] = StringDecoder.decode("", 63903511);
        strs[5] = StringDecoder.decode("", -767960747);
        strs[6] = StringDecoder.decode("", 908491895);
        strs[7] = StringDecoder.decode("", -700580792);
        strs[8] = StringDecoder.decode("", 575678292);
        strs[9] = StringDecoder.decode("", -1769095394);
        strs[10] = StringDecoder.decode("", -1427483359);
        strs[11] = StringDecoder.decode("", -1123182862);
        strs[12] = StringDecoder.decode("", -1801021782);
        strs[13] = StringDecoder.decode("", -458195968);
        strs[14] = StringDecoder.decode("", 159494004);
        strings = strs;
    }

    static {
        initStrings();
    }

    public BukkitCommands(@NotNull PluginHooks plugin) {
        super(plugin);
    }

    @Override
    public void disable() {
        applyPermissionMessages();
    }
}
