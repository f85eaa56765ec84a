/*
 * Builds raw ArrayLists, either empty or filled from an iterator through AddAll.addAll.
 */
package welsara;

import java.util.ArrayList;
import java.util.Iterator;

final class ListFactory {

	public static final ArrayList listOf(Iterator elements) {
		ArrayList list = newList();
		AddAll.addAll(list, elements);
		return list;
	}

	public static final ArrayList newList() {
		return new ArrayList();
	}
}
