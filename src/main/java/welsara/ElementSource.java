/*
 * Declares a source that hands out a raw, untyped Iterator over its elements.
 */
package welsara;

import java.util.Iterator;

interface ElementSource {

	Iterator iterator();

}
