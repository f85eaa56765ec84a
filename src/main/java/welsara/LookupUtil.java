/*
 * Resolves a player profile through a UuidResolver; if none is found, it sends a not-found message
 * to the current logger target and aborts with AbortException.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class LookupUtil {


	static private String[] names;

	static {
		// The failure path in findEntry reads names[0], so this must run before any lookup can
		// fail.
		initNames();
	}

	public static final PlayerProfile findEntry(@NotNull UuidResolver resolver, @NotNull String input) {
		PlayerProfile profile = resolver.fetchValid(input);
		if (profile != null) {
			return profile;
		} else {
			Object message = Message.PLAYER_NOT_FOUND.format(names[0], input);
			AbstractPunishmentTask.logger.sendToCurrent(message);
			throw new AbortException();
		}
	}

	private static final void initNames() {
		names = new String[]{StringDecoder.decode("", 463675377)};
	}
}
