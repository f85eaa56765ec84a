/*
 * Holds one stored punishment row: who it targets by UUID and address, who issued it, when it was
 * created and when it ends. It also holds mutable bookkeeping: version, id, reason, note, server
 * and an active flag. An until of zero or less means permanent, and other values are compared
 * against a caller-supplied or current millisecond clock. Matching a player goes through the
 * shared RecordMatcher, either by UUID or by exact address when enabled and the stored address is
 * a valid literal. Equality, hashing and ordering use the constructor-set fields plus version, and
 * ordering puts newer records first.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Raw Comparable: compareTo casts its argument to Punishment, so comparing with any other type
 * throws ClassCastException.
 */
public final class Punishment implements Comparable {

	@NotNull
	private final PunishmentType type;

	@NotNull
	private final String uuid;

	@NotNull
	private final String ip;

	@NotNull
	private final CharSequence extra;

	@NotNull
	private final String actor;

	@NotNull
	private final String target;

	@NotNull
	private final String origin;

	@NotNull
	private final String scope;

	private final long created;

	private final long until;

	private final byte typeCode;

	private final boolean silent;

	private final boolean enabled;

	private final boolean ipBased;

	/**
	 * The only mutable field that takes part in equals and hashCode, so setVersion changes both; a
	 * hash collection holding the record must re-insert it afterwards.
	 */
	private long version;

	private String note;

	/**
	 * Starts as the text of extra in the constructor and can then drift from extra through
	 * setReason.
	 */
	private String reason;

	private String server;

	private long id;

	/**
	 * Set only through setActive and read by isSetActive; isActive does not consult it.
	 */
	private boolean active;
	protected static final RecordMatcher matcher = new RecordMatcher(null);
	/**
	 * Filled by the static initializer before any instance exists: indices 0 and 1 feed
	 * getTypeName, and 2 through 17 separate the fields in toString.
	 */
	static private String[] names;


	public final boolean isActive() {
		// Depends only on the type code: a record counts as active unless its code equals the
		// template sentinel UNSET_TYPE, which is -1.
		return this.getTypeCode() != PunishmentTemplate.UNSET_TYPE;
	}


	public final long getVersion() {
		return this.version;
	}

	@NotNull
	public final String getUuid() {
		return this.uuid;
	}

	public final boolean matchesScope() {
		// Needs both the enabled flag and a stored address that Guava accepts as an IPv4 or IPv6
		// literal; a hostname fails.
		return this.enabled && matcher.isValidAddress(this.ip);
	}

	@Nullable
	public final String getReason() {
		return this.reason;
	}

	/**
	 * Orders newest first: with this.created 200 and other.created 100 the result is -1, so this
	 * record sorts ahead; equal times give 0.
	 */
	public int compareByCreated(@NotNull Punishment other) {
		return other.created < this.created ? -1 : (other.created == this.created ? 0 : 1);
	}


	@NotNull
	public final PunishmentType getType() {
		return this.type;
	}

	public final void setVersion(long version) {
		this.version = version;
	}


	public final boolean matches(@Nullable String uuid, @Nullable String ip, long now) {
		// A UUID hit or an address hit is enough, but either way the ipBased flag must be set and
		// the record must not be expired at now. The address path also needs enabled and a valid
		// stored address.
		return (matcher.matchesUuid(this.uuid, uuid) || matcher.matchesIp(this.enabled, this.ip, ip, this.matchesScope())) && this.ipBased && !this.isExpiredAt(now);
	}

	public final void setActive(boolean active) {
		this.active = active;
	}


	@NotNull
	public final String getIp() {
		return this.ip;
	}

	public final void setReason(@Nullable String reason) {
		this.reason = reason;
	}


	public final byte getTypeCode() {
		return this.typeCode;
	}

	public final long getId() {
		return this.id;
	}

	public String toString() {
		return "" + names[2] + this.type + names[3] + this.uuid + names[4] + this.ip + names[5] + this.extra + names[6] + this.actor + names[7] + this.target + names[8] + this.origin + names[9] + this.scope + names[10] + this.created + names[11] + this.until + names[12] + ByteFormatter.format(this.typeCode) + names[13] + this.silent + names[14] + this.enabled + names[15] + this.ipBased + names[16] + this.version + names[17];
	}


	public final boolean isSilent() {
		return this.silent;
	}

	public final String getTarget() {
		return target;
	}

	public final void setId(long id) {
		this.id = id;
	}


	public final boolean isPermanent() {
		// Zero or any negative until means no end time, so isExpiredAt never reports a permanent
		// record as expired.
		return this.until <= 0L;
	}


	public final boolean isIpBased() {
		return this.ipBased;
	}

	public final void setServer(@Nullable String server) {
		this.server = server;
	}

	public final boolean isTemporary() {
		return !this.isPermanent();
	}

	public int hashCode() {
		// Folds each field in declaration order with the usual multiply-by-31 step; note, reason,
		// server, id and active are left out, matching equals.
		int result = this.type != null ? this.type.hashCode() : 0;
		result *= 31;
		String text = this.uuid;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.ip;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		CharSequence chars = this.extra;

		result = (result + (chars != null ? chars.hashCode() : 0)) * 31;
		text = this.actor;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.target;

		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.origin;

		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.scope;

		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		result = (result + Long.hashCode(this.created)) * 31;
		result = (result + Long.hashCode(this.until)) * 31;
		result = (result + Byte.hashCode(this.typeCode)) * 31;
		result = (result + (this.silent ? 1 : 0)) * 31;
		result = (result + (this.enabled ? 1 : 0)) * 31;
		result = (result + (this.ipBased ? 1 : 0)) * 31;
		result = result + Long.hashCode(this.version);
		return result;
	}

