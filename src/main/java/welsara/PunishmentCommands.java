/*
 * Builds and routes the plugin's proxy commands. enable() wraps each loaded handler in a
 * TabCompleter that carries its permission and aliases, then adds one ConfiguredGroup command for
 * each of a fixed list of group names. registerCommand accepts only TabCompleter instances, so the
 * handlers from loadHandlers (minus those CommandFilter.FILTER removes) are registered only in
 * wrapped form. dispatch drops blank arguments, works out the subcommand name from the label,
 * checks permission and schedules a CommandRunner, or passes the arguments to a fallback handler.
 * All literal text comes from the static strings table, which is filled during class
 * initialization.
 */
package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Priority(
   value = 1
)
final class PunishmentCommands extends BungeeCommandRegistrar {
   /**
    * Table of every literal string the class uses, read by fixed index; it is assigned only in
    * initStrings, once per class load.
    */
   private static String[] strings;

   static {
      // Class initialization runs this before any constructor or method, so every strings[n] read
      // below sees the filled table.
      initStrings();
   }

   /**
    * Suggestions are produced only when at least one argument is present and the sender holds the
    * permission in strings[124]. Otherwise the result is an empty list, so a sender without that
    * permission gets no suggestions at all. The full argument array goes to
    * AbstractCommand.placeholder together with the plugin.
    */
   public final List tabComplete(@NotNull Sender sender, @NotNull String[] args) {
      if (args.length != 0 && sender.hasPermission(strings[124])) {
         return AbstractCommand.placeholder.complete(this.plugin, args);
      }
      return CollectionUtil.emptyList();
   }

   @Override
   public void registerCommand(@Nullable CommandInfo info) {
      // Anything other than a TabCompleter is ignored without error. This includes null, because
      // instanceof is false for null. enable therefore wraps every handler before passing it here.
      if (info instanceof TabCompleter) {
         super.registerCommand(info);
      }
   }

