/*
 * Registers the plugin's text commands and routes calls to them. On enable it starts the bootstrap
 * module, registers this registrar with the plugin, wraps each loaded handler in a PluginCommand
 * with an alias array, then builds a fixed list of PermissionedCommand entries aimed at prefixed
 * destination names and wraps those the same way. registerCommand passes on only PluginCommand
 * instances, so both passes must wrap before registering. At call time invoke and dispatch strip
 * blank arguments, find the handler for the label, check its permission and hand a CommandRunner
 * to the plugin's runAsync, using a designated handler for unknown names.
 */
package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Priority(value = 2)
final class PluginCommands extends CommandRegistrar {
    /**
     * Lookup table filled once by the static initializer; every check message, command name, alias
     * and prefix in this class is read from it by position, so reordering or removing entries
     * shifts every index used below.
     */
    private static String[] strings4;

    static {
        // Runs at class load, before any instance method can read strings4.
        initStrings();
    }

    /**
     * Fills strings4 with 155 entries, indices 0 to 154, from one StringDecoder.decode call each;
     * the highest index read elsewhere is 154, so the array length must not shrink.
     */
    private static final void initStrings() {
        strings4 = new String[]{
                StringDecoder.decode("", 409763481),
                StringDecoder.decode("", 407906159),
                StringDecoder.decode("", 1392841295),
                StringDecoder.decode("", -1893306629),
                StringDecoder.decode("", 923027021),
                StringDecoder.decode("", 9311372),
                StringDecoder.decode("", -392519272),
                StringDecoder.decode("", 877977602),
                StringDecoder.decode("", -1092050769),
                StringDecoder.decode("", 1757268532),
                StringDecoder.decode("", 2103590044),
                StringDecoder.decode("", -378417761),
                StringDecoder.decode("", 1903804845),
                StringDecoder.decode("", -927142828),
                StringDecoder.decode("", -755574392),
                StringDecoder.decode("", -1230372134),
                StringDecoder.decode("", -731702220),
                StringDecoder.decode("", -1752954183),
                StringDecoder.decode("", -1677433012),
                StringDecoder.decode("", -574469547),
                StringDecoder.decode("", 798417277),
                StringDecoder.decode("", 1572176425),
                StringDecoder.decode("", -119785216),
                StringDecoder.decode("", -179537041),
                StringDecoder.decode("", -1079860801),
                StringDecoder.decode("", -1973511471),
                StringDecoder.decode("", 1233783019),
                StringDecoder.decode("", -1667980152),
                StringDecoder.decode("", 1907191531),
                StringDecoder.decode("", 159249009),
                StringDecoder.decode("", -507467333),
                StringDecoder.decode("", 1556374824),
                StringDecoder.decode("", -1996471422),
                StringDecoder.decode("", -1179763161),
                StringDecoder.decode("", -80139568),
                StringDecoder.decode("", 325816840),
                StringDecoder.decode("", -1756153562),
                StringDecoder.decode("", -1666835444),
                StringDecoder.decode("", -690207253),
                StringDecoder.decode("", -1926189577),
                StringDecoder.decode("", -1351325466),
                StringDecoder.decode("", 1783855746),
                StringDecoder.decode("", -370186658),
                StringDecoder.decode("", 1467436831),
                StringDecoder.decode("", -1216032166),
                StringDecoder.decode("", -670476750),
                StringDecoder.decode("", 398432243),
                StringDecoder.decode("", -315607302),
                StringDecoder.decode("", -1893336779),
                StringDecoder.decode("", -683605989),
                StringDecoder.decode("", -1487238141),
                StringDecoder.decode("", -865795008),
                StringDecoder.decode("", -1141573221),
                StringDecoder.decode("", -1876112519),
                StringDecoder.decode("", 751013672),
                StringDecoder.decode("", 1838859969),
                StringDecoder.decode("", 362733823),
                StringDecoder.decode("", -1422251457),
                StringDecoder.decode("", -181567318),
                StringDecoder.decode("", 1858375838),
                StringDecoder.decode("", 1233413604),
                StringDecoder.decode("", -1564702586),
                StringDecoder.decode("", -1104343343),
                StringDecoder.decode("", 1295580963),
                StringDecoder.decode("", -1210983609),
                StringDecoder.decode("", 1196295142),
                StringDecoder.decode("", -1082067861),
                StringDecoder.decode("", -726791199),
                StringDecoder.decode("", 1536761286),
                StringDecoder.decode("", 1007307519),
                StringDecoder.decode("", -1024666073),
                StringDecoder.decode("", 107738425),
                StringDecoder.decode("", -818897350),
                StringDecoder.decode("", 1185537440),
                StringDecoder.decode("", -1438013579),
                StringDecoder.decode("", -614179529),
                StringDecoder.decode("", 780077437),
                StringDecoder.decode("", -1899787470),
                StringDecoder.decode("", -2058102803),
                StringDecoder.decode("", -52904205),
                StringDecoder.decode("", -1824559977),
                StringDecoder.decode("", 1414487085),
                StringDecoder.decode("", -859267790),
                StringDecoder.decode("", 165227203),
                StringDecoder.decode("", -1458097184),
                StringDecoder.decode("", 1380571663),
                StringDecoder.decode("", -1196367002),
                StringDecoder.decode("", 1508522316),
                StringDecoder.decode("", 1965558920),
                StringDecoder.decode("", -791136190),
                StringDecoder.decode("", -1321837683),
                StringDecoder.decode("", -816606413),
                StringDecoder.decode("", -1451199624),
                StringDecoder.decode("", -1730348736),
                StringDecoder.decode("", -888232566),
                StringDecoder.decode("", -1690220457),
                StringDecoder.decode("", -1312541126),
                StringDecoder.decode("", -751434999),
                StringDecoder.decode("", -1658999439),
                StringDecoder.decode("", -629288408),
                StringDecoder.decode("", -363735850),
                StringDecoder.decode("", 819840931),
                StringDecoder.decode("", -1696066845),
                StringDecoder.decode("", 365108789),
                StringDecoder.decode("", -352901444),
                StringDecoder.decode("", -276477136),
                StringDecoder.decode("", 1355196138),
                StringDecoder.decode("", -913637587),
                StringDecoder.decode("", -1968240129),
                StringDecoder.decode("", -1261132111),
                StringDecoder.decode("", 866019321),
                StringDecoder.decode("", -769097807),
                StringDecoder.decode("", -979196588),
                StringDecoder.decode("", -641371958),
                StringDecoder.decode("", -1060097849),
                StringDecoder.decode("", -1636621178),
                StringDecoder.decode("", 643826520),
                StringDecoder.decode("", -432487660),
                StringDecoder.decode("", 390299470),
                StringDecoder.decode("", 596835004),
                StringDecoder.decode("", 1571860374),
                StringDecoder.decode("", 181195768),
                StringDecoder.decode("", 136323757),
                StringDecoder.decode("", -1795131265),
                StringDecoder.decode("", -1070560672),
                StringDecoder.decode("", -1217189268),
                StringDecoder.decode("", -387412911),
                StringDecoder.decode("", 277333237),
                StringDecoder.decode("", -674849679),
                StringDecoder.decode("", 1037215013),
                StringDecoder.decode("", -183734241),
                StringDecoder.decode("", -469522944),
                StringDecoder.decode("", -874655724),
                StringDecoder.decode("", 459028119),
                StringDecoder.decode("", 1698609764),
                StringDecoder.decode("", 427398539),
                StringDecoder.decode("", -537343881),
                StringDecoder.decode("", -1429960061),
                StringDecoder.decode("", 51304391),
                StringDecoder.decode("", 1617444210),
                StringDecoder.decode("", -1977652398),
                StringDecoder.decode("", -877693551),
                StringDecoder.decode("", -58336068),
                StringDecoder.decode("", 1002960018),
                StringDecoder.decode("", 1100016926),
                StringDecoder.decode("", -1079669674),
                StringDecoder.decode("", 1994023365),
                StringDecoder.decode("", -899541600),
                StringDecoder.decode("", -1418465111),
                StringDecoder.decode("", 1005082357),
                StringDecoder.decode("", -1128181929),
                StringDecoder.decode("", 1420323325),
                StringDecoder.decode("", 1296413977),
                StringDecoder.decode("", -865325635),
                StringDecoder.decode("", -730297350)};
    }

