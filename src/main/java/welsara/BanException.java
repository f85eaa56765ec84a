/*
 * Declares a final unchecked exception type that adds no fields, constructors or methods of its
 * own.
 */
package welsara;

public final class BanException extends RuntimeException {
}
