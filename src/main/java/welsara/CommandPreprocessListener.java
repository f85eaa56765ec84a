package welsara;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.jetbrains.annotations.NotNull;

public final class CommandPreprocessListener implements EventListener {
   private final String[] emptyArgs = new String[0];
   private final BukkitCommands commandDispatcher;

   @EventHandler(
           priority = EventPriority.LOW,
           ignoreCancelled = true
   )
   public final void onPlayerCommand(@NotNull PlayerCommandPreprocessEvent event) {
      String message = event.getMessage();
      Intrinsics.checkNotNullExpressionValue(message, strings[0]);
      int spaceIndex = StringUtils.indexOf(message, ' ', 0, false, 6, null);
      if (message == null) {
         throw new NullPointerException(strings[1]);
      } else {
         String commandLabel = message.substring(1);
         Intrinsics.checkNotNullExpressionValue(commandLabel, strings[2]);
         if (spaceIndex != -1) {
            if (message == null) {
               throw new NullPointerException(strings[3]);
            }

            String label = message.substring(1, spaceIndex);
            Intrinsics.checkNotNullExpressionValue(label, strings[4]);
            commandLabel = label;
         }

         if (this.commandDispatcher.getCommand(commandLabel) != null) {
            String[] args;
            if (spaceIndex == -1) {
               args = this.emptyArgs;
            } else {
               if (message == null) {
                  throw new NullPointerException(strings[5]);
               }

               String rest = message.substring(spaceIndex + 1);
               Intrinsics.checkNotNullExpressionValue(rest, strings[6]);
               Collection parts = (Collection)StringUtils.splitByStrings(rest, new String[]{strings[7]}, false, 0, 6, null);
               Object[] array = parts.toArray(new String[0]);
               if (array == null) {
                  throw new NullPointerException(strings[8]);
               }

               args = (String[])array;
            }

            Player player = event.getPlayer();
            Intrinsics.checkNotNullExpressionValue(player, strings[9]);
            this.commandDispatcher.execute(player, null, commandLabel, args);
            KickMessenger.kick$default(KickMessenger.INSTANCE, event, null, strings[10], false, null, 26, null);
         }
      }
   }

   public CommandPreprocessListener(@NotNull PluginHooks plugin) {
      Object handler = plugin.getModule(BukkitCommands.class);
      Intrinsics.checkNotNullExpressionValue(handler, strings[11]);
      this.commandDispatcher = (BukkitCommands)handler;
   }

  private static String[] strings;

  private static final void initStrings() {
    strings = new String[] {
      StringDecoder.decode("", 1058330578),
      StringDecoder.decode("", 469958010),
      StringDecoder.decode("", 455064646),
      StringDecoder.decode("", 2119006215),
      StringDecoder.decode("", -874698395),
      StringDecoder.decode("", 734118973),
      StringDecoder.decode("", 562610321),
      StringDecoder.decode("", -1906290459),
      StringDecoder.decode("", -1636480050),
      StringDecoder.decode("", 907300725),
      StringDecoder.decode("", 1347398815),
      StringDecoder.decode("", -519304055)
    };
  }

    static {
      initStrings();
   }
}
