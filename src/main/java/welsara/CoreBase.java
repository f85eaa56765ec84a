/*
 * Declares a package-private final subclass of AbstractCore that adds no members.
 */
package welsara;

final class CoreBase extends AbstractCore {
}
