/*
 * Contract for types that can produce a text description of themselves.
 */
package welsara;

interface Describable {

	String describe();

}
