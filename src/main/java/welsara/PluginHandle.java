package welsara;

import org.jetbrains.annotations.NotNull;

/** The join listener as seen by JoinCheckAction (PlayerJoinListener implements it). */
interface PluginHandle {
   static void applyPunishment(@NotNull PluginHandle plugin, Sender sender, String uuid, String name, String address, Punishment record, Settings sink, PluginBootstrap lock, DatabaseConnection connection) {
      PlayerJoinListener.handleJoin((PlayerJoinListener)plugin, sender, uuid, name, address, record, sink, lock, connection);
   }
}