	public final long getUntil() {
		return this.until;
	}

	@NotNull
	public final String getOrigin() {
		return this.origin;
	}

	@NotNull
	public final String getTypeName() {
		return this.type == PunishmentType.BAN ? names[0] : names[1];
	}

	public final long getRemaining() {
		// Returns -1 for permanent records and until minus the current clock otherwise. That value
		// turns negative once until has passed: until 5000 at time 6000 gives -1000. Only
		// isPermanent tells the two cases apart, since an expired record can also yield -1.
		return this.isPermanent() ? -1L : this.until - System.currentTimeMillis();
	}

	@NotNull
	public final String getActor() {
		return this.actor;
	}

	public boolean equals(@Nullable Object other) {
		if (this != other) {
			if (other instanceof Punishment) {
				Punishment record = (Punishment) other;

				// Compares the same fields hashCode uses: references through Checks.areEqual,
				// primitives directly.
				return Checks.areEqual(this.type, record.type) && Checks.areEqual(this.uuid, record.uuid) && Checks.areEqual(this.ip, record.ip) && Checks.areEqual(this.extra, record.extra) && Checks.areEqual(this.actor, record.actor) && Checks.areEqual(this.target, record.target) && Checks.areEqual(this.origin, record.origin) && Checks.areEqual(this.scope, record.scope) && this.created == record.created && this.until == record.until && this.typeCode == record.typeCode && this.silent == record.silent && this.enabled == record.enabled && this.ipBased == record.ipBased && this.version == record.version;
			}

			return false;
		}
		return true;
	}


	@NotNull
	public final String getScope() {
		return this.scope;
	}


	public final void setNote(@Nullable String note) {
		this.note = note;
	}

	public final String getNote() {
		return this.note;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}


	public final boolean isSetActive() {
		return this.active;
	}


	public final String getServer() {
		return this.server;
	}


	public final boolean isExpiredAt(long now) {
		// Expiry is inclusive: with until 1000, a now of 1000 already counts as expired, while 999
		// does not.
		return !this.isPermanent() && now >= this.until;
	}

	public int compareTo(Object other) {
		return this.compareByCreated((Punishment) other);
	}

	private static final void initNames() {
		names = new String[]{StringDecoder.decode("", -706447395), StringDecoder.decode("", -1974493910), StringDecoder.decode("", -799569868), StringDecoder.decode("", -1531505683), StringDecoder.decode("", -1893829897), StringDecoder.decode("", 1185431943), StringDecoder.decode("", 256765068), StringDecoder.decode("", 1733188478), StringDecoder.decode("", -48291431), StringDecoder.decode("", -979807701), StringDecoder.decode("", -952313251), StringDecoder.decode("", 190519727), StringDecoder.decode("", -1714519123), StringDecoder.decode("", -440232951), StringDecoder.decode("", 1318330525), StringDecoder.decode("", 1296480658), StringDecoder.decode("", 1162481152), StringDecoder.decode("", 532011472)};
	}

	static {
		initNames();
	}

	// Bit 14 of the defaults mask selects -1 as the version
	public Punishment(@NotNull PunishmentType type, @NotNull String uuid, @NotNull String ip, @NotNull CharSequence extra, @NotNull String actor, @NotNull String target, @NotNull String origin, @NotNull String scope, long created, long until, byte typeCode, boolean silent, boolean enabled, boolean ipBased, long version, int defaults, AuxiliaryKey marker) {
		// Only bit 14 of defaults is read and marker is ignored; defaults 16384 discards version
		// and stores -1, while defaults 0 keeps it.
		this(type, uuid, ip, extra, actor, target, origin, scope, created, until, typeCode, silent, enabled, ipBased, (defaults & 16384) != 0 ? -1L : version);
	}

	private Punishment(@NotNull PunishmentType type, @NotNull String uuid, @NotNull String ip, @NotNull CharSequence extra, @NotNull String actor, @NotNull String target, @NotNull String origin, @NotNull String scope, long created, long until, byte typeCode, boolean silent, boolean enabled, boolean ipBased, long version) {
		this.type = type;
		this.uuid = uuid;
		this.ip = ip;
		this.extra = extra;
		this.reason = extra == null ? null : extra.toString();
		this.actor = actor;
		this.target = target;
		this.origin = origin;
		this.scope = scope;
		this.created = created;
		this.until = until;
		this.typeCode = typeCode;
		this.silent = silent;
		this.enabled = enabled;
		this.ipBased = ipBased;
		// id, note, server and active stay at their defaults (0, null, null, false) until their
		// setters run.
		this.version = version;
	}

	@NotNull
	public final CharSequence getExtra() {
		return this.extra;
	}

	public final long getCreated() {
		return this.created;
	}

	// Kicks have no active or inactive state
	public final boolean hasActiveState() {
		return this.type != PunishmentType.KICK;
	}

	public final boolean shouldBroadcast() {
		return !this.silent;
	}

}
