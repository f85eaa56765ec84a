/*
 * Represents an unsigned 64-bit little-endian integer, as used in eight-byte ZIP fields. It is
 * held as a BigInteger so that values from 2^63 up to 2^64 - 1 stay positive. toBytes and
 * bigIntegerFromBytes convert between the value and eight bytes, carrying bit 63 separately
 * through the top bit of the last byte. The instance methods wrap these and compare by the
 * BigInteger value.
 */
package welsara;

import java.io.Serializable;
import java.math.BigInteger;

public final class ZipEightByteInteger implements Serializable {
    private static final long ONE_LONG = 1L;
    private static final int ONE_INT = 1;
    private static final int MASK_BYTE_1 = 0xFF00;
    private static final int SHIFT_8 = 8;
    private static final int SHIFT_2 = 2;
    private static final int MASK_BYTE_2 = 0xFF0000;
    private static final int SHIFT_16 = 16;
    private static final int SHIFT_3 = 3;
    private static final long MASK_BYTE_3 = 0xFF000000L;
    private static final int SHIFT_24 = 24;
    private static final int SHIFT_4 = 4;
    private static final long MASK_BYTE_4 = 0xFF00000000L;
    private static final int SHIFT_32 = 32;
    private static final int SHIFT_5 = 5;
    private static final long MASK_BYTE_5 = 0xFF0000000000L;
    private static final int SHIFT_40 = 40;
    private static final int SHIFT_6 = 6;
    private static final long MASK_BYTE_6 = 0xFF000000000000L;
    private static final int SHIFT_48 = 48;
    private static final int SHIFT_7 = 7;
    private static final long MASK_BYTE_7 = 0x7F00000000000000L;
    private static final int SHIFT_56 = 56;
    private static final int SHIFT_63 = 63;
    private static final byte SIGN_BYTE_MASK = (byte) 0x80;
    private final BigInteger value;

    protected static final ZipEightByteInteger ZERO = new ZipEightByteInteger(0L);

    public ZipEightByteInteger(final BigInteger value) { this.value = value; }
    /**
     * A negative long stays a negative BigInteger, so new ZipEightByteInteger(-1L) writes eight
     * 0xFF bytes, yet it is not equal to the value read back from them, which is 2^64 - 1.
     */
    public ZipEightByteInteger(final long value) { this(BigInteger.valueOf(value)); }
    public ZipEightByteInteger(final byte[] bytes, final int offset) { this.value = bigIntegerFromBytes(bytes, offset); }
    public byte[] getBytes() { return toBytes(value); }
    public long getLongValue() { return value.longValue(); }
    public BigInteger getBigIntegerValue() { return value; }

    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof ZipEightByteInteger))
            return false;

        return value.equals(((ZipEightByteInteger) object).getBigIntegerValue());
    }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return "ZipEightByteInteger value: " + value; }

    // Little-endian; the sign bit of the value goes into the top bit of the last byte
    public static final byte[] toBytes(final BigInteger value) {
        final byte[] result = new byte[8];
        final long val = value.longValue();
        result[0] = (byte) (val & 0xFFL);
        result[ONE_INT] = (byte) ((val & MASK_BYTE_1) >> SHIFT_8);
        result[SHIFT_2] = (byte) ((val & MASK_BYTE_2) >> SHIFT_16);
        result[SHIFT_3] = (byte) ((val & MASK_BYTE_3) >> SHIFT_24);
        result[SHIFT_4] = (byte) ((val & MASK_BYTE_4) >> SHIFT_32);
        result[SHIFT_5] = (byte) ((val & MASK_BYTE_5) >> SHIFT_40);
        result[SHIFT_6] = (byte) ((val & MASK_BYTE_6) >> SHIFT_48);
        // MASK_BYTE_7 keeps only bits 56 to 62, so the last byte's top bit is set only by the
        // testBit check below. For 2^63 all eight bytes are zero until that check turns the last
        // one into 0x80.
        result[SHIFT_7] = (byte) ((val & MASK_BYTE_7) >> SHIFT_56);
        if (value.testBit(SHIFT_63))
            result[SHIFT_7] |= SIGN_BYTE_MASK;

        return result;
    }

    public static final long longFromBytes(final byte[] bytes) {
        return longFromBytesAt(bytes, 0);
    }

    public static final long longFromBytesAt(final byte[] bytes, final int offset) {
        // Values of 2^63 or more wrap to negative, so eight 0xFF bytes give -1.
        return bigIntegerFromBytes(bytes, offset).longValue();
    }

    public static final BigInteger bigIntegerFromBytes(final byte[] bytes, final int offset) {
        // Reads bytes offset through offset + 7, which must all exist. The top byte is masked to
        // seven bits so the long sum stays non-negative, at most 2^63 - 1.
        final BigInteger result = BigInteger.valueOf(
            ((long) (bytes[offset + 7] & 0xFF) << 56 & MASK_BYTE_7)
                + ((long) (bytes[offset + 6] & 0xFF) << 48 & MASK_BYTE_6)
                + ((long) (bytes[offset + 5] & 0xff) << 40 & MASK_BYTE_5)
                + ((long) (bytes[offset + 4] & 0xff) << 32 & MASK_BYTE_4)
                + ((long) (bytes[offset + 3] & 0xff) << 24 & MASK_BYTE_3)
                + ((long) (bytes[offset + 2] & 0xff) << 16 & MASK_BYTE_2)
                + ((long) (bytes[offset + 1] & 0xFF) << 8 & MASK_BYTE_1)
                + (bytes[offset] & 0xFF)
        );

        // Both sides widen to int with sign extension. A last byte with its high bit set gives
        // 0xFFFFFF80 on each side, and any other last byte gives 0 on the left.
        if ((bytes[offset + 7] & (byte) ~0x7F) == SIGN_BYTE_MASK) {
            return result.setBit(SHIFT_63);
        }

        return result;
    }
}
