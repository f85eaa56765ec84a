/*
 * Final subclass of IterableAdapter that adds no members of its own.
 */
package welsara;

final class Marker3 extends IterableAdapter
{
}
