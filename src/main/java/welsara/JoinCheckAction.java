/*
 * Checks a joining Bukkit player for bans against one database connection and applies any match
 * through PluginHandle.applyPunishment. run first looks for an active punishment by UUID and IP.
 * Only if none was applied does it fall back to Settings.findBan, which uses the name, the UUID
 * and this server's name. The outcome goes back to whoever built the action through the shared
 * BooleanHolder. apply lets the action run where a one-argument function over a connection is
 * expected.
 */
package welsara;

import kotlin.Unit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

final class JoinCheckAction extends AbstractSupplier implements Action {
   protected final PluginHandle listener;
   protected final Player player;
   protected final String uuid;
   protected final String ip;
   protected final PluginBootstrap bootstrap;
   protected final Settings settings;
   protected final String name;
   /**
    * Set to true once a punishment is applied; the holder is shared with whoever built the action.
    */
   protected final BooleanHolder punished;
   protected final DatabaseManager database;
   private static String[] strings;

   @Override
   public Object apply(Object o) {
      run((DatabaseConnection) o);
      return Unit.INSTANCE;
   }

   public final void run(@NotNull DatabaseConnection connection) {
      Sender sender = connection.getSenders().wrapPlayer(this.player);
      Punishment punishment = DatabaseConnection.find$default(connection, this.uuid, this.ip, PunishmentType.ACTIVE, null, false, false, 56, null);
      // The lookup result is logged only at level 4.
      if (this.bootstrap.isAtLevel((byte) 4)) {
         this.bootstrap.logInfo((Object) (strings[0] + punishment + strings[1] + (punishment != null) + ')'));
      }

      if (punishment != null) {
         // When Settings says to skip this punishment, run returns at once, so the findBan
         // fallback is not tried either.
         if (this.settings.shouldSkip(connection, punishment, this.name)) {
            return;
         }

         PluginHandle.applyPunishment(this.listener, sender, this.uuid, this.name, this.ip, punishment, this.settings, this.bootstrap, connection);
         // Marking the holder here keeps the name-based lookup below from applying a second
         // punishment.
         this.punished.value = true;
      }

      // If the holder was already true on entry, no fallback lookup is made.
      if (!this.punished.value) {
         Punishment match = this.settings.findBan(connection, this.name, this.uuid, this.database.getServerName(), PunishmentType.ACTIVE);
         if (match != null) {
            PluginHandle.applyPunishment(this.listener, sender, this.uuid, this.name, this.ip, match, this.settings, this.bootstrap, connection);
            this.punished.value = true;
         }
      }
   }

   JoinCheckAction(PluginHandle listener, Player player, String uuid, String ip, PluginBootstrap bootstrap, Settings settings, String name, BooleanHolder punished, DatabaseManager database) {
      super(1);
      this.listener = listener;
      this.player = player;
      this.uuid = uuid;
      this.ip = ip;
      this.bootstrap = bootstrap;
      this.settings = settings;
      this.name = name;
      this.punished = punished;
      this.database = database;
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
