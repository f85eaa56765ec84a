// Stand-in for the Vault API: only what welsara calls.
package net.milkbowl.vault.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * A chat-meta service answered from in-memory maps: prefixes and suffixes per player object and per group.
 * Worlds are not told apart. Unknown entries give null.
 */
public class Chat {
    private final String name;
    private final Map<Object, String> playerPrefixes = new ConcurrentHashMap<>();
    private final Map<Object, String> playerSuffixes = new ConcurrentHashMap<>();
    private final Map<String, String> groupPrefixes = new ConcurrentHashMap<>();
    private final Map<String, String> groupSuffixes = new ConcurrentHashMap<>();

    public Chat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPlayerPrefix(String world, OfflinePlayer player) {
        return playerPrefixes.get(player);
    }

    public String getPlayerPrefix(Player player) {
        return playerPrefixes.get(player);
    }

    public String getPlayerSuffix(String world, OfflinePlayer player) {
        return playerSuffixes.get(player);
    }

    public String getPlayerSuffix(Player player) {
        return playerSuffixes.get(player);
    }

    public String getGroupPrefix(String world, String group) {
        return group == null ? null : groupPrefixes.get(group);
    }

    public String getGroupSuffix(String world, String group) {
        return group == null ? null : groupSuffixes.get(group);
    }

    /** Host side. */
    public void setPlayerPrefix(String world, OfflinePlayer player, String prefix) {
        playerPrefixes.put(player, prefix);
    }

    /** Host side. */
    public void setPlayerSuffix(String world, OfflinePlayer player, String suffix) {
        playerSuffixes.put(player, suffix);
    }

    /** Host side. */
    public void setGroupPrefix(String world, String group, String prefix) {
        groupPrefixes.put(group, prefix);
    }

    /** Host side. */
    public void setGroupSuffix(String world, String group, String suffix) {
        groupSuffixes.put(group, suffix);
    }
}
