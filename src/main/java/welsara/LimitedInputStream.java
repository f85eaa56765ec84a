/*
 * Caps how many bytes can be read or skipped from a wrapped stream. Every read and skip draws from
 * a remaining budget, and once the budget is zero the stream reports end of input even if the
 * delegate holds more.
 */
package welsara;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream} to limit the size of its contents.
 */
public final class LimitedInputStream extends InputStream
{
    private final InputStream delegate;
    private long              remaining;

    public LimitedInputStream(InputStream delegate, long maxBytes)
    {
        this.delegate = delegate;
        this.remaining = maxBytes;
    }

    @Override
    public int read() throws IOException
    {
        if (remaining > 0)
        {
            remaining--;
            return delegate.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException
    {
        if (len == 0) return 0;
        if (remaining == 0) return -1;
        // The request is clamped to the budget; e.g. with 10 bytes left, read(buf, 0, 64) asks the
        // delegate for at most 10. The cast cannot overflow because remaining is below len here.
        if (len > remaining) len = (int)remaining;

        int n = delegate.read(buf, off, len);
        if (n >= 0) remaining -= n;

        return n;
    }

    @Override
    public long skip(long n) throws IOException
    {
        n = Math.min(remaining, n);
        long skipped = delegate.skip(n);
        remaining -= skipped;
        return skipped;
    }

    /**
     * The delegate stays open, so whoever created it must close it.
     */
    @Override
    public void close()
    {
        // close does nothing
    }
}
