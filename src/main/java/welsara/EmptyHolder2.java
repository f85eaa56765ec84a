/*
 * Declares a final class with no members, so it holds no state.
 */
package welsara;

final class EmptyHolder2 {
}
