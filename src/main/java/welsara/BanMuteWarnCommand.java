/*
 * execute opens a database session, publishes it through the session manager's connection holder
 * and, in finally, removes it and closes the session. The type token picks one of eight actions;
 * silence words are stripped, then the command either revokes (actions 5 to 7) or builds a
 * Punishment from the target, an optional duration, an optional template ladder and the reason,
 * saves it, kicks or messages matching online players and broadcasts it. Every refusal reports
 * through logger.fail and ends with AbortException, which still passes through the finally.
 */
package welsara;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

// Issues and revokes bans, mutes and warnings: every platform's registry hands a label it holds no handler for to this
// command, with the type token that PunishmentMessenger.normalizeArgs appends from the label as the last argument.
public final class BanMuteWarnCommand extends AbstractCommand {
   // The type of each token (strings[1..8]); the last three revoke, the second and fourth punish the address.
   private static final PunishmentType[] tokenTypes = new PunishmentType[]{PunishmentType.BAN, PunishmentType.BAN, PunishmentType.MUTE, PunishmentType.MUTE,
           PunishmentType.WARNING, PunishmentType.BAN, PunishmentType.MUTE, PunishmentType.WARNING};
   private static String[] strings;

   static {
      initStrings();
   }

   // strings[0] is the name the registries look up (BukkitCommands strings[12]); strings[1..9] are normalizeArgs' tokens
   // and its timed suffix, under PunishmentMessenger's keys; strings[19] is the word that names every server (Strings').
   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1801021782), StringDecoder.decode("", 2080976988), StringDecoder.decode("", 1979015441),
              StringDecoder.decode("", -291815347), StringDecoder.decode("", -1859046451), StringDecoder.decode("", 822978555),
              StringDecoder.decode("", -1129411380), StringDecoder.decode("", 795902192), StringDecoder.decode("", -1806033472),
              StringDecoder.decode("", -12937917), StringDecoder.decode("", 1199909660), StringDecoder.decode("", 1882416521),
              StringDecoder.decode("", -1646764318), StringDecoder.decode("", 158924623), StringDecoder.decode("", 444754162),
              StringDecoder.decode("", 108663171), StringDecoder.decode("", 201781540), StringDecoder.decode("", -596584007),
              StringDecoder.decode("", -1526821026), StringDecoder.decode("", -726300418)};
   }

   public BanMuteWarnCommand(@NotNull PluginHooks plugin) {
      super(strings[0], plugin);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      DatabaseManager db = this.getSessionManager();
      DatabaseConnection connection = db.openSession(false);
      db.getConnectionHolder().set(connection);
      try {
         int action = -1;
         // No arguments give an empty token, which matches no entry and ends in the usage reply
         // below.
         String token = args.length == 0 ? "" : args[args.length - 1];
         // The first match wins. Example: a token equal to strings[3], or to strings[3] followed
         // by strings[9], gives action 2, a MUTE; the suffixed form is the timed one.
         for (int i = 0; i < tokenTypes.length && action < 0; i++) {
            if (token.equals(strings[i + 1]) || token.equals(strings[i + 1] + strings[9])) {
               action = i;
            }
         }
         boolean silent = this.getSettings().getConfig().isSilentByDefault();
         List<String> list = new ArrayList<>();
         // Stops before the last argument, which is the token. Each silence word overwrites the
         // flag, so the last one wins; a word whose permission the sender lacks stays in the list
         // as an ordinary argument.
         for (int i = 0; i < args.length - 1; i++) {
            if (Checks.areEqual(args[i], strings[10]) && sender.hasPermission(strings[11])) {
               silent = true;
            } else if (Checks.areEqual(args[i], strings[12]) && sender.hasPermission(strings[13])) {
               silent = false;
            } else {
               list.add(args[i]);
            }
         }
         // The server the punishment holds on, when the sender names one; else every server (no scope).
         String scope = Strings.serverFilter(Strings.parseTarget(sender, list, false, null).resolve(sender, strings[19], null));
         // Checked after silence words are removed, so a command made only of those words gets the
         // usage reply.
         if (action < 0 || list.isEmpty()) {
            AbstractPunishmentTask.logger.fail(Message.usage);
            throw new AbortException();
         }
         PunishmentType type = tokenTypes[action];
         String name = PunishmentMessenger.resolveProvidedName(this, list.get(0));
         // Revocations take the words after the target as the reason and skip every punishing step
         // below.
         if (action >= 5) {
            this.revoke(sender, connection, type, name, joined(list, 1), silent);
            return;
         }
         String uuid = null;
         String ip = name;
         Sender target = null;
         // An address target skips player lookup and the exemption check; uuid stays null, which
         // makes the punishment address-based below.
         if (KeyHasher.parse(name).type != KeyHasher.IP) {
            target = PunishmentMessenger.findPlayer(this, name);
            // An online player gives live name, uuid and address; otherwise the stored record
            // supplies them and target is cleared, so an offline match is treated as absent.
            if (target != null && target.isOnline()) {
               name = target.getName();
               uuid = target.getUuid();
               ip = target.getIp();
            } else {
               PlayerRecord data = PunishmentMessenger.resolvePlayer$default(this, name, false, 2, null);
               target = null;
               name = data.getName();
               uuid = data.getUuid();
               ip = data.getAddress();
            }
            boolean exempt = target != null ? this.getRepository().hasPermission(target, type) : this.getRepository().checkPermission(name, uuid, type);
            // An exempt target is refused only when canReceive(sender, type) is false.
            if (exempt && !this.getRepository().canReceive(sender, type)) {
               AbstractPunishmentTask.logger.fail(Message.exempt.replace(strings[15], name));
               throw new AbortException();
            }
         }
         long now = connection.now();
         long until = -1L;
         int next = 1;
         // Only the suffixed token is timed: list[1] must parse to a positive duration, else
         // usage, and the reason then starts at index 2 instead of 1.
         if (!token.equals(strings[action + 1])) {
            long duration = list.size() > 1 ? (long) Numbers.DURATION.parse(list.get(1), -1.0) : -1L;
            if (duration <= 0L) {
               AbstractPunishmentTask.logger.fail(Message.usage);
               throw new AbortException();
            }
            until = now + this.limitDuration(sender, type, duration);
            next = 2;
         }
         String reason = joined(list, next);
         byte typeCode = -1;
         // The first reason word may name a template for this type; without one the plain reason
         // and timing stand.
         PunishmentTemplate template = list.size() > next ? this.getSettings().getSync().findEntry(type, list.get(next)) : null;
         if (template != null) {
            // The template's ladder: the step after the target's punishments by it so far.
            int step = 0;
            // Counts this uuid's records of the type whose type code is the template's id; two
            // earlier ones give step 2, the third rung.
            for (Punishment each : connection.findAll(uuid, null, type, null, false, 0)) {
               if (each.getTypeCode() == template.getTypeId()) {
                  step++;
               }
            }
            TemplateStep item = template.getStep(step);
            if (item.getPermission() != null) {
               PunishmentMessenger.requireSenderPermission(this, item.getPermission());
            }
            // Step values override the template defaults. A missing or non-positive duration makes
            // it permanent (-1) even after a timed token, and with no template text the reason
            // becomes the words after the template name.
            Long duration = item.getDuration() != null ? item.getDuration() : template.getDefaults().getDuration();
            until = duration != null && duration > 0L ? now + this.limitDuration(sender, type, duration) : -1L;
            String text = item.getReason() != null ? item.getReason() : template.getDefaults().getReason();
            reason = text != null ? text : joined(list, next + 1);
            typeCode = template.getTypeId();
         }
         // Runs after the template step, so a template's reason can meet the requirement.
         if (this.getSettings().getConfig().isReasonRequired() && StringUtils.isBlank(reason)) {
            AbstractPunishmentTask.logger.fail(Message.reasonRequired);
            throw new AbortException();
         }
         // Address-based when the token is an address form (action 1 or 3) or no uuid was found.
         boolean byAddress = action == 1 || action == 3 || uuid == null;
         // Who gives it, as the kick names its executor: the sender's name and id (this command takes no option naming another).
         BooleanHolder executorNamed = new BooleanHolder();
         ObjectWrapper executorName = new ObjectWrapper();
         executorName.value = SenderNames.nameOf(sender);
         ObjectWrapper executorId = new ObjectWrapper();
         executorId.value = sender.isPlayer() ? sender.getUuid() : sender.getName();
         Punishment record = new Punishment(type, uuid, ip, reason, (String) executorId.value, (String) executorName.value,
                 strings[17], scope, now, until, typeCode, silent, byAddress, true, 0L, 16384, null);
         PunishmentMessenger.checkDuplicatePunishment(this, record, name);
         PunishmentMessenger.savePunishment(this, record);
         ObjectWrapper context = new ObjectWrapper();
         context.value = record;
         this.getSessionManager().submit(new DispatchAction(context));
         // The giver's player row; this command has no scope, count or placeholders to pass.
         this.getSessionManager().submit(new ExecutorSaveAction(executorNamed, executorName, executorId, null, 0, null, sender, args));
         for (Sender player : this.getContext().getSenders()) {
            // && binds tighter than ||: a player matches by uuid, or by address only for
            // address-based punishments.
            if (uuid != null && uuid.equals(player.getUuid()) || byAddress && ip != null && ip.equals(player.getIp())) {
               CharSequence message = this.getRepository().formatTargetMessage(record, player, connection);
               if (type == PunishmentType.BAN) {
                  // A ban for one server kicks only there.
                  if (scope == null || scope.equals(db.getScopeServer(player))) {
                     this.getRepository().kick(player, message.toString());
                  }
               } else {
                  AbstractPunishmentTask.sendMessage(player, message);
               }
            }
         }
         // reason is never null here, since joined returns an empty string and the template branch
         // falls back to it.
         new MessageTask(record, false, target, null, reason.length() == 0 ? Message.broadcastNoReason : Message.broadcastWithReason, this.getContext(), null,
                 false, false, 448, null).run();
         this.getRepository().sendPunishment(sender, record, connection);
      } finally {
         // The holder is cleared before the session closes, on every exit including
         // AbortException.
         db.getConnectionHolder().remove();
         Closeables.closeFinally(connection, null);
      }
   }

   // Lifts the target's records of the type in force (by its uuid, or by the address given), firing entry-removed for each.
   private void revoke(Sender sender, DatabaseConnection connection, PunishmentType type, String name, String reason, boolean silent) {
      String uuid = null;
      String ip = null;
      // An address is matched as given; a name needs an online player or a stored record to supply
      // a uuid.
      if (KeyHasher.parse(name).type == KeyHasher.IP) {
         ip = name;
      } else {
         Sender online = PunishmentMessenger.findPlayer(this, name);
         PlayerRecord data = online != null ? null : connection.lookup(name);
         if (data == null && online == null) {
            // A name never seen: the login check lifts what it finds for it (Settings.confirmPending).
            this.getRepository().pendingNames.add(name.toLowerCase(Locale.ENGLISH));
            AbstractPunishmentTask.logger.fail(Message.lookingUp.replace(strings[16], name));
            throw new AbortException();
         }
         uuid = online != null ? online.getUuid() : data.getUuid();
      }
      // Keyed by record id in findAll's order, so each record is seen once.
      Map<Long, Punishment> inForce = new LinkedHashMap<>();
      for (Punishment each : connection.findAll(uuid, ip, type, null, true, 0)) {
         inForce.put(each.getId(), each);
      }
      EntryMatcher matcher = new EntryMatcher(uuid, ip);
      Punishment lifted = null;
      // Every matching record is lifted and announced as removed; lifted ends as the last one,
      // which is the one the message reports.
      for (Map.Entry<Long, Punishment> entry : inForce.entrySet()) {
         if (matcher.matches(entry)) {
            lifted = entry.getValue();
            connection.applyAction(sender.getId(), SenderNames.nameOf(sender), reason, lifted, silent);
            EventDispatcher.INSTANCE.dispatchRemoved(this.getContext(), lifted);
         }
      }
      if (lifted == null) {
         AbstractPunishmentTask.logger.fail(Message.RECORD_NOT_FOUND);
         throw new AbortException();
      }
      new MessageTask(lifted, false, null, null, Message.revoked, this.getContext(), null, true, !silent, 64, null).run();
   }

   // The longest timed ban or mute the sender may give: the most lenient configured limit the sender holds (LongPair: ban, mute).
   private long limitDuration(Sender sender, PunishmentType type, long duration) {
      long allowed = -1L;
      // A limit applies when its key equals strings[18] or the sender holds that key as a
      // permission.
      for (Object each : this.getSettings().getConfig().getBanRecords()) {
         BoundTriple limit = (BoundTriple) each;
         if (Checks.areEqual(limit.getKey(), strings[18]) || sender.hasPermission(limit.getKey())) {
            long max = type == PunishmentType.BAN ? limit.getSource().getFirstValue() : type == PunishmentType.MUTE ? limit.getSource().getSecondValue() : 0L;
            // A non-positive limit means unlimited and ends the search at once; warnings read 0
            // here, so any applying limit leaves their duration as is.
            if (max <= 0L) {
               return duration;
            }
            allowed = Math.max(allowed, max);
         }
      }
      // Example: held limits 100 and 300 give allowed 300, so a duration of 500 becomes 300 and
      // 200 stays 200; with no limit applying, allowed stays -1 and the duration passes through.
      return allowed > 0L && duration > allowed ? allowed : duration;
   }

   private static String joined(List<String> list, int from) {
      // Mask 62 keeps only the separator strings[14] as passed; the rest take defaults. Example:
      // [a, b, c] from 1 joins b and c; from 3 or more gives an empty string.
      return from >= list.size() ? "" : CollectionUtil.joinToString$default(list.subList(from, list.size()), strings[14], null, null, 0, null, null, 62, null);
   }
}
