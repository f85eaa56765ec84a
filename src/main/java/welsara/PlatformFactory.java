package welsara;

final class PlatformFactory {

	static final TimeProvider create() {
		return "".equals(System.getProperty("os.name")) ? (TimeProvider)(new TimeSource()) : (TimeProvider)(new SystemTimeSource());
	}
}
