/*
 * An empty marker interface that declares no members.
 */
package welsara;

interface BlockState {
}
