/*
 * Holds a 32-bit quantity in a long and converts it to and from four bytes at a given offset,
 * using the byte order that LittleEndianIO applies with a width of 4. Static helpers do all the
 * byte work; instances only keep the value and delegate to them. Named constant values are
 * provided for comparison. Equality and hashing use the stored long.
 */
package welsara;

import java.io.Serializable;

public final class FourByteLong implements Cloneable, Serializable {
  private static final long serialId = 1L;
  
  private final long value;
  
  protected static final FourByteLong CENTRAL_FILE_HEADER_SIGNATURE = new FourByteLong(33639248L);
  
  protected static final FourByteLong LOCAL_FILE_HEADER_SIGNATURE = new FourByteLong(67324752L);
  
  protected static final FourByteLong DATA_DESCRIPTOR_SIGNATURE = new FourByteLong(134695760L);
  
  /**
   * 4294967295 is the largest value that fits in four bytes, with all 32 bits set.
   */
  protected static final FourByteLong ZIP64_MAGIC = new FourByteLong(4294967295L);
  
  protected static final FourByteLong SPANNING_MARKER_SIGNATURE = new FourByteLong(808471376L);
  
  protected static final FourByteLong ARCHIVE_EXTRA_DATA_SIGNATURE = new FourByteLong(134630224L);
  
  /**
   * Allocates exactly four bytes, and writeToArray fills them from index 0.
   */
  public static final byte[] toBytes(long value) {
    byte[] result = new byte[4];
    writeToArray(value, result, 0);
    return result;
  }
  
  /**
   * Writes the four bytes into buf[offset] through buf[offset + 3], so buf needs at least offset +
   * 4 slots.
   */
  public static final void writeToArray(long value, byte[] buf, int offset) {
    LittleEndianIO.writeLong(buf, value, offset, 4);
  }
  
  public static final long fromBytesAt(byte[] buf, int offset) {
    return LittleEndianIO.readLong(buf, offset, 4);
  }
  
  public static final long fromBytes(byte[] buf) {
    return fromBytesAt(buf, 0);
  }
  
  public long getValue() {
    return this.value;
  }
  
  public byte[] getBytes() {
    return toBytes(this.value);
  }
  
  /**
   * Narrows by keeping only the low 32 bits, so values above Integer.MAX_VALUE come back negative:
   * 4294967295 gives -1.
   */
  public int getIntValue() {
    return (int)this.value;
  }
  
  public FourByteLong(long value) {
    this.value = value;
  }
  
  public FourByteLong(byte[] bytes) {
    this(bytes, 0);
  }
  
  public FourByteLong(byte[] bytes, int offset) {
    this.value = fromBytesAt(bytes, offset);
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof FourByteLong))
      return false; 
    return (this.value == ((FourByteLong)o).getValue());
  }
  
  @Override
  public int hashCode() {
    // Uses the same low-32-bit narrowing as getIntValue, so equal values always hash alike.
    return (int)this.value;
  }
  
  @Override
  public String toString() {
    return "ZipLong value: " + this.value;
  }
  
  @Override
  public Object clone() {
    // The class implements Cloneable, so super.clone returns a shallow copy; the only field is a
    // final primitive, so the copy cannot share state with the original.
    try {
      return super.clone();
    } catch (CloneNotSupportedException cnfe) {
      throw new RuntimeException(cnfe);
    } 
  }
}
