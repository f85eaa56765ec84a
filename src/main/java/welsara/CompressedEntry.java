/*
 * Holds an entry's flags, block size, CRC, size and name; equality and hashing use the name alone,
 * and the CRC can be read only when either of the two low flag bits is set.
 */
package welsara;

final class CompressedEntry implements StoredItem, EntryMetadata {

	private short flags;

	private int blockSize;

	private long crc;

	private long size;

	private String name;

	/**
	 * Returns the bytes needed to pad size up to a multiple of blockSize: size 10 with blockSize 4
	 * gives mod 2, so padding is 2; a zero block size means no padding.
	 */
	public int paddingNeeded() {
		if (blockSize == 0) {
			return 0;
		} else {
			int mod = (int) (size % blockSize);
			if (mod > 0) {
				return blockSize - mod;
			} else {
				return 0;
			}
		}
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (name == null ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CompressedEntry other = (CompressedEntry) obj;
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		return true;
	}

	public long getCrc() {
		checkFlags();
		// Masks to the low 32 bits so the CRC reads as an unsigned 32-bit value.
		return crc & 0xFFFFFFFFL;
	}

	public short getFlags() {
		return flags;
	}

	private final void checkFlags() {
		if ((flags & 3) == 0) {
			throw new UnsupportedOperationException();
		}
	}
}
