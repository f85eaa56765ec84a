/*
 * Provides one shared serializable instance, created at class load and returned by getInstance;
 * the private constructor blocks other instances.
 */
package welsara;

import java.io.Serializable;

final class EmptySingleton implements Serializable {

	private static final EmptySingleton INSTANCE = new EmptySingleton();

	private final Object  resolveInstance() {
		return INSTANCE;
	}

	static final EmptySingleton getInstance() {
		return INSTANCE;
	}

	private EmptySingleton() {}
}
