/*
 * Chooses a TimeProvider implementation by comparing the os.name system property.
 */
package welsara;

final class PlatformFactory {

	static final TimeProvider create() {
		return "".equals(System.getProperty("os.name")) ? new TimeSource() : new SystemTimeSource();
	}
}
