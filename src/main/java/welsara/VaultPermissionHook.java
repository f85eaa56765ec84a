/*
 * A singleton bridge to Vault's Permission and Chat services. getService looks up a registered
 * provider by class name through the Bukkit services manager. The other methods read
 * permissionProvider and chatProvider from the Settings module and treat any object of the wrong
 * type as absent; in that case they fall back to false or to entries from the string table.
 * hasPermission grants access through a configured group list or through permission nodes, while
 * playerHasPermission, getProviderName and the prefix and suffix getters wrap single Vault calls.
 * Every player object must be a UUID, an OfflinePlayer or a Player, depending on the method.
 */
package welsara;

import java.util.Locale;
import java.util.UUID;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ModuleInfo(id = 0)
final class VaultPermissionHook {
    /**
     * Returns null rather than throwing when the named class cannot be loaded. This covers
     * ClassNotFoundException from Class.forName and NoClassDefFoundError, as when Vault is not
     * installed. It also returns null when no provider is registered for that class.
     */
    public final Object getService(@NotNull final String className) {
        try {
            final Server server = KickMessenger.INSTANCE.asPlugin(ServiceLocator.INSTANCE.getPlugin()).getServer();
            // The server is taken from the plugin that ServiceLocator reports, adapted through
            // KickMessenger, and is checked to be non-null before the services manager is used.
            Checks.notNull(server, VaultPermissionHook.strings[24]);
            final RegisteredServiceProvider registration = server.getServicesManager().getRegistration(Class.forName(className));
            if (registration != null) {
                return registration.getProvider();
            }
        }
        catch (NoClassDefFoundError error) {}
        catch (ClassNotFoundException ex) {}
        return null;
    }

    public final boolean hasPermission(@NotNull final PluginHooks pluginHooks, @NotNull final String row, @NotNull final UUID uuid, @NotNull final String name, @Nullable final Object provider, @NotNull final PluginBootstrap pluginBootstrap) {
        // This test runs before any provider or player lookup. A row that StringUtils.matchesChar
        // accepts for '#' is refused without touching Vault.
        if (StringUtils.matchesChar(row, '#', false, 2, null)) {
            return false;
        }
        Object providerObject = provider;
        // Anything that is not a Vault Permission, including null or a Chat object, is treated as
        // no provider, and the result is false.
        if (!(providerObject instanceof Permission)) {
            providerObject = null;
        }
        final Permission permission = (Permission)providerObject;
        if (permission == null) {
            return false;
        }
        // The lookup result must be an OfflinePlayer. Any other result, or none, denies access
        // without consulting Vault.
        Object playerObject = KickMessenger.INSTANCE.findPlayer(uuid);
        if (!(playerObject instanceof OfflinePlayer)) {
            playerObject = null;
        }
        final OfflinePlayer offlinePlayer = (OfflinePlayer)playerObject;
        if (offlinePlayer == null) {
            return false;
        }
        try {
            String world = pluginBootstrap.getConfig().getWorldName();
            // A world name equal to strings[0] is replaced with null, so the Vault calls below are
            // made with no world.
            if (Checks.areEqual(world, VaultPermissionHook.strings[0])) {
                world = null;
            }
            final String[] groups = pluginBootstrap.getConfig().getGroups();
            // Groups are tried first, and only when the config lists some and the provider
            // supports groups. Any single match grants access. For example, config groups {admin,
            // mod} and player groups {default, mod} return true at mod.
            if (groups.length != 0 && permission.hasGroupSupport()) {
                final String[] playerGroups = permission.getPlayerGroups(world, offlinePlayer);
                for (final String group : groups) {
                    for (final String playerGroup : playerGroups) {
                        if (StringUtils.equals(group, playerGroup, true)) {
                            return true;
                        }
                    }
                }
            }
            // Otherwise the player passes with node strings[1]. Failing that, they pass with
            // strings[2] followed by the lowercased name, and are refused only when both checks
            // fail.
            if (!permission.playerHas(world, offlinePlayer, VaultPermissionHook.strings[1])) {
                final StringBuilder sb = new StringBuilder().append(VaultPermissionHook.strings[2]);
                final Locale english = Locale.ENGLISH;
                Checks.notNull(english, VaultPermissionHook.strings[3]);
                final Locale locale = english;
                Object lowered = name;
                if (lowered == null) {
                    // Although the parameter is annotated NotNull, a null name ends here with a
                    // NullPointerException instead of a permission check.
                    throw new NullPointerException(VaultPermissionHook.strings[4]);
                }
                lowered = ((String)lowered).toLowerCase(locale);
                Checks.notNull(lowered, VaultPermissionHook.strings[5]);
                if (!permission.playerHas(world, offlinePlayer, sb.append((String)lowered).toString())) {
                    return false;
                }
            }
            return true;
        }
        catch (Exception ex) {
            // Any Exception from the config or from Vault is logged and counts as a refusal.
            PluginBootstrap.logMessage$default(pluginBootstrap, ex, 0, 2, null);
            return false;
        }
        catch (NoSuchMethodError noSuchMethodError) {
            pluginBootstrap.logMessage(noSuchMethodError, 1);
            pluginHooks.getLogger().warning(VaultPermissionHook.strings[6]);
            PluginBootstrap.getLatch().set(true);
            return false;
        }
    }

