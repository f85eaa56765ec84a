/*
 * Extends Feature without adding members, so it serves only as a type tag.
 */
package welsara;

interface Marker2 extends Feature {
}
