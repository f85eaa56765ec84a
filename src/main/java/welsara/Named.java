/*
 * Adds a getName accessor to the Element contract for elements that carry a name.
 */
package welsara;

interface Named extends Element {
   String getName();
}
