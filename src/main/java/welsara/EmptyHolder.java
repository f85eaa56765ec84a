/*
 * Holds a static string that starts empty; the public constructor ignores its marker argument.
 */
package welsara;

final class EmptyHolder {

	public EmptyHolder(AuxiliaryKey marker) {
		this();
	}

	private EmptyHolder() {}

	protected static String emptyValue = "";

}
