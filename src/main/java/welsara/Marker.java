/*
 * Declares an annotation type with no elements and default class retention.
 */
package welsara;

@interface Marker {
}