   @Override
   public void enable() {
      ((PluginBootstrap) this.plugin.getModule(PluginBootstrap.class)).enable();
      // The PluginBootstrap module is enabled first, then the superclass, and only after that does
      // the registrar register itself with the plugin.
      super.enable();
      this.plugin.register(this);
      Collection commands = this.getHandlers();
      // The capacity is only a sizing hint; the ArrayList grows if more handlers are added.
      Collection wrapped = new ArrayList<>(CollectionUtil.sizeOrDefault(commands, 10));

      for (CommandInfo info : (Iterable<CommandInfo>) commands) {
         // Each handler is wrapped instead of being registered directly, because registerCommand
         // would drop an unwrapped CommandInfo.
         PluginHooks owner = this.plugin;
         String permission = info.getPermission();
         String name = info.getName();
         // aliases chosen by command name
         String[] aliases;
         // A matching case assigns aliases and leaves the labeled block, which skips the default
         // assignment at its end. If a hash matches but equals fails, or no case matches, the code
         // falls through to a single alias. That alias is strings[22] followed by the name.
         aliasLookup: {
            switch (name.hashCode()) {
               case -1320563219:
                  if (name.equals(strings[10])) {
                     aliases = new String[]{strings[13], strings[14], strings[15], strings[16], strings[17]};
                     break aliasLookup;
                  }
                  break;
               case 712910260:
                  if (name.equals(strings[11])) {
                     aliases = new String[]{strings[20], strings[21]};
                     break aliasLookup;
                  }
                  break;
               case 926934164:
                  if (name.equals(strings[12])) {
                     aliases = new String[]{strings[18], strings[19]};
                     break aliasLookup;
                  }
                  break;
               default:
                  break;
            }
            aliases = new String[]{strings[22] + name};
         }
         // Arrays.copyOf gives each TabCompleter its own array, separate from the local one.
         wrapped.add(new TabCompleter(info, owner, permission, Arrays.copyOf(aliases, aliases.length)));
      }

      // Registration runs in a second pass, after every handler has been wrapped.
      for (CommandInfo info : (Iterable<CommandInfo>) (List) wrapped) {
         this.registerCommand(info);
      }

      // Fourteen group names, strings[23] through strings[36], each become one ConfiguredGroup
      // command.
      for (String group : new String[]{strings[23], strings[24], strings[25], strings[26], strings[27], strings[28], strings[29], strings[30], strings[31], strings[32], strings[33], strings[34], strings[35], strings[36]}) {
         // display name chosen by group name
         String displayName;
         // Each of the eight cases checks the hash first, then equals, to pick a display name.
         // Several groups share one: strings[50] is used for three groups and strings[49] for two.
         // A group that matches no case, or whose hash matches but equals fails, keeps its own
         // name as the display name.
         switch (group.hashCode()) {
            case -1396405339:
               if (group.equals(strings[38])) {
                  displayName = strings[50];
                  break;
               }
               displayName = group;
               break;
            case -1062781696:
               if (group.equals(strings[42])) {
                  displayName = strings[49];
                  break;
               }
               displayName = group;
               break;
            case -840405966:
               if (group.equals(strings[43])) {
                  displayName = strings[47];
                  break;
               }
               displayName = group;
               break;
            case -840127329:
               if (group.equals(strings[40])) {
                  displayName = strings[48];
                  break;
               }
               displayName = group;
               break;
            case 93503862:
               if (group.equals(strings[41])) {
                  displayName = strings[50];
                  break;
               }
               displayName = group;
               break;
            case 111426262:
               if (group.equals(strings[39])) {
                  displayName = strings[46];
                  break;
               }
               displayName = group;
               break;
            case 1231784084:
               if (group.equals(strings[44])) {
                  displayName = strings[49];
                  break;
               }
               displayName = group;
               break;
            case 1979386420:
               if (group.equals(strings[45])) {
                  displayName = strings[50];
                  break;
               }
               displayName = group;
               break;
            default:
               displayName = group;
               break;
         }
         // The second argument is strings[37] prefixed to the chosen display name, and this
         // registrar is passed as the owner of the group command.
         CommandInfo info = new ConfiguredGroup(group, strings[37] + displayName, this);
         PluginHooks owner = this.plugin;
         String permission = info.getPermission();
         String name = info.getName();
         String[] aliases;
         // This uses the same alias rules as the handler loop, but reads its strings from indexes
         // 53 to 65. It is keyed on the ConfiguredGroup's own getName result rather than on the
         // group string.
         aliasLookup: {
            switch (name.hashCode()) {
               case -1320563219:
                  if (name.equals(strings[53])) {
                     aliases = new String[]{strings[56], strings[57], strings[58], strings[59], strings[60]};
                     break aliasLookup;
                  }
                  break;
               case 712910260:
                  if (name.equals(strings[54])) {
                     aliases = new String[]{strings[63], strings[64]};
                     break aliasLookup;
                  }
                  break;
               case 926934164:
                  if (name.equals(strings[55])) {
                     aliases = new String[]{strings[61], strings[62]};
                     break aliasLookup;
                  }
                  break;
               default:
                  break;
            }
            aliases = new String[]{strings[65] + name};
         }
         // Each group command is registered immediately. It is wrapped in a TabCompleter so that
         // registerCommand accepts it.
         this.registerCommand(new TabCompleter(info, owner, permission, Arrays.copyOf(aliases, aliases.length)));
      }
   }

   @Override
   public void invoke(@NotNull CommandInfo info, @NotNull Sender sender, @NotNull String[] args) {
      String name = info.getName();
      // The command's own name serves as the label, so invoked commands go through the same name
      // resolution as typed ones.
      dispatch(sender, name, args);
   }