    @Override
    public void invoke(@NotNull CommandInfo info, @NotNull Sender sender, @NotNull String[] arguments) {
        String name = info.getName();
        Checks.checkNotNull(name, strings4[2]);
        dispatch(sender, name, arguments);
    }

    @Override
    public List fallback(@NotNull CommandInfo info, @NotNull Sender sender, @NotNull String[] arguments) {
        if (arguments.length != 0 && sender.hasPermission(strings4[153])) {
            CommandUtil companion = AbstractCommand.placeholder;
            PluginHooks plugin = this.plugin;
            Checks.checkNotNull(plugin, strings4[154]);
            return companion.complete(plugin, arguments);
        }
        return CollectionUtil.emptyList();
    }

    @Override
    public Collection loadHandlers() {
        Collection handlers = super.loadHandlers();
        handlers.removeIf((Predicate) CommandFilter.FILTER);
        Checks.checkNotNull(handlers, strings4[1]);
        return handlers;
    }

    /**
     * Passes the plugin to CommandRegistrar; the this.plugin reads in every later method come from
     * there.
     */
    public PluginCommands(@NotNull PluginHooks plugin) {
        super(plugin);
    }

    @Override
    public void enable() {
        ((PluginBootstrap) this.plugin.getModule(PluginBootstrap.class)).enable();
        super.enable();
        PluginHooks plugin = this.plugin;
        Checks.checkNotNull(plugin, strings4[6]);
        plugin.registerHandler(this);
        Collection handlers = getHandlers();
        Checks.checkNotNull(handlers, strings4[7]);

        // Wrap every registered handler into a plugin command with its aliases
        Collection wrapped = new ArrayList<>(CollectionUtil.collectionSizeOrDefault((Iterable) handlers, 10));
        // Per handler, three specific names get fixed alias lists of five, two and two entries;
        // any other name gets one alias made of entry 22 plus the name, so a handler named foo
        // gets {strings4[22] + "foo"}.
        for (CommandInfo info : (Iterable<CommandInfo>) handlers) {
            PluginHooks hooks = this.plugin;
            Checks.checkNotNull(hooks, strings4[8]);
            String name = info.getName();
            Checks.checkNotNull(name, strings4[9]);
            String[] aliases;
            aliasLookup:
            {
                // Matching on hashCode then equals means a different name with a colliding hash
                // takes the plain break, leaves the switch and falls to the default single alias.
                switch (name.hashCode()) {
                    case -1320563219:
                        if (name.equals(strings4[10])) {
                            aliases = new String[]{strings4[13], strings4[14], strings4[15], strings4[16], strings4[17]};
                            // Breaking out of the labeled block skips the default assignment
                            // below, so the fixed list is not overwritten.
                            break aliasLookup;
                        }
                        break;
                    case 712910260:
                        if (name.equals(strings4[11])) {
                            aliases = new String[]{strings4[20], strings4[21]};
                            break aliasLookup;
                        }
                        break;
                    case 926934164:
                        if (name.equals(strings4[12])) {
                            aliases = new String[]{strings4[18], strings4[19]};
                            break aliasLookup;
                        }
                        break;
                    default:
                        break;
                }
                // Reached both from the default case and from any case whose hash matched but
                // equals failed.
                aliases = new String[]{strings4[22] + name};
            }
            // The wrapper gets a fresh copy of the alias array made by Arrays.copyOf, so it shares
            // no array with this loop.
            wrapped.add(new PluginCommand(info, hooks, null, Arrays.copyOf(aliases, aliases.length), 4, null));
        }

        // Registration starts only after every handler has been wrapped, so an exception while
        // wrapping leaves none of them registered.
        for (CommandInfo info : (Iterable<CommandInfo>) (List) wrapped) {
            registerCommand(info);
        }

        // Fourteen command ids; each becomes a PermissionedCommand whose destination is entry 37
        // followed by a suffix chosen below.
        String[] basicAliases = {strings4[23], strings4[24], strings4[25], strings4[26], strings4[27], strings4[28], strings4[29], strings4[30], strings4[31], strings4[32], strings4[33], strings4[34], strings4[35], strings4[36]};
        for (String commandId : basicAliases) {
            StringBuilder builder = new StringBuilder().append(strings4[37]);
            String suffix;
            // Eight ids are redirected: three map to entry 50, two to entry 49, and one each to
            // entries 46, 47 and 48. Any other id, or a hash match whose equals fails, keeps
            // itself as the suffix, so an unlisted id X yields strings4[37] + X.
            switch (commandId.hashCode()) {
                case -1396405339:
                    if (commandId.equals(strings4[38])) {
                        suffix = strings4[50];
                        break;
                    }
                    suffix = commandId;
                    break;
                case -1062781696:
                    if (commandId.equals(strings4[42])) {
                        suffix = strings4[49];
                        break;
                    }
                    suffix = commandId;
                    break;
                case -840405966:
                    if (commandId.equals(strings4[43])) {
                        suffix = strings4[47];
                        break;
                    }
                    suffix = commandId;
                    break;
                case -840127329:
                    if (commandId.equals(strings4[40])) {
                        suffix = strings4[48];
                        break;
                    }
                    suffix = commandId;
                    break;
                case 93503862:
                    if (commandId.equals(strings4[41])) {
                        suffix = strings4[50];
                        break;
                    }
                    suffix = commandId;
                    break;
                case 111426262:
                    if (commandId.equals(strings4[39])) {
                        suffix = strings4[46];
                        break;
                    }
                    suffix = commandId;
                    break;
                case 1231784084:
                    if (commandId.equals(strings4[44])) {
                        suffix = strings4[49];
                        break;
                    }
                    suffix = commandId;
                    break;
                case 1979386420:
                    if (commandId.equals(strings4[45])) {
                        suffix = strings4[50];
                        break;
                    }
                    suffix = commandId;
                    break;
                default:
                    suffix = commandId;
                    break;
            }
            String destinationName = builder.append(suffix).toString();
            // The alias keeps commandId, the built destination and this registrar; its name, read
            // next, drives alias selection.
            CommandInfo alias = new PermissionedCommand(commandId, destinationName, this);
            PluginHooks hooks = this.plugin;
            Checks.checkNotNull(hooks, strings4[51]);
            String name = alias.getName();
            Checks.checkNotNull(name, strings4[52]);
            String[] aliases;
            aliasLookup:
            {
                // Same selection as the first pass, with the same three hash cases, but it reads
                // its own entries 53 to 65 instead of 10 to 22.
                switch (name.hashCode()) {
                    case -1320563219:
                        if (name.equals(strings4[53])) {
                            aliases = new String[]{strings4[56], strings4[57], strings4[58], strings4[59], strings4[60]};
                            break aliasLookup;
                        }
                        break;
                    case 712910260:
                        if (name.equals(strings4[54])) {
                            aliases = new String[]{strings4[63], strings4[64]};
                            break aliasLookup;
                        }
                        break;
                    case 926934164:
                        if (name.equals(strings4[55])) {
                            aliases = new String[]{strings4[61], strings4[62]};
                            break aliasLookup;
                        }
                        break;
                    default:
                        break;
                }
                aliases = new String[]{strings4[65] + name};
            }
            // Unlike the first pass, each extra command is registered as soon as it is wrapped, so
            // an exception partway leaves the earlier ones registered.
            registerCommand(new PluginCommand(alias, hooks, null, Arrays.copyOf(aliases, aliases.length), 4, null));
        }
    }

