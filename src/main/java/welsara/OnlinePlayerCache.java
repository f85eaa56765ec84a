/*
 * Supplies the server's online players, with the main thread as the only place they are read. A
 * main-thread caller fetches them directly. Other threads either reuse a per-thread,
 * soft-referenced array that is still young enough, or hand fetchTask to the main thread through
 * KickMessenger.callSync and block on the result. The static initializer decides once whether
 * fetching uses a reflected Bukkit method or Bukkit.getOnlinePlayers().
 */
package welsara;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@Priority(value = 0)
final class OnlinePlayerCache extends OnlinePlayerSource {
   /**
    * Each thread gets its own CachedRef from CacheThreadLocal, so timestamps and cached arrays are
    * never shared between threads.
    */
   private final ThreadLocal threadCache = new CacheThreadLocal(this);
   private static final long defaultTimeout;
   private static final Player[] noPlayers;
   private static Method onlinePlayersMethod;
   private static final boolean hasOnlineMethod;
   private static final Callable fetchTask;
   private static String[] names;

   @Override
   public void enable() {
   }

   @Override
   public int getPlayerCount() {
      // Counting tolerates a cached array up to 4000 ms old, far looser than the 100 ms used for
      // player infos.
      return this.getPlayers(true, 4000L).length;
   }

   public Player[] getPlayers(boolean useCache, long maxAge) {
      if (KickMessenger.INSTANCE.isOnMainThread()) {
         return fetchOnlinePlayers();
      } else {
         if (useCache) {
            CachedRef cached = (CachedRef)this.threadCache.get();
            long now = System.currentTimeMillis();
            // Reuse needs an age below maxAge and a clock that has not gone backwards. With
            // timestamp 10000 and maxAge 100, now 10050 reuses the array, while now 10100 or 9990
            // refetches.
            if (now - cached.timestamp < maxAge && now >= cached.timestamp) {
               Player[] players = (Player[])cached.reference.get();
               // The soft reference may have been cleared under memory pressure; a null falls
               // through to a fresh fetch.
               if (players != null) {
                  return players;
               }
            }

            Player[] fresh = this.getPlayers(false, defaultTimeout);
            cached.reference.clear();
            cached.reference = new SoftReference<>(fresh);
            // Records the time taken before the fetch, so the entry's age also counts the wait on
            // the main thread.
            cached.timestamp = now;
            return fresh;
         } else {
            try {
               // Blocks this thread until the main thread runs fetchTask.
               Future result = KickMessenger.INSTANCE.callSync(fetchTask);
               return (Player[])result.get();
            } catch (CancellationException e) {
               // A cancelled fetch is logged and yields an empty array rather than an exception.
               return this.handleCancellation(e);
            } catch (Throwable e) {
               // Any other failure, including the ExecutionException from get, is rethrown
               // unchecked.
               throw sneakyThrow(e);
            }
         }
      }
   }

   private final Player[] handleCancellation(CancellationException e) {
      ((PluginBootstrap)plugin.getModule(PluginBootstrap.class)).logMessage(e, 0);
      return noPlayers;
   }

   @Override
   public Sender[] getPlayerInfos() {
      Player[] players = this.getPlayers(true, defaultTimeout);
      int count = players.length;
      if (count == 0) {
         return Sender.EMPTY;
      } else {
         Sender[] infos = new Sender[count];

         for(int i = 0; i < count; ++i) {
            Player player = players[i];
            // One lookup per player, in the same order, so infos[i] always corresponds to
            // players[i].
            Sender info = plugin.findPlayerOrNull(player);
            infos[i] = info;
         }

         return infos;
      }
   }

   @Override
   public void load() {
      plugin.register(this);
   }

   public static Player[] fetchOnlinePlayers() {
      if (hasOnlineMethod) {
         try {
            return (Player[])onlinePlayersMethod.invoke(null);
         } catch (Throwable e) {
            throw sneakyThrow(e);
         }
      } else {
         Collection online = Bukkit.getOnlinePlayers();

         // An empty server returns the shared zero-length array; otherwise toArray allocates a new
         // array of exactly the right size.
         if (online.isEmpty()) {
            return noPlayers;
         } else {
            return (Player[])online.toArray(noPlayers);
         }
      }
   }

   public OnlinePlayerCache(PluginHooks hooks) {
      super(hooks);
   }

   private static final void decodeNames() {
      names = new String[]{StringDecoder.decode("", 118782051)};
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Default maximum cache age in milliseconds, used by getPlayerInfos.
      defaultTimeout = 100L;
      decodeNames();
      noPlayers = new Player[0];
      fetchTask = new OnlinePlayersTask();

      try {
         // getMethod throws if the method is absent; that is wrapped in a RuntimeException, so
         // loading this class then fails.
         Method method = Bukkit.class.getMethod(names[0]);
         // Only use the reflected method when it does not return a Collection
         if (!method.getReturnType().isAssignableFrom(Collection.class)) {
            onlinePlayersMethod = method;
         } else {
            onlinePlayersMethod = null;
         }
      } catch (Throwable e) {
         throw new RuntimeException(e);
      }

      // Fixed once, so fetchOnlinePlayers picks its path without inspecting the method again.
      hasOnlineMethod = onlinePlayersMethod != null;
   }
}
