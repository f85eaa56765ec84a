/*
 * Base of the source importers that ImportTask finds in the jar and builds with a PluginHooks
 * argument. A subclass implements insertRecord and writes each record through saveRecord or
 * addRecord. Both of these skip records they find already stored, insert the rest as punishments,
 * and raise counters that are created on first use and later reported by sendStatus. resolveUuid
 * turns player names into uuids and caches each result; it asks the name service in online mode
 * and derives a name-based uuid offline. isOnlineMode chooses its check by the platform status
 * code. Calling run throws.
 */
package welsara;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AutoLoad
abstract class Importer extends AbstractPunishmentTask {
   private final Logger logger;
   private final Lazy cache;
   private final Lazy counter;
   /**
    * saveRecord raises this counter itself, for inserted records that carry an ip; addRecord
    * raises whichever total it is given.
    */
   private final Lazy totalCounter;
   private final String name;
   private static String[] strings;

   static {
      initStrings();
   }

   /**
    * Returning false makes ImportTask stop after this importer without running the sync.
    */
   public boolean isEnabled() {
      return true;
   }

   public final AtomicLong getCounter() {
      return (AtomicLong)this.counter.getValue();
   }

   public boolean matchesName(@NotNull String other) {
      return StringUtils.equals(this.name, other, true);
   }

   /**
    * The progress message shows getCounter and is passed, with getTotalCounter, through
    * MessageBuilder.wrapWithDollar before it is sent.
    */
   public void sendStatus(@NotNull Sender sender) {
      String status = Message.IMPORT_PROGRESS.format(strings[0], this.getCounter());
      Checks.notNull(status, strings[1]);
      output.sendTo(sender, MessageBuilder.wrapWithDollar(status, strings[2], this.getTotalCounter()));
   }

   /**
    * Returns the fixed strings[9] when the resolver knows no name for the uuid.
    */
   public String lookupName(@NotNull UUID uuid) {
      UuidResolver resolver = ServiceHolder.sentinel;
      String text = uuid.toString();
      Checks.notNull(text, strings[8]);
      String result = resolver.fetchName(text);
      if (result == null) {
         result = strings[9];
      }

      return result;
   }

   @Override
   public void run() {
      throw new UnsupportedOperationException();
   }

   public final HashMap getCache() {
      return (HashMap)this.cache.getValue();
   }

   /**
    * ImportTask calls this once, with the normalised type, the sender, the plug-in's session and
    * the source connection. The connection is null when isSupported is false and no connection was
    * opened.
    */
   public abstract void insertRecord(@NotNull String name, @NotNull Sender sender, @NotNull DatabaseConnection connection, @NotNull Connection sqlConnection, boolean flag);

   public final String resolveUuid(@Nullable String playerName) {
      // A null name, or a name in which hasChar finds '#', resolves to null. Such records are kept
      // only if they carry an ip.
      if (playerName != null && !StringUtils.hasChar(playerName, '#', false, 2, null)) {
         // The cache is keyed by the exact name text, so names that differ only in case get
         // separate entries.
         String cached = (String)this.getCache().get(playerName);
         if (cached != null) {
            return cached;
         } else {
            String uuid;
            if (this.isOnlineMode()) {
               PlayerProfile profile = ServiceHolder.sentinel.fetchValid(playerName);
               // A name the service cannot resolve returns null and is not cached, so the service
               // is asked again the next time.
               if (profile == null) {
                  return null;
               }

               uuid = String.valueOf(profile.getUuid());
            } else {
               // Offline mode: derive a name-based UUID
               String seed = strings[3] + playerName;
               Charset charset = StandardCharsets.UTF_8;
               Checks.notNull(charset, strings[4]);
               if (seed == null) {
                  throw new NullPointerException(strings[5]);
               }

               // UUID.nameUUIDFromBytes makes a version-3 MD5 uuid, so the same prefixed name
               // always maps to the same uuid.
               byte[] bytes = seed.getBytes(charset);
               Checks.notNull(bytes, strings[6]);
               String offlineUuid = UUID.nameUUIDFromBytes(bytes).toString();
               Checks.notNull(offlineUuid, strings[7]);
               uuid = offlineUuid;
            }

            String resolved = uuid;
            this.getCache().put(playerName, resolved);
            return resolved;
         }
      } else {
         return null;
      }
   }

   public boolean isSupported() {
      return true;
   }

