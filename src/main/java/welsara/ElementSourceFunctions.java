package welsara;

/**
 * Parent of the element source helpers (ContentWrapper).
 */
class ElementSourceFunctions {
}
