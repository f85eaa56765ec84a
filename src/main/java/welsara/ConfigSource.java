/*
 * Marker interface extending BaseSource, with no members of its own.
 */
package welsara;

interface ConfigSource extends BaseSource {

}
