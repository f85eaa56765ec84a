/*
 * Checks a connecting player and denies entry when the player has a matching punishment or a
 * country match. getContext().getStatus() picks the platform adapter: 0 KickMessenger, 1
 * BungeePlugins, 2 VelocityPlugins; any other status goes to Errors.fail. handlePunishment
 * resolves the name, UUID and address, and rejects over-long names first. It then opens a database
 * session, binds it to the connection holder for the lookup and removes it in finally. notifyMatch
 * and sendNotice format the denial and may broadcast it, while sendMessage performs the
 * platform-specific deny.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PunishmentTask extends AbstractPunishmentTask {
   private static String[] strings;

   static {
      initStrings();
   }

   /**
    * run forwards here; the body calls Errors.fail and then throws, so it never returns normally.
    */
   public Void execute() {
      Errors.fail();
      throw null;
   }

   // Returns false when the check is on and the player is exempt (Settings.checkPermission); otherwise removes the player.
   private final boolean sendMessage(Object player, String uuid, String username, CharSequence message, String reason, boolean checkActive) {
      // The permission lookup runs before checkActive is tested. When checkActive is false, as on
      // the name-length path, the player is never treated as exempt.
      if (this.getRepository().checkPermission(username, uuid, PunishmentType.BAN) && checkActive) {
         this.getContext().getLogger().info(strings[16] + username + strings[17]);
         return false;
      }
      switch (this.getContext().getStatus()) {
         case 0:
            KickMessenger.kick$default(KickMessenger.INSTANCE, player, message, null, false, reason, 12, null);
            break;
         case 1:
            BungeePlugins.cancelWithMessage$default(BungeePlugins.instance, player, message, null, false, 12, null);
            break;
         case 2:
            VelocityPlugins.denyEventWithDefaults(VelocityPlugins.INSTANCE, player, message, false, 4, null);
            break;
         default:
            Errors.fail();
            throw null;
      }
      return true;
   }

   public void run() {
      this.execute();
   }

   public PunishmentTask(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   private final void notifyMatch(Object player, String uuid, String username, String address, Punishment record, DatabaseConnection connection) {
      CharSequence message = this.getRepository().formatWithOverrides(record, username, uuid, address, -1, connection);
      Checks.notNull(message, strings[23]);
      // Follow-up work happens only when the player was actually removed, not when they were
      // exempt.
      if (this.sendMessage(player, uuid, username, message, strings[18], true)) {
         if (this.getSettings().getConfig().isBroadcast()) {
            this.getSessionManager().submit(new SendMessageAction(record, username, uuid, address));
         }

         // On statuses 1 and 2, an extra RefusalMessageAction is queued with the BROADCAST
         // rendering of the record.
         if (this.getContext().getStatus() == 1 || this.getContext().getStatus() == 2) {
            CharSequence broadcast = MessageBuilder.renderForRecipient(Message.BROADCAST, record);
            this.getSessionManager().submit(new RefusalMessageAction(player, broadcast));
         }
      }

   }

   public final void handlePunishment(@NotNull Object player) {
      try {
         // boot supplies the maximum name length and the log levels used below.
         PluginBootstrap boot = this.getSettings().checkState();
         PlayerInfo info;
         switch (this.getContext().getStatus()) {
            case 0:
               info = KickMessenger.INSTANCE.resolve(player, this.getSettings().getConfig().getKickFormat());
               break;
            case 1:
               info = BungeePlugins.instance.getPlayerInfo(player);
               break;
            case 2:
               info = VelocityPlugins.INSTANCE.toPlayerInfo(player);
               break;
            default:
               Errors.fail();
               throw null;
         }

         String username = info.getFirst();
         String uuid = info.getSecond();
         String address = info.getThird();
         byte maxLength = boot.getConfig().getMaxNameLength();
         if (LengthChecker.check(username.length(), maxLength) > 0) {
            this.getContext().getLogger().warning(strings[0] + username + strings[1] + ByteFormatter.format(maxLength) + strings[2]);
            CharSequence msg = Messages.concatToString(
                  ChatStyle.PRIMARY, strings[3] + ChatStyle.HIGHLIGHT + ByteFormatter.format(maxLength) + ' ' + ChatStyle.PRIMARY + strings[4] + ChatStyle.RESET + ChatStyle.SECONDARY + username.length()
               );
            // checkActive is false here, so sendMessage returns true for every valid status. An
            // over-long name therefore ends handling before any database work and before
            // notifyPlayer.
            if (this.sendMessage(player, uuid, username, msg, strings[5], false)) {
               return;
            }
         }

         String server;
         switch (this.getContext().getStatus()) {
            case 0:
               server = this.getSessionManager().getServerName();
               break;
            case 1:
               server = BungeePlugins.instance.getTargetServerName(player);
               break;
            case 2:
               server = VelocityPlugins.INSTANCE.getServerName(player);
               break;
            default:
               Errors.fail();
               throw null;
         }

         // Records whether the player was denied; it is passed to notifyPlayer after the session
         // closes.
         boolean raised = false;
         DatabaseManager db = this.getSessionManager();
         boolean connectFlag = false;

         try {
            // The called code does not declare SQLException; this keeps the catch below valid.
            if (false) {
               throw (SQLException) null;
            }
            DatabaseConnection con = db.openSession(connectFlag);
            // The session is bound so code called during the lookup can reach it. The outer
            // finally removes it even if a later step fails.
            db.getConnectionHolder().set(con);
            Closeable closeable = (Closeable) con;
            Throwable failure = null;
            try {
               // The session is closed in finally through Closeables.closeFinally, which receives
               // whatever throwable ended the block, or null on success.
               DatabaseConnection connection = (DatabaseConnection) closeable;
               boolean shouldCheck;
               switch (this.getContext().getStatus()) {
                  case 0:
                     // On status 0, a global configuration turns the lookup off.
                     shouldCheck = !this.getSettings().getConfig().isGlobal();
                     break;
                  case 1:
                  case 2: {
                     // On statuses 1 and 2 the lookup is skipped when the lowercased target server
                     // is in the configured set. For example, "Lobby" becomes "lobby" and is
                     // skipped if the set contains "lobby". Locale.ENGLISH keeps lowercasing
                     // independent of the default locale.
                     Set servers = this.getSettings().getConfig().getServers();
                     Locale locale = Locale.ENGLISH;
                     Checks.notNull(locale, strings[6]);
                     // A missing server name raises NullPointerException, which the outer handler
                     // logs or rethrows.
                     if (server == null) {
                        throw new NullPointerException(strings[7]);
                     }
                     String lowerServer = server.toLowerCase(locale);
                     Checks.notNull(lowerServer, strings[8]);
                     shouldCheck = !servers.contains(lowerServer);
                     break;
                  }
                  default:
                     Errors.fail();
                     throw null;
               }

               if (shouldCheck) {
                  Punishment found = DatabaseConnection.find$default(connection, uuid, address, null, server, false, false, 52, null);
                  // Levels 3 and 10 gate the debug output of the lookup result and the connection
                  // key.
                  if (boot.isAtLevel((byte) 3)) {
                     boot.logInfo((Object) (strings[9] + username + strings[10] + uuid + strings[11] + found));
                  }

                  if (boot.isAtLevel((byte) 10)) {
                     boot.logInfo((Object) (strings[12] + connection.getKey()));
                  }

                  GeoIpLookup geoIp = this.getSettings().getDatabaseHolder();
                  // A country match takes priority over any punishment found. It applies only when
                  // a GeoIP holder is configured and matches the address.
                  String country = geoIp != null ? geoIp.matchCountry(address) : null;
                  if (country != null) {
                     this.sendNotice(player, country, uuid, username);
                     raised = true;
                  } else if (found == null || this.getRepository().shouldSkip(connection, found, username)) {
                     Punishment linkedBan = this.getRepository().findBan(connection, username, uuid, server, PunishmentType.BAN);
                     if (linkedBan != null) {
                        this.notifyMatch(player, uuid, username, address, linkedBan, connection);
                        // raised is set even if notifyMatch found the player exempt and did not
                        // remove them.
                        raised = true;
                     }
                  } else {
                     this.notifyMatch(player, uuid, username, address, found, connection);
                     raised = true;
                  }
               }
            } catch (Throwable t) {
               // The failure is kept so the close in finally sees it, then rethrown to the
               // SQLException handler or the outer catches.
               failure = t;
               throw t;
            } finally {
               Closeables.closeFinally(closeable, failure);
            }
         } catch (SQLException e) {
            // Connection errors are swallowed, so notifyPlayer still runs with raised as set so
            // far. Any other SQLException reaches the outer handler.
            if (!db.isConnectionError((Throwable) e)) {
               throw e;
            }
         } finally {
            db.getConnectionHolder().remove();
         }

         // Reached only when no exception escaped the lookup.
         this.getRepository().notifyPlayer(username, address, uuid, server, raised);
      } catch (BanException e) {
         PluginBootstrap.logMessage$default(this.getSettings(), e, 0, 2, null);
      } catch (NullPointerException e) {
         PluginHooks plugin = this.getContext();
         // The exception is rethrown only when the plugin is enabled and not in debug mode;
         // otherwise it is logged like a BanException.
         if (plugin.isEnabled() && !plugin.isDebug()) {
            throw e;
         }
         PluginBootstrap.logMessage$default(this.getSettings(), e, 0, 2, null);
      } catch (SQLException e) {
         this.getSessionManager().handleException((Throwable) e);
      }

   }

   private final void sendNotice(Object player, String country, String uuid, String username) {
      // The country is formatted into the TEMPLATE message together with strings[19].
      String message = Message.TEMPLATE.format(strings[19], country);
      Checks.notNull(message, strings[20]);
      if (this.sendMessage(player, uuid, username, message, strings[18], true)) {
         if (this.getSettings().getConfig().isBroadcast()) {
            // The broadcast replaces entries in NOTIFY_FORMAT using an array of strings[21],
            // country, strings[22] and username, in that order.
            this.getRepository().sendTemplate(uuid,
                  Messages.replaceEach(Message.NOTIFY_FORMAT,
                  new CharSequence[]{strings[21], country, strings[22],
                  username}), true);
         }
      }

   }

   private static void initStrings() {
      // Methods index this table by position, so the order of entries must match the strings[n]
      // uses above.
      strings = new String[]{
         StringDecoder.decode("", -1563325002),
         StringDecoder.decode("", -1164896375),
         StringDecoder.decode("", 1139942732),
         StringDecoder.decode("", -74236581),
         StringDecoder.decode("", 32822941),
         StringDecoder.decode("", 776230468),
         StringDecoder.decode("", -807936688),
         StringDecoder.decode("", 1410174419),
         StringDecoder.decode("", 952003018),
         StringDecoder.decode("", 1465719335),
         StringDecoder.decode("", 1160444955),
         StringDecoder.decode("", -169611611),
         StringDecoder.decode("", -1351348694),
         StringDecoder.decode("", -1036514685),
         StringDecoder.decode("", 1899321066),
         StringDecoder.decode("", -1370197171),
         StringDecoder.decode("", 1963874542),
         StringDecoder.decode("", 1061230673),
         StringDecoder.decode("", -1188904132),
         StringDecoder.decode("", 386532583),
         StringDecoder.decode("", -1328784883),
         StringDecoder.decode("", 44742171),
         StringDecoder.decode("", 690655201),
         StringDecoder.decode("", 1046467273)
      };
   }
}
