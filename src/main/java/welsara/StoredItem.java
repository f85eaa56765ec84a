/*
 * Anything that reports a size as a long through getSize.
 */
package welsara;

interface StoredItem {
   long getSize();
}
