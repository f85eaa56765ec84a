/*
 * Acts as an empty marker block with the fixed id 0xCAFE. newState gives that id, newInput and
 * newOutput report zero length, and getIv and getKey return one shared empty array. Any read or
 * write of a block that carries data fails with a ZipException.
 */
package welsara;

import java.util.zip.ZipException;

final class JarMarker implements BlockTransform {

    private static final ZipShort headerId = new ZipShort(0xCAFE);
    private static final ZipShort zero = new ZipShort(0);
    private static final byte[] emptyData = new byte[0];
    private static final JarMarker instance = new JarMarker();

    public JarMarker() {
    }

    @Override
    public ZipShort newState() {
        return headerId;
    }

    @Override
    public byte[] getIv() {
        return emptyData;
    }

    @Override
    public ZipShort newInput() {
        return zero;
    }

    @Override
    public void readBlock(byte[] bytes, int start, int length) {
        try {
            // Only a zero length is accepted, and the bytes and start arguments are never read.
            if (length != 0) {
                throw new ZipException("JarMarker doesn't expect any data");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ZipShort newOutput() {
        return zero;
    }

    @Override
    public byte[] getKey() {
        return emptyData;
    }

    @Override
    public void writeBlock(byte[] bytes, int start, int length) {
        // Writing goes through the same check, so both directions reject data.
        readBlock(bytes, start, length);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
