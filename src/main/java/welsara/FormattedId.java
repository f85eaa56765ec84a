/*
 * Stores three ints and a label; toString passes only number and label to String.format, so second
 * and third never appear.
 */
package welsara;

final class FormattedId {
	private final int number;
	private final int second;
	private final String label;
	private final int third;

	FormattedId(int number, int second, int third, String label) {
		this.number = number;
		this.second = second;
		this.third = third;
		this.label = label;
	}

	@Override
	public String toString() {
		return String.format("", number, label);
	}


}