   public PunishmentCommands(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   @Override
   public void dispatch(@NotNull Sender sender, @NotNull String label, @NotNull String[] args) {
      // This first pass only detects whether any blank argument exists. In the common case the
      // original array is reused without being copied.
      boolean noneBlank = true;
      for (String arg : args) {
         if (StringUtils.isBlank(arg)) {
            noneBlank = false;
            break;
         }
      }

      String[] cleanArgs;
      if (noneBlank) {
         cleanArgs = args;
      } else {
         // Non-blank arguments are copied in their original order. For example, with three
         // arguments where only the middle one is blank, cleanArgs holds the first and third.
         Collection nonBlank = new ArrayList<>();
         for (String arg : args) {
            if (!StringUtils.isBlank(arg)) {
               nonBlank.add(arg);
            }
         }
         cleanArgs = (String[]) nonBlank.toArray(new String[0]);
      }

      // The handler lookup, the permission check and both CommandRunners all use this derived
      // name, which is computed from the label with separator strings[4].
      String commandName = StringUtils.substringAfter(label, strings[4], null, 2, null);
      // getHandler returns null when no handler is registered under commandName; that case goes to
      // the fallback path below.
      AbstractCommand command = (AbstractCommand) this.getHandler(commandName);
      if (command != null) {
         String permission = command.getPermission();
         // A null permission means no check is made. A sender lacking a non-null permission gets
         // NO_PERMISSION and nothing is scheduled.
         if (permission != null && !sender.hasPermission(permission)) {
            AbstractPunishmentTask.sendMessage(sender, Message.NO_PERMISSION);
            return;
         }

         // The command does not run inline. runTask receives a CommandRunner holding the cleaned
         // arguments and the resolved name.
         this.plugin.runTask(new CommandRunner(sender, cleanArgs, command, commandName));
         return;
      }

      // unknown subcommand: hand the arguments to the fallback command
      String[] forwarded = PunishmentMessenger.normalizeArgs(AbstractCommand.placeholder, commandName, cleanArgs);
      // The fallback is the handler registered under strings[5]. It receives the arguments built
      // by normalizeArgs from the placeholder command, the name and cleanArgs, and it still
      // receives the original commandName.
      AbstractCommand fallback = (AbstractCommand) this.getHandler(strings[5]);
      if (fallback != null) {
         this.plugin.runTask(new CommandRunner(sender, forwarded, fallback, commandName));
         return;
      }
      // With no fallback handler, Errors.throwNull is called. If that call returns, throw null
      // raises a NullPointerException, so dispatch never returns normally without scheduling a
      // runner.
      Errors.throwNull();
      throw null;
   }

   @Override
   public Collection loadHandlers() {
      Collection commands = super.loadHandlers();
      // removeIf changes the superclass's collection in place. That collection must therefore be
      // modifiable, because an unmodifiable one would throw UnsupportedOperationException here.
      commands.removeIf((Predicate) CommandFilter.FILTER);
      return commands;
   }

   private static final void initStrings() {
      // Every strings[n] reference in the class depends on the position of its entry here.
      // Inserting, removing or reordering an entry shifts the meaning of every index after it.
      String[] decoded = new String[]{StringDecoder.decode("", -596021353), StringDecoder.decode("", -1563910911), StringDecoder.decode("", -303079417), StringDecoder.decode("", 1552305099), StringDecoder.decode("", -1167598920), StringDecoder.decode("", 962825071), StringDecoder.decode("", 1795248994), StringDecoder.decode("", -1178511702), StringDecoder.decode("", -315860608), StringDecoder.decode("", 1603170065), StringDecoder.decode("", 461294016), StringDecoder.decode("", 1065491321), StringDecoder.decode("", -536223731), StringDecoder.decode("", -992560080), StringDecoder.decode("", 294971744), StringDecoder.decode("", -1165572636), StringDecoder.decode("", -1475423), StringDecoder.decode("", 38084474), StringDecoder.decode("", -1178996731), StringDecoder.decode("", -1418709574), StringDecoder.decode("", -1082651067), StringDecoder.decode("", -384362375), StringDecoder.decode("", -852166078), StringDecoder.decode("", -427646586), StringDecoder.decode("", 957252321), StringDecoder.decode("", 1977868735), StringDecoder.decode("", 468732653), StringDecoder.decode("", -177952405), StringDecoder.decode("", 2078415776), StringDecoder.decode("", -1174320287), StringDecoder.decode("", 959142461), StringDecoder.decode("", -1294207498), StringDecoder.decode("", 93303240), StringDecoder.decode("", 109536062), StringDecoder.decode("", -1906618759), StringDecoder.decode("", 2118022672), StringDecoder.decode("", 563779713), StringDecoder.decode("", 1430125742), StringDecoder.decode("", 343031907), StringDecoder.decode("", 2088468644), StringDecoder.decode("", -900355417), StringDecoder.decode("", -349989207), StringDecoder.decode("", -358611152), StringDecoder.decode("", -1507489678), StringDecoder.decode("", -1766498159), StringDecoder.decode("", -1703867662), StringDecoder.decode("", -1449906376), StringDecoder.decode("", -1038800465), StringDecoder.decode("", 1840253511), StringDecoder.decode("", -1429703760), StringDecoder.decode("", 20962348), StringDecoder.decode("", -759300262), StringDecoder.decode("", 231807851), StringDecoder.decode("", 1850315682), StringDecoder.decode("", -1994312009), StringDecoder.decode("", 1331326414), StringDecoder.decode("", 1361426332), StringDecoder.decode("", -405407961), StringDecoder.decode("", -1795774672), StringDecoder.decode("", 1938563507), StringDecoder.decode("", -154656761), StringDecoder.decode("", -1246560241), StringDecoder.decode("", -527501497), StringDecoder.decode("", 1105441575), StringDecoder.decode("", -632582459), StringDecoder.decode("", -888570242), StringDecoder.decode("", -795321044), StringDecoder.decode("", -2001088499), StringDecoder.decode("", 1560192075), StringDecoder.decode("", -1198977595), StringDecoder.decode("", 1797797642), StringDecoder.decode("", 1510761431), StringDecoder.decode("", 1415656412), StringDecoder.decode("", -1571104055), StringDecoder.decode("", 946731728), StringDecoder.decode("", -2000716060), StringDecoder.decode("", -730953683), StringDecoder.decode("", 1881114500), StringDecoder.decode("", 565803985), StringDecoder.decode("", 520431263), StringDecoder.decode("", 1099891826), StringDecoder.decode("", -32549048), StringDecoder.decode("", -1252880570), StringDecoder.decode("", 652189156), StringDecoder.decode("", -238694778), StringDecoder.decode("", -2035325404), StringDecoder.decode("", 441069630), StringDecoder.decode("", 2039713669), StringDecoder.decode("", 185720890), StringDecoder.decode("", 1267303791), StringDecoder.decode("", -1476180560), StringDecoder.decode("", 1207875511), StringDecoder.decode("", -1044010483), StringDecoder.decode("", 1907678382), StringDecoder.decode("", -358045711), StringDecoder.decode("", 923961672), StringDecoder.decode("", -461776008), StringDecoder.decode("", 246190039), StringDecoder.decode("", 1972967044), StringDecoder.decode("", -1481233425), StringDecoder.decode("", 1124586833), StringDecoder.decode("", 438597621), StringDecoder.decode("", 120939010), StringDecoder.decode("", 1433450116), StringDecoder.decode("", 1848937473), StringDecoder.decode("", -1071415619), StringDecoder.decode("", 1929988966), StringDecoder.decode("", 2020052406), StringDecoder.decode("", -1742475825), StringDecoder.decode("", -2080129178), StringDecoder.decode("", 211616497), StringDecoder.decode("", 361425741), StringDecoder.decode("", -768700596), StringDecoder.decode("", 1704780580), StringDecoder.decode("", -495622746), StringDecoder.decode("", -791452000), StringDecoder.decode("", 544427976), StringDecoder.decode("", 1531144743), StringDecoder.decode("", 1750710480), StringDecoder.decode("", 1734359879), StringDecoder.decode("", 1775727472), StringDecoder.decode("", 1883427975), StringDecoder.decode("", 959779100), StringDecoder.decode("", 1070145302), StringDecoder.decode("", -318513825), StringDecoder.decode("", -20663612)};
      // The field is assigned only after the whole array has been built, so no partly filled table
      // is ever stored.
      strings = decoded;
   }
}
