/*
 * Holds a single constant, DEFAULT, the only mode offered.
 */
package welsara;

enum LazyMode {
   DEFAULT
}
