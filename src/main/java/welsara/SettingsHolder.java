/*
 * Holds a static default key string that any class in the package can read or replace.
 */
package welsara;

final class SettingsHolder {

	public SettingsHolder() {}

	protected static String defaultKey = "24680";

}