    @Override
    public void registerCommand(@Nullable CommandInfo info) {
        if (info instanceof PluginCommand) {
            super.registerCommand(info);
        }
    }

    @Override
    public void dispatch(@NotNull Sender sender, @NotNull String label, @NotNull String[] arguments) {
        // Drop blank arguments only when there are any
        boolean noneBlank = true;
        // Stops at the first argument StringUtils.isBlank reports as blank; if none is found the
        // original array is reused without copying.
        for (String argument : arguments) {
            if (StringUtils.isBlank(argument)) {
                noneBlank = false;
                break;
            }
        }
        String[] filtered;
        if (noneBlank) {
            filtered = arguments;
        } else {
            // Keeps non-blank arguments in their original order, so ["a", " ", "b"] becomes ["a",
            // "b"], assuming the middle one counts as blank.
            List<String> nonBlank = new ArrayList<>();
            for (String argument : arguments) {
                if (!StringUtils.isBlank(argument)) {
                    nonBlank.add(argument);
                }
            }
            Object[] array = nonBlank.toArray(new String[0]);
            if (array == null) {
                throw new NullPointerException(strings4[3]);
            }
            filtered = (String[]) array;
        }

        // The handler key is the part of the label that StringUtils.substringAfter extracts around
        // entry 4, not the raw label; the same key later goes into each CommandRunner.
        String commandName = StringUtils.substringAfter(label, strings4[4], null, 2, null);
        AbstractCommand command = (AbstractCommand) getHandler(commandName);
        if (command != null) {
            String permission = command.getPermission();
            // A null permission means the handler needs none; a non-null one the sender lacks
            // sends NO_PERMISSION and returns without running anything.
            if (permission != null && !sender.hasPermission(permission)) {
                AbstractPunishmentTask.logger.send(sender, Message.NO_PERMISSION);
                return;
            }
            // The CommandRunner carries the filtered arguments, not the original array, and is run
            // through the plugin's runAsync.
            this.plugin.runAsync(new CommandRunner(sender, filtered, command, commandName));
            return;
        }

        // Unknown command: hand it to the fallback command
        String[] forwarded = PunishmentMessenger.normalizeArgs(AbstractCommand.placeholder, commandName, filtered);
        // The fallback handler's key is entry 5, and its arguments are rebuilt by normalizeArgs
        // from the unknown name and the filtered arguments.
        AbstractCommand fallback = (AbstractCommand) getHandler(strings4[5]);
        if (fallback != null) {
            this.plugin.runAsync(new CommandRunner(sender, forwarded, fallback, commandName));
            return;
        }
        // Reached only when neither the named handler nor the fallback exists; if Errors.fail
        // returns, throw null raises a NullPointerException, so dispatch never returns normally
        // from here.
        Errors.fail();
        throw null;
    }
}
