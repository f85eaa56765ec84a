package welsara;

final class SharedStore {
	private static final ReadOnlyResultSet instance = new ReadOnlyResultSet();

	public static final ReadOnlyResultSet getInstance() {
		return instance;
	}
}
