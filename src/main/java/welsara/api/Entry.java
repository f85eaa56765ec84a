/*
 * Declares the read-only fields of one punishment record for implementations to supply. type and
 * reason are marked never null, while uuid, ip, actor, target, note, extra, server, origin and
 * scope may be null. version, created and until are plain longs, and three boolean flags give
 * silent, enabled and ip-based.
 */
package welsara.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One punishment record as handed to {@link Events.Listener}s.
 */
public abstract class Entry {
   public abstract long getVersion();

   @NotNull
   public abstract String getType();

   @Nullable
   public abstract String getUuid();

   @Nullable
   public abstract String getIp();

   @NotNull
   public abstract String getReason();

   @Nullable
   public abstract String getActor();

   @Nullable
   public abstract String getTarget();

   @Nullable
   public abstract String getNote();

   @Nullable
   public abstract CharSequence getExtra();

   @Nullable
   public abstract String getServer();

   public abstract long getCreated();

   public abstract long getUntil();

   @Nullable
   public abstract String getOrigin();

   @Nullable
   public abstract String getScope();

   public abstract boolean isSilent();

   public abstract boolean isEnabled();

   public abstract boolean isIpBased();
}
