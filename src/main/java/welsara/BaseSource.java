/*
 * An empty marker interface: it declares no members.
 */
package welsara;

interface BaseSource {
}