   public final boolean isOnlineMode() {
      boolean online;
      // Status codes 0, 1 and 2 select the three platform checks; any other code throws through
      // Errors.unreachable.
      switch(this.getContext().getStatus()) {
      case 0:
         // Online if KickMessenger reports it or the reflected static boolean is true. If
         // reflection fails, the error is logged and the KickMessenger value stands.
         boolean result = KickMessenger.INSTANCE.isOnlineMode();

         try {
            Object value = Class.forName(strings[10]).getField(strings[11]).get(null);
            if (value == null) {
               throw new NullPointerException(strings[12]);
            }

            boolean flag = (Boolean)value;
            result = result || flag;
         } catch (Exception e) {
            this.getSettings().logMessage((Throwable)e, 0);
         }

         online = result;
         break;
      case 1:
         online = BungeePlugins.instance.isOnlineMode();
         break;
      case 2:
         online = VelocityPlugins.INSTANCE.isOnlineMode();
         break;
      default:
         ((Boolean)(Object)Errors.unreachable()).booleanValue();
         throw null;
      }

      return online;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Entry point for Kotlin-style defaults. Bit 128 of mask clears ip, so mask 128 saves the
    * record with no ip, and any non-null marker throws.
    */
   public static void saveRecordWithDefaults(Importer task, DatabaseConnection connection, AtomicLong counter, String playerName, String reason, long time, long until, String actorName, String ip, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException(strings[18]);
      } else {
         if ((mask & 128) != 0) {
            ip = null;
         }

         task.saveRecord(connection, counter, playerName, reason, time, until, actorName, ip);
      }
   }

   public final void saveRecord(@NotNull DatabaseConnection connection, @NotNull AtomicLong counter, @Nullable String playerName, @NotNull String reason, long time, long until, @Nullable String actorName, @Nullable String ip) {
      String uuid = this.resolveUuid(playerName);
      // A record with neither a uuid nor an ip is dropped without a warning and is not counted.
      if (uuid == null && ip == null) {
         return;
      }

      Punishment existing = DatabaseConnection.find$default(connection, uuid, ip, null, null, false, false, 60, null);
      // Only an existing punishment whose uuid equals this one counts as a duplicate; it is logged
      // and not inserted.
      if (existing != null && Checks.equal(existing.getUuid(), uuid)) {
         this.getContext().getLogger().warning(strings[15] + playerName + strings[16] + ip + ')');
      } else {
         // Records that carry an ip also raise the total counter.
         boolean hasBan = ip != null;
         // The actor's uuid goes through the same resolveUuid path and cache as the player's.
         connection.insert(new Punishment(PunishmentType.BAN, uuid, ip, reason, this.resolveUuid(actorName), actorName, strings[14], null, time, until, (byte)-1, false, hasBan, true, 0L, 16384, null));
         counter.incrementAndGet();
         if (hasBan) {
            this.getTotalCounter().incrementAndGet();
         }
      }

      // The name–uuid entry is written even when the punishment was a duplicate.
      if (playerName != null && uuid != null) {
         (new InsertEntryTask(this.getContext(), playerName, uuid, strings[17])).run();
      }
   }

   public final Logger getLogger() {
      return this.logger;
   }

   private static final void initStrings() {
      // Entries are read by position across this class, so their order must be kept.
      strings = new String[]{StringDecoder.decode("", -1724402181), StringDecoder.decode("", -2111971112), StringDecoder.decode("", -1556579476), StringDecoder.decode("", -1726457723), StringDecoder.decode("", 407767797), StringDecoder.decode("", -1941076512), StringDecoder.decode("", -674264587), StringDecoder.decode("", -1405553494), StringDecoder.decode("", -2121685347), StringDecoder.decode("", -945688153), StringDecoder.decode("", -1619929557), StringDecoder.decode("", 613148207), StringDecoder.decode("", 1546851647), StringDecoder.decode("", -207739242), StringDecoder.decode("", 726550180), StringDecoder.decode("", 1554839206), StringDecoder.decode("", -584837336), StringDecoder.decode("", -1208409067), StringDecoder.decode("", 1489159534)};
   }

   public final AtomicLong getTotalCounter() {
      return (AtomicLong)this.totalCounter.getValue();
   }

   public final void addRecord(@NotNull DatabaseConnection connection, @NotNull Punishment record, @NotNull AtomicLong counter, @NotNull AtomicLong total) {
      String ip = record.getIp();
      // Unlike saveRecord, a duplicate here is any ban already stored for the same ip, whoever the
      // player is.
      if (DatabaseConnection.find$default(connection, null, ip, PunishmentType.BAN, null, false, false, 56, null) == null) {
         connection.insert(record);
         // Each insert raises both counters by one; passing the same AtomicLong for both would
         // count that insert twice.
         AtomicLong[] counters = new AtomicLong[]{counter, total};
         int index = 0;
         int length = counters.length;

         while(index < length) {
            AtomicLong it = counters[index];
            it.incrementAndGet();
            ++index;
         }
      } else {
         this.getContext().getLogger().warning(strings[13] + ip);
      }

   }

   public Importer(@NotNull PluginHooks plugin, @NotNull String name) {
      super(plugin);
      this.name = name;
      this.logger = plugin.getLogger();
      // the names resolved so far, each to its uuid
      this.cache = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return new HashMap();
         }
      });
      // The counters, like the cache, are created on first access through the lazy wrapper.
      this.counter = LazyKt.lazy((Function0)AtomicLongSupplier.INSTANCE);
      this.totalCounter = LazyKt.lazy((Function0)AtomicLongSupplier.INSTANCE);
   }
}
