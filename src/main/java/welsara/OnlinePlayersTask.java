package welsara;

import java.util.concurrent.Callable;

import org.bukkit.entity.Player;

/** Fetches the online players on the main thread (see OnlinePlayerCache.getPlayers). */
final class OnlinePlayersTask implements Callable {
   @Override
   public Player[] call() {
      return OnlinePlayerCache.fetchOnlinePlayers();
   }
}
