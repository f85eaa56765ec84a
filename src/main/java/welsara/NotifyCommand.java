package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NotifyCommand extends AbstractCommand {
   private static String[] strings;

   static {
      initStrings();
   }

   public NotifyCommand(@NotNull PluginHooks hooks) {
      super(strings[20], hooks);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 2107955350),
              StringDecoder.decode("", 1851213260),
              StringDecoder.decode("", -1879221201),
              StringDecoder.decode("", 816393925),
              StringDecoder.decode("", -194979017),
              StringDecoder.decode("", 434771739),
              StringDecoder.decode("", 1370086209),
              StringDecoder.decode("", -1875102133),
              StringDecoder.decode("", 1067628511),
              StringDecoder.decode("", -731149981),
              StringDecoder.decode("", -615578363),
              StringDecoder.decode("", -1927849832),
              StringDecoder.decode("", 1919290500),
              StringDecoder.decode("", -781476014),
              StringDecoder.decode("", -1307862973),
              StringDecoder.decode("", 2126396694),
              StringDecoder.decode("", 850487089),
              StringDecoder.decode("", 5822446),
              StringDecoder.decode("", 1037807993),
              StringDecoder.decode("", 1132667920),
              StringDecoder.decode("", 819072332)};
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      ArrayList argsList = CollectionUtil.mutableListOf((String[]) Arrays.copyOf(args, args.length));
      String targetServer = Strings.parseTarget(sender, (List) argsList, true, this.getSessionManager().getServerName()).resolve(sender, strings[0], this.getSessionManager().getServerName());
      String senderName = SenderNames.getName(sender);
      Settings notifier = this.getRepository();
      String template = Message.formatter.replace(strings[1], senderName);
      String message = notifier.formatText(MessageBuilder.wrapWithDollar(template, strings[3], targetServer), sender);
      String suffix = argsList.contains(strings[4]) ? strings[5] : strings[6];
      String permission = strings[7] + suffix;
      Sender[] online = this.getContext().getSenders();
      List senders = ArrayUtils.toList(online);
      List candidates = senders;
      if (this.getSettings().getConfig().isSilentFilterEnabled()) {
         Collection filtered = new ArrayList<>();
         for (Object o : senders) {
            Sender player = (Sender) o;
            if (!player.hasPermission(strings[10])) {
               filtered.add(o);
            }
         }
         candidates = (List) filtered;
      }

      // Players whose server (or the default one) matches the target
      Collection sameServer = new ArrayList<>();
      for (Object o : candidates) {
         Sender player = (Sender) o;
         String server = player.getServerName();
         if (server == null) {
            server = this.getSettings().getConfig().getDefaultName();
         }
         if (Strings.matches(server, targetServer)) {
            sameServer.add(o);
         }
      }

      // Send the line 101 times to each of them
      for (Sender player : (Iterable<Sender>) sameServer) {
         Iterable range = (Iterable) new IntRange(0, 101);
         Iterator iterator = range.iterator();
         while (iterator.hasNext()) {
            ((kotlin.collections.IntIterator) iterator).nextInt();
            player.sendMessage(strings[12]);
         }
      }

      Collection recipients = new ArrayList<>();
      for (Object o : senders) {
         Sender player = (Sender) o;
         String[] permissions = {strings[14], permission};
         boolean allowed = false;
         for (String node : permissions) {
            if (player.hasPermission(node)) {
               allowed = true;
               break;
            }
         }
         if (allowed) {
            recipients.add(o);
         }
      }

      for (Sender player : (Iterable<Sender>) recipients) {
         logger.sendMessage(player, message);
      }

      if (this.getSettings().getConfig().isBroadcastToConsole()) {
         Sender console = this.getContext().getConsoleSender();
         logger.sendMessage(console, message);
      }
   }
}
