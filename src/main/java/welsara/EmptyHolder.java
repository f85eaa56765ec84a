package welsara;

final class EmptyHolder {

	public EmptyHolder() {}

	protected static String emptyValue = "";

}
