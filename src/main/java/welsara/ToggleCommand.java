package welsara;

import org.jetbrains.annotations.NotNull;

public final class ToggleCommand extends AbstractCommand {
   private static String[] strings;

   static {
      initStrings();
   }

   public ToggleCommand(@NotNull PluginHooks hooks) {
      super(strings[4], hooks);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 718900368),
              StringDecoder.decode("", 85235749),
              StringDecoder.decode("", 1292203409),
              StringDecoder.decode("", -778090330),
              StringDecoder.decode("", 443792499)};
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      String senderName = SenderNames.getName(sender);
      String channel = ArrayUtils.contains(args, strings[0]) ? strings[1] : strings[2];
      PlayerCache cache = this.getConfig();
      cache.setEnabled(!cache.isEnabled());
      String template = (cache.isEnabled() ? Message.enabledMessage : Message.disabledMessage).replace(strings[3], senderName);
      String message = this.getRepository().formatText(template, sender);
      this.getRepository().broadcastMessage(sender, message, channel, false);
   }
}
