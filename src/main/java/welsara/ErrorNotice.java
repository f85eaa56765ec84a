package welsara;

import org.jetbrains.annotations.NotNull;

// A block of lines reported to the server log as one error notice.
final class ErrorNotice {
   private final PluginBootstrap core;
   private final String[] lines;

   ErrorNotice(@NotNull PluginBootstrap core, @NotNull String... lines) {
      this.core = core;
      this.lines = lines;
   }

   public final void send() {
      for (String line : this.lines) {
         if (line != null && !line.isEmpty()) {
            this.core.plugin.getLogger().severe(line);
         }
      }
   }
}
