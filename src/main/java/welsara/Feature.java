/*
 * Empty marker interface that declares no methods or constants.
 */
package welsara;

interface Feature {
}
