package welsara;

import java.util.Arrays;
import java.util.zip.ZipEntry;

abstract class ZipEntryValidator {

	private static final byte[] table = FourByteLong.toBytes(8448L);

	static final void checkEntry(ZipFileEntry entry) {
		try {
			if (!isEncryptionSupported(entry)) {
				throw new UnsupportedZipFeatureException(ZipFeature.ENCRYPTION, entry);
			}
			if (!isSupportedMethod(entry)) {
				CompressionMethod m = CompressionMethod.byCode(entry.getMethod());
				if (m == null) {
					throw new UnsupportedZipFeatureException(ZipFeature.METHOD, entry);
				} else {
					throw new UnsupportedZipFeatureException(m, entry);
				}
			}

		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final byte[] copyBytes(byte[] src) {
		return src != null ? Arrays.copyOf(src, src.length) : null;
	}

	/**
	 * Get the unsigned value of a byte.
	 * @param b the byte we want the unsigned value of
	 * @return the unsigned value of b
	 */
	public static final int toUnsigned(byte b) {
		return b >= 0 ? b : 256 + b;
	}

	private static final boolean isSupportedMethod(ZipFileEntry entry) {
		return entry.getMethod() == ZipEntry.STORED ||
				entry.getMethod() == CompressionMethod.UNSHRINKING.getCode() ||
				entry.getMethod() == CompressionMethod.IMPLODING.getCode() ||
				entry.getMethod() == ZipEntry.DEFLATED ||
				entry.getMethod() == CompressionMethod.ENHANCED_DEFLATED.getCode() ||
				entry.getMethod() == CompressionMethod.BZIP2.getCode();
	}

	private static final boolean isEncryptionSupported(ZipFileEntry entry) {
		return !entry.getGeneralPurposeBit().usesEncryption();
	}

	/**
	 * Reverse a byte array in place.
	 *
	 * @param b the byte array to reverse in place.
	 * @return the byte array
	 */
	public static final byte[] reverse(byte[] b) {
		int left = 0;
		int right = b.length - 1;

		for (int i = 0; i < b.length / 2; i++) {
			byte temp = b[left];
			b[left] = b[right];
			b[right] = temp;
			left++;
			right--;
		}
		return b;
	}

	/**
	 * Converts an integer between [0,255] to a signed byte.
	 *
	 * @param value integer value to convert
	 * @return a signed byte
	 * @throws IllegalArgumentException if the int value cannot be represented as 8 bits
	 *                                  without loss of precision
	 */
	public static final byte toByte(final int value) {
		if (value > 255 || value < 0) {
			throw new IllegalArgumentException(
					"Can only convert non-negative integers between [0,255]" + " to byte: [" + value + "]");
		}
		return value < 128 ? (byte)value : (byte) (value - 256);
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
