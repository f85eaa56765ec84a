/*
 * An enum with a single constant, DEFAULT.
 */
package welsara;

enum SqlResult {
   DEFAULT
}
