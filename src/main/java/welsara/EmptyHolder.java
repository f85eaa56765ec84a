package welsara;

final class EmptyHolder {

	public EmptyHolder(ConstructorMarker marker) {
		this();
	}

	private EmptyHolder() {}

	protected static String emptyValue = "";

}
