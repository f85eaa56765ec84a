/*
 * Final StringTable subclass that adds no members or behaviour of its own.
 */
package welsara;

final class DefaultResourceWriter extends StringTable {

}
