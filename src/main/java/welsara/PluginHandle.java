package welsara;

import org.jetbrains.annotations.NotNull;

/** The join listener as seen by JoinCheckAction (PlayerJoinListener implements it). */
interface PluginHandle {
   static void applyPunishment(@NotNull PluginHandle plugin, Sender sender, String name, String uuid, String reason, Punishment record, Settings sink, PluginBootstrap lock, DatabaseConnection connection) {
      PlayerJoinListener.handleJoin((PlayerJoinListener)plugin, sender, name, uuid, reason, record, sink, lock, connection);
   }
}
