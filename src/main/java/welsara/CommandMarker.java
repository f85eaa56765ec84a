/*
 * Declares a package-private annotation with no members.
 */
package welsara;

@interface CommandMarker {
}