    /**
     * The provider is checked before the player, so a null player with no provider returns false
     * rather than throwing. A non-null player that is not an OfflinePlayer fails at the cast.
     */
    public final boolean playerHasPermission(@Nullable final Object player, @NotNull final String node, @Nullable final String world) {
        Object providerObject = ((Settings)ServiceLocator.INSTANCE.getPlugin().getModule(Settings.class)).permissionProvider;
        if (!(providerObject instanceof Permission)) {
            providerObject = null;
        }
        final Permission permission = (Permission)providerObject;
        if (permission == null) {
            return false;
        }
        if (player == null) {
            throw new NullPointerException(VaultPermissionHook.strings[7]);
        }
        return permission.playerHas(world, (OfflinePlayer)player, node);
    }

    /**
     * Returns strings[8] when no Permission provider is set, and otherwise the provider's own
     * name, which is checked to be non-null.
     */
    public final String getProviderName() {
        Object providerObject = ((Settings)ServiceLocator.INSTANCE.getPlugin().getModule(Settings.class)).permissionProvider;
        if (!(providerObject instanceof Permission)) {
            providerObject = null;
        }
        final Permission permission = (Permission)providerObject;
        if (permission == null) {
            return VaultPermissionHook.strings[8];
        }
        final String providerName = permission.getName();
        Checks.notNull(providerName, VaultPermissionHook.strings[9]);
        return providerName;
    }

    /**
     * Each missing piece returns its own entry from the string table: null player, no Permission
     * provider, no Chat provider, or an unknown UUID. A player that is neither a UUID nor a Player
     * fails at the Player cast.
     */
    public final String getPlayerPrefix(@Nullable final Object player) {
        if (player == null) {
            return VaultPermissionHook.strings[10];
        }
        final Settings settings = (Settings)ServiceLocator.INSTANCE.getPlugin().getModule(Settings.class);
        Object providerObject = settings.permissionProvider;
        if (!(providerObject instanceof Permission)) {
            providerObject = null;
        }
        final Permission permission = (Permission)providerObject;
        if (permission == null) {
            return VaultPermissionHook.strings[11];
        }
        Object chatObject = settings.chatProvider;
        if (!(chatObject instanceof Chat)) {
            chatObject = null;
        }
        final Chat chat = (Chat)chatObject;
        if (chat == null) {
            return VaultPermissionHook.strings[12];
        }
        if (player instanceof UUID) {
            Object playerObject = KickMessenger.INSTANCE.findPlayer((UUID)player);
            if (!(playerObject instanceof OfflinePlayer)) {
                playerObject = null;
            }
            final OfflinePlayer offlinePlayer = (OfflinePlayer)playerObject;
            if (offlinePlayer == null) {
                return VaultPermissionHook.strings[13];
            }
            // A null world is passed for offline lookups by UUID, and a null prefix becomes
            // strings[14].
            String prefix = chat.getPlayerPrefix(null, offlinePlayer);
            if (prefix == null) {
                prefix = VaultPermissionHook.strings[14];
            }
            return prefix;
        }
        else {
            String prefix;
            // When an online player has no personal prefix, the code falls back to the prefix of
            // the player's primary group in the world they are in now. That result is then
            // required to be non-null.
            if ((prefix = chat.getPlayerPrefix((Player)player)) == null) {
                final World world = ((Player)player).getWorld();
                Checks.notNull(world, VaultPermissionHook.strings[15]);
                prefix = chat.getGroupPrefix(world.getName(), permission.getPrimaryGroup((Player)player));
                Checks.notNull(prefix, VaultPermissionHook.strings[16]);
            }
            return prefix;
        }
    }

