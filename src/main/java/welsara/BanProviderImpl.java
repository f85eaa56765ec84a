/*
 * Answers ServerListPlus ban queries by looking up BAN punishments in the database and caching
 * matches per thread in a map keyed by UUID. register installs the provider on the ServerListPlus
 * core and must run before the core can ask it anything. isBanned always queries the database,
 * first emptying the thread's map once it holds 100 or more entries. The getters read that map
 * first and call loadBan only on a miss. loadBan places the open connection in the database's
 * connection holder for the query and removes it afterwards.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecrell.serverlistplus.core.ServerListPlusCore;
import net.minecrell.serverlistplus.core.player.PlayerIdentity;
import net.minecrell.serverlistplus.core.player.ban.BanProvider;
import net.minecrell.serverlistplus.core.plugin.ServerListPlusPlugin;

import org.jetbrains.annotations.NotNull;

/**
 * {@link BanProvider} for ServerListPlus that looks bans up in the database
 * and keeps the ones it finds in a per-thread cache.
 */
public final class BanProviderImpl implements BanProvider {
    /**
     * The plugin this provider belongs to.
     */
    private final @NotNull PluginHooks plugin;
    /**
     * Each thread gets its own HashMap from this ThreadLocal, so a ban cached on one thread is
     * never seen by another.
     */
    private final @NotNull ThreadLocal cache;
    private static String[] strings;
    
    static {
        initStrings();
    }
    
    /**
     * Looks up an active ban for the given UUID and caches it when it still applies.
     */
    public final Punishment loadBan(@NotNull final UUID uuid) {
        HashMap cache = (HashMap)this.getCache().get();
        DatabaseManager database = (DatabaseManager)this.plugin.getModule(DatabaseManager.class);
        Punishment diskBan = null;
        
        try {
            // The connection goes into the holder before the query, and the outer finally removes
            // it even when the query or the close fails.
            DatabaseConnection connection = database.openSession(false);
            database.getConnectionHolder().set(connection);
            Closeable closeable = connection;
            Throwable failure = null;
            
            try {
                diskBan = DatabaseConnection.find$default(connection, uuid.toString(), null, PunishmentType.BAN, database.getServerName(), false, false, 48, null);
                Punishment found = diskBan;
                // The record counts only if it matches the UUID at the database's own time from
                // connection.now(); otherwise null is returned and nothing is cached.
                if (found != null && found.matches(uuid.toString(), null, connection.now())) {
                    Map bans = cache;
                    bans.put(uuid, diskBan);
                } else {
                    diskBan = null;
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                Closeables.closeFinally(closeable, failure);
            }
        } catch (Exception e) {
            // Only SQL connection errors are swallowed, returning diskBan as it stood, so a failed
            // query makes isBanned report false; any other exception is rethrown through
            // sneakyThrow.
            if (!(e instanceof SQLException) || !database.isConnectionError(e)) {
                throw sneakyThrow(e);
            }
            
            return diskBan;
        } finally {
            database.getConnectionHolder().remove();
        }
        
        return diskBan;
    }
    
    @NotNull
    public final ThreadLocal getCache() {
        return this.cache;
    }
    
    /**
     * The argument is cast to ServerListPlusPlugin, so any other type throws ClassCastException; a
     * null argument or a plugin with no core throws NullPointerException.
     */
    public final void register(@NotNull final Object slpPlugin) {
        if (slpPlugin == null) {
            throw new NullPointerException(strings[9]);
        }
        ServerListPlusCore core = ((ServerListPlusPlugin)slpPlugin).getCore();
        if (core != null) {
            core.setBanProvider(this);
            this.plugin.getLogger().info(strings[11]);
        } else {
            throw new NullPointerException(strings[10]);
        }
    }
    
    /**
     * Returns the target of the cached or loaded ban. A player with no ban is never cached, so
     * each call for that player queries the database.
     */
    public String getBanOperator(@NotNull final PlayerIdentity identity) {
        UUID uuid = identity.getUuid();
        Punishment punishment = (Punishment)((HashMap)this.getCache().get()).get(uuid);
        if (punishment != null) {
            return punishment.getTarget();
        } else {
            Punishment loaded = this.loadBan(identity.getUuid());
            return loaded != null ? loaded.getTarget() : null;
        }
    }
    
    /**
     * An until value of zero or less is returned as null, the same as no ban; any other value is
     * read as epoch milliseconds.
     */
    public Date getBanExpiration(@NotNull final PlayerIdentity identity) {
        UUID uuid = identity.getUuid();
        Punishment punishment = (Punishment)((HashMap)this.getCache().get()).get(uuid);
        if (punishment != null) {
            return punishment.getUntil() <= 0L ? null : new Date(punishment.getUntil());
        } else {
            punishment = this.loadBan(identity.getUuid());
            if (punishment != null) {
                return punishment.getUntil() <= 0L ? null : new Date(punishment.getUntil());
            } else {
                return null;
            }
        }
    }
    
    /**
     * A cached ban with a null reason does not end the lookup: loadBan is tried next, and
     * strings[3] is returned when neither ban has a reason.
     */
    public String getBanReason(@NotNull final PlayerIdentity identity) {
        UUID uuid = identity.getUuid();
        Punishment punishment = (Punishment)((HashMap)this.getCache().get()).get(uuid);
        CharSequence reason;
        if (punishment != null) {
            reason = punishment.getReason();
            if (reason != null) {
                return reason.toString();
            }
        }
        
        punishment = this.loadBan(identity.getUuid());
        if (punishment != null) {
            reason = punishment.getReason();
            if (reason != null) {
                return reason.toString();
            }
        }
        
        return strings[3];
    }
    
    /**
     * Reaching 100 entries empties this thread's whole map. The answer then always comes from a
     * fresh loadBan, which also stores the entry that the getters read.
     */
    public boolean isBanned(@NotNull final PlayerIdentity identity) {
        HashMap cache = (HashMap)this.getCache().get();
        if (cache.size() >= 100) {
            cache.clear();
        }
        
        UUID uuid = identity.getUuid();
        return this.loadBan(uuid) != null;
    }
    
    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", -1668223069),
                StringDecoder.decode("", -963524517),
                StringDecoder.decode("", -527408718), StringDecoder.decode("", 1447174770),
                StringDecoder.decode("", -1697003311),
                StringDecoder.decode("", -890604562),
                StringDecoder.decode("", 716328462),
                StringDecoder.decode("", -1036032207),
                StringDecoder.decode("", -37087670), StringDecoder.decode("", 1935065575),
                StringDecoder.decode("", 354598156),
                StringDecoder.decode("", -1346891417)};
    }
    
    public BanProviderImpl(@NotNull final PluginHooks plugin) {
        this.plugin = plugin;
        this.cache = (ThreadLocal)(new ThreadLocalMap());
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
