/*
 * Starts a broadcast on a target server. The target is parsed from the arguments first, and the
 * words left over then decide the message. A single keyword from a fixed list repeats the text of
 * the existing broadcast task. Any other words are joined and colour-coded into a new message.
 */
package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LockdownCommand extends AbstractCommand {
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      // A mutable copy is handed to parseTarget, and the emptiness check runs only after that
      // call, so the caller's array is never changed.
      ArrayList argsList = CollectionUtil.mutableListOf((String[]) Arrays.copyOf(args, args.length));
      String target = Strings.parseTarget(sender, (List) argsList, true, this.getSessionManager().getServerName()).resolve(sender, strings[0], this.getSessionManager().getServerName());
      // Nothing left after the target means there is no message, so usage is shown.
      if (argsList.isEmpty()) {
         logger.raise(Message.usage);
         throw new AbortException();
      }

      // Lowercased with Locale.ENGLISH, so the keyword match does not depend on the server's
      // default locale.
      String first = ((String) argsList.get(0)).toLowerCase(Locale.ENGLISH);
      if (argsList.size() == 1 && ListUtil.asList(new String[]{strings[5], strings[6], strings[7], strings[8], strings[9]}).contains(first)) {
         NotificationTask task = this.getRepository().broadcastTask;
         // The keyword form needs a current broadcast task with a non-null target text. Otherwise
         // control falls through to noBroadcast.
         if (task != null) {
            CharSequence text = task.getTarget();
            if (text != null) {
               PluginBootstrap settings = this.getSettings();
               if (settings.isDebugging()) {
                  settings.logInfo(text);
               }

               // A null message asks startBroadcast for the keyword form.
               this.getRepository().startBroadcast(target, null, true);
               return;
            }
         }

         logger.raise(Message.noBroadcast);
         throw new AbortException();
      }

      // The remaining words are joined with one separator, and Message.format turns ampersand
      // colour codes into section signs. For example, "&cClosing" becomes "§cClosing".
      String message = Message.format(CollectionUtil.joinToString((Iterable) argsList, strings[10], null, null, 0, null, null, 62, null));
      this.getRepository().startBroadcast(target, message, true);
   }

   public LockdownCommand(@NotNull PluginHooks hooks) {
      super(strings[12], hooks);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1796996928),
              StringDecoder.decode("", -1326402221),
              StringDecoder.decode("", -1057135547),
              StringDecoder.decode("", -537619335),
              StringDecoder.decode("", 207947486),
              StringDecoder.decode("", -1452764233),
              StringDecoder.decode("", 2058916714),
              StringDecoder.decode("", -1540538629),
              StringDecoder.decode("", 2139538521),
              StringDecoder.decode("", 1619638874),
              StringDecoder.decode("", 784218335),
              StringDecoder.decode("", -2106554834),
              StringDecoder.decode("", -1939839999)};
   }
}
