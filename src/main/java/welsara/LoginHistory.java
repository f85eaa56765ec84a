package welsara;

import org.jetbrains.annotations.NotNull;

// Records each login (name, UUID, address) through the entry queue
final class LoginHistory extends PluginComponent {
   LoginHistory(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   @Override
   public void enable() {
   }

   final void record(@NotNull String name, @NotNull String uuid, @NotNull String address) {
      new InsertEntryTask(this.plugin, name, uuid, address).run();
   }

   // A login the proxies' connect hooks let through, recorded as PreLoginListener.onPlayerLogin records one: not for a player
   // holding either of its two exemption permissions.
   final void recordLogin(@NotNull Object player) {
      Sender sender = this.plugin.getSession(player);
      if (!sender.hasPermission(StringDecoder.decode("", 1513226621)) && !sender.hasPermission(StringDecoder.decode("", 1041619694))) {
         this.record(sender.getName(), sender.getUuid(), sender.getIp());
      }
   }
}
