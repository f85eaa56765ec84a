/*
 * Completes the last typed argument against the names of the plugin's senders.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/** Companion of the commands: tab completion of online player names. */
final class CommandUtil {
   CommandUtil(Object marker) {
   }

   @NotNull
   public final List complete(@NotNull PluginHooks plugin, @NotNull String[] args) {
      List names = new ArrayList();
      if (args.length == 0) {
         return names;
      }
      // Matching is a case-insensitive prefix test in the English locale, but names are returned
      // as written. For example, "St" matches "steve" and "Stan", and an empty last argument
      // matches every name.
      String prefix = args[args.length - 1].toLowerCase(Locale.ENGLISH);
      for (Sender sender : plugin.getSenders()) {
         String name = sender.getName();
         if (name.toLowerCase(Locale.ENGLISH).startsWith(prefix)) {
            names.add(name);
         }
      }
      return names;
   }
}
