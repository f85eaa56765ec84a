package welsara;

final class RunnableTask implements Runnable {

	private final Supplier2 target;

	static private String[] names;

	RunnableTask(Supplier2 target) {
		this.target = target;
	}

	public final void run() {
		Checks.checkNotNull(this.target.invoke(), names[0]);
	}

	private static final void initNames() {
		names = new String[]{StringDecoder.decode("", -1083413749)};
	}

	static {
		initNames();
	}
}
