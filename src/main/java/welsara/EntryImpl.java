/*
 * Holds the seventeen values of one entry. The constructor stores each argument as given, with no
 * checks, copies or derived values, and each overridden getter returns its field unchanged.
 */
package welsara;

import welsara.api.Entry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The plug-in's own {@link Entry}, built from a {@link Punishment} by {@link EventDispatcher#toEntry}.
 */
final class EntryImpl extends Entry {
   private final long version;
   private final String type;
   private final String uuid;
   private final String ip;
   private final String reason;
   private final String actor;
   private final String target;
   private final String note;
   /**
    * The reference passed in is kept as it is, so if a caller passes a mutable sequence, later
    * changes to it show through getExtra.
    */
   private final CharSequence extra;
   private final String server;
   private final long created;
   private final long until;
   private final String origin;
   private final String scope;
   private final boolean silent;
   private final boolean enabled;
   /**
    * Stored separately from ip: nothing here ties this flag to whether ip is null or set.
    */
   private final boolean ipBased;

   /**
    * Callers must pass a non-null type and reason, because nothing here enforces the NotNull
    * annotations. A null would reach getType and getReason unchanged. Argument order matters,
    * because several neighbouring parameters share the type String and a swap would still compile.
    */
   EntryImpl(long version, @NotNull String type, @Nullable String uuid, @Nullable String ip, @NotNull String reason, @Nullable String actor, @Nullable String target, @Nullable String note, @Nullable CharSequence extra, @Nullable String server, long created, long until, @Nullable String origin, @Nullable String scope, boolean silent, boolean enabled, boolean ipBased) {
      this.version = version;
      this.type = type;
      this.uuid = uuid;
      this.ip = ip;
      this.reason = reason;
      this.actor = actor;
      this.target = target;
      this.note = note;
      this.extra = extra;
      this.server = server;
      this.created = created;
      this.until = until;
      this.origin = origin;
      this.scope = scope;
      this.silent = silent;
      this.enabled = enabled;
      this.ipBased = ipBased;
   }

   @Override
   public long getVersion() {
      return this.version;
   }

   @NotNull
   @Override
   public String getType() {
      return this.type;
   }

   @Nullable
   @Override
   public String getUuid() {
      return this.uuid;
   }

   @Nullable
   @Override
   public String getIp() {
      return this.ip;
   }

   @NotNull
   @Override
   public String getReason() {
      return this.reason;
   }

   @Nullable
   @Override
   public String getActor() {
      return this.actor;
   }

   @Nullable
   @Override
   public String getTarget() {
      return this.target;
   }

   @Nullable
   @Override
   public String getNote() {
      return this.note;
   }

   @Nullable
   @Override
   public CharSequence getExtra() {
      return this.extra;
   }

   @Nullable
   @Override
   public String getServer() {
      return this.server;
   }

   @Override
   public long getCreated() {
      return this.created;
   }

   @Override
   public long getUntil() {
      return this.until;
   }

   @Nullable
   @Override
   public String getOrigin() {
      return this.origin;
   }

   @Nullable
   @Override
   public String getScope() {
      return this.scope;
   }

   @Override
   public boolean isSilent() {
      return this.silent;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public boolean isIpBased() {
      return this.ipBased;
   }
}
