package welsara;

import kotlin.Unit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

final class PlayerNotifyAction extends AbstractSupplier implements Action {
   protected final PluginHandle plugin;
   protected final Player player;
   protected final String name;
   protected final String reason;
   protected final PluginBootstrap lock;
   protected final Settings sink;
   protected final String uuid;
   protected final BooleanHolder state;
   protected final Database2 clock;
   private static String[] strings;

   @Override
   public Object apply(Object o) {
      run((DatabaseConnection) o);
      return Unit.INSTANCE;
   }

   public final void run(@NotNull DatabaseConnection connection) {
      Sender sender = connection.getSenders().wrapPlayer(this.player);
      PunishmentRecord2 punishment = DatabaseConnection.find$default(connection, this.name, this.reason, PunishmentType.ACTIVE, null, false, false, 56, null);
      if (this.lock.isAtLevel((byte) 4)) {
         this.lock.logInfo((Object) (strings[0] + punishment + strings[1] + (punishment != null) + ')'));
      }

      if (punishment != null) {
         if (this.sink.shouldSkip(connection, punishment, this.uuid)) {
            return;
         }

         PluginHandle.applyPunishment(this.plugin, sender, this.name, this.uuid, this.reason, punishment, this.sink, this.lock, connection);
         this.state.value = true;
      }

      if (!this.state.value) {
         PunishmentRecord2 match = this.sink.findBan(connection, this.uuid, this.name, this.clock.getServerName(), PunishmentType.ACTIVE);
         if (match != null) {
            PluginHandle.applyPunishment(this.plugin, sender, this.name, this.uuid, this.reason, match, this.sink, this.lock, connection);
            this.state.value = true;
         }
      }
   }

   PlayerNotifyAction(PluginHandle plugin, Player player, String name, String reason, PluginBootstrap lock, Settings sink, String uuid, BooleanHolder state, Database2 clock) {
      super(1);
      this.plugin = plugin;
      this.player = player;
      this.name = name;
      this.reason = reason;
      this.lock = lock;
      this.sink = sink;
      this.uuid = uuid;
      this.state = state;
      this.clock = clock;
   }

   private static final void initStrings() {
      String[] values = new String[8];
      values[0] = StringDecoder.decode("", 66010098);
      values[1] = StringDecoder.decode("", 520271184);
      values[2] = StringDecoder.decode("", 2116853718);
      values[3] = StringDecoder.decode("", 1788257295);
      values[4] = StringDecoder.decode("", 2027656397);
      values[5] = StringDecoder.decode("", 515374668);
      values[6] = StringDecoder.decode("", -1668271454);
      values[7] = StringDecoder.decode("", 442445513);
      strings = values;
   }

   static {
      initStrings();
   }
}
