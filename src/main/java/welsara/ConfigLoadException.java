/*
 * Checked exception that only wraps a cause, passed unchanged to Exception.
 */
package welsara;

final class ConfigLoadException extends Exception
{
    private static final long serialVersionUID = 929872118275916521L;

    ConfigLoadException(final Throwable root) {
        super(root);
    }
}
