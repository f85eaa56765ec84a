/*
 * Adapts a Kotlin Function0 to Runnable: run invokes it and passes the result to
 * Checks.checkNotNull, with a message taken from names[0].
 */
package welsara;

import kotlin.jvm.functions.Function0;

final class RunnableTask implements Runnable {

	private final Function0 target;

	static private String[] names;

	RunnableTask(Function0 target) {
		this.target = target;
	}

	public final void run() {
		Checks.checkNotNull(this.target.invoke(), names[0]);
	}

	private static final void initNames() {
		names = new String[]{StringDecoder.decode("", -1083413749)};
	}

	static {
		// Fills names when the class loads, before run can read names[0].
		initNames();
	}
}