    /**
     * Mirrors getPlayerPrefix step for step, using suffix calls and string-table entries 17 to 23.
     */
    public final String getPlayerSuffix(@Nullable final Object player) {
        if (player == null) {
            return VaultPermissionHook.strings[17];
        }
        final Settings settings = (Settings)ServiceLocator.INSTANCE.getPlugin().getModule(Settings.class);
        Object providerObject = settings.permissionProvider;
        if (!(providerObject instanceof Permission)) {
            providerObject = null;
        }
        final Permission permission = (Permission)providerObject;
        if (permission == null) {
            return VaultPermissionHook.strings[18];
        }
        Object chatObject = settings.chatProvider;
        if (!(chatObject instanceof Chat)) {
            chatObject = null;
        }
        final Chat chat = (Chat)chatObject;
        if (chat == null) {
            return VaultPermissionHook.strings[19];
        }
        if (player instanceof UUID) {
            Object playerObject = KickMessenger.INSTANCE.findPlayer((UUID)player);
            if (!(playerObject instanceof OfflinePlayer)) {
                playerObject = null;
            }
            final OfflinePlayer offlinePlayer = (OfflinePlayer)playerObject;
            if (offlinePlayer == null) {
                return VaultPermissionHook.strings[20];
            }
            String suffix = chat.getPlayerSuffix(null, offlinePlayer);
            if (suffix == null) {
                suffix = VaultPermissionHook.strings[21];
            }
            return suffix;
        }
        else {
            String suffix;
            // The fallback is the group suffix of the primary group in the player's current world,
            // required to be non-null.
            if ((suffix = chat.getPlayerSuffix((Player)player)) == null) {
                final World world = ((Player)player).getWorld();
                Checks.notNull(world, VaultPermissionHook.strings[22]);
                suffix = chat.getGroupSuffix(world.getName(), permission.getPrimaryGroup((Player)player));
                Checks.notNull(suffix, VaultPermissionHook.strings[23]);
            }
            return suffix;
        }
    }

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private VaultPermissionHook() {
    }

    protected static final VaultPermissionHook INSTANCE;
    private static String[] strings;

    static {
        // The string table is filled first, so it already exists when INSTANCE is created and
        // published.
        initStrings();
        INSTANCE = new VaultPermissionHook();
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", -1252166181),
                StringDecoder.decode("",
                1672835025),
                StringDecoder.decode("",
                870604914),
                StringDecoder.decode("", 1135212809),
                StringDecoder.decode("", -1682771562),
                StringDecoder.decode("",
                -1887396057),
                StringDecoder.decode("",
                347042511), StringDecoder.decode("", 348816619), StringDecoder.decode("", -760094204),
                StringDecoder.decode("", -971730636),
                StringDecoder.decode("", -539968167), StringDecoder.decode("", 729370497), StringDecoder.decode("", -590265216), StringDecoder.decode("", 637671304),
                StringDecoder.decode("", -513016081), StringDecoder.decode("", 1830323529),
                StringDecoder.decode("",
                1562515820), StringDecoder.decode("", -1171647782), StringDecoder.decode("", 1426393571), StringDecoder.decode("", -2048178740), StringDecoder.decode("", 2137546104),
                StringDecoder.decode("", -28591699), StringDecoder.decode("", -1869357556),
                StringDecoder.decode("",
                1861559073),
                StringDecoder.decode("",
                -1773462584)};
    }
}
