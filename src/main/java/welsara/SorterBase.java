package welsara;

/**
 * Common parent of the list helper classes (ListSorter, ListReverser).
 */
class SorterBase {
}
