/*
 * A marker type with no members, implemented by CharsetSpecImpl to carry a charset.
 */
package welsara;

interface CharsetSpec {
}
