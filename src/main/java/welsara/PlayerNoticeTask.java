/*
 * Records a message in the repository unless setState accepts state 2 for the hashed key, and may
 * then pass itself to a NotifyTask on the session manager.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class PlayerNoticeTask extends AbstractPunishmentTask {
   private final String key;
   private final CharSequence message;
   private final boolean notify;
   private static String[] strings;

   @NotNull
   public final String getKey() {
      return this.key;
   }

   private static final void initStrings() {
      String[] values = new String[1];
      values[0] = StringDecoder.decode("", 737272623);
      strings = values;
   }

   @Override
   public void run() {
      // Everything below runs only when setState returns false; the key is hashed before it
      // reaches the repository.
      if (!this.getRepository().setState((byte) 2, KeyHasher.hash(this.key))) {
         this.getRepository().record(this.message, strings[0]);
         // A notification needs both the notify flag and an async session manager; otherwise only
         // the record is made.
         if (this.notify && this.getSessionManager().isAsync()) {
            this.getSessionManager().submit(new NotifyTask(this));
         }

      }
   }

   public PlayerNoticeTask(@NotNull PluginHooks plugin, @NotNull String key, @NotNull CharSequence message, boolean notify) {
      super(plugin);
      this.key = key;
      this.message = message;
      this.notify = notify;
   }

   @NotNull
   public final CharSequence getMessage() {
      return this.message;
   }

   static {
      initStrings();
   }
}
