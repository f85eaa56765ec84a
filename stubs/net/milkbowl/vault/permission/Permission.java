// Stand-in for the Vault API: only what welsara calls.
package net.milkbowl.vault.permission;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * A permission service answered from in-memory maps, keyed by the player object. A world name of null
 * means "every world"; a player has a node if it was given globally, for that world, or to one of its groups.
 */
public class Permission {
    private final String name;
    private final boolean groupSupport;
    private final Map<Object, Set<String>> playerNodes = new ConcurrentHashMap<>();
    private final Map<Object, List<String>> playerGroups = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groupNodes = new ConcurrentHashMap<>();

    public Permission(String name, boolean groupSupport) {
        this.name = name;
        this.groupSupport = groupSupport;
    }

    public String getName() {
        return name;
    }

    public boolean hasGroupSupport() {
        return groupSupport;
    }

    public boolean playerHas(String world, OfflinePlayer player, String permission) {
        if (has(playerNodes.get(player), world, permission)) return true;
        for (String group : playerGroups.getOrDefault(player, List.of())) {
            if (has(groupNodes.get(group), world, permission)) return true;
        }
        return false;
    }

    /** Groups of the player; worlds are not told apart. */
    public String[] getPlayerGroups(String world, OfflinePlayer player) {
        return playerGroups.getOrDefault(player, List.of()).toArray(new String[0]);
    }

    /** The first group the player was added to, or null. */
    public String getPrimaryGroup(Player player) {
        List<String> groups = playerGroups.getOrDefault(player, List.of());
        return groups.isEmpty() ? null : groups.get(0);
    }

    /** Host side: gives a node to a player (world null = every world). */
    public boolean playerAdd(String world, OfflinePlayer player, String permission) {
        return playerNodes.computeIfAbsent(player, k -> ConcurrentHashMap.newKeySet()).add(key(world, permission));
    }

    /** Host side: puts a player into a group. */
    public boolean playerAddGroup(OfflinePlayer player, String group) {
        List<String> groups = playerGroups.computeIfAbsent(player, k -> new CopyOnWriteArrayList<>());
        return !groups.contains(group) && groups.add(group);
    }

    /** Host side: gives a node to a group (world null = every world). */
    public boolean groupAdd(String world, String group, String permission) {
        return groupNodes.computeIfAbsent(group, k -> ConcurrentHashMap.newKeySet()).add(key(world, permission));
    }

    private static boolean has(Set<String> nodes, String world, String permission) {
        if (nodes == null) return false;
        return nodes.contains(key(null, permission)) || (world != null && nodes.contains(key(world, permission)));
    }

    private static String key(String world, String permission) {
        return (world == null ? "" : world) + "|" + permission;
    }
}
