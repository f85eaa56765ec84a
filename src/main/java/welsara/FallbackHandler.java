/*
 * Adds nothing to MessageTable and acts only as a separate subtype.
 */
package welsara;

final class FallbackHandler extends MessageTable {
}
