package welsara;

final class SharedStore {
	private static final EmptyResultSet instance = new EmptyResultSet();

	public static final EmptyResultSet getInstance() {
		return instance;
	}

	// Milliseconds with two decimals, for timing log lines.
	public static final String format(double millis) {
		return String.format(java.util.Locale.ROOT, "%.2f", millis);
	}
}
