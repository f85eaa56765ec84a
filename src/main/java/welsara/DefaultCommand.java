/*
 * Declares a package-private subclass that adds nothing to LegacyAdapter.
 */
package welsara;

class DefaultCommand extends LegacyAdapter {
}
