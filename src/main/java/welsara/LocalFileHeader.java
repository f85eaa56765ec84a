/*
 * Mutable data holder for the header of one stored file in an ARJ archive, as the arjFlags label
 * in toString shows; its fields are protected and have no setters or checks. Equality compares
 * every field while the hash uses only the name, so equal headers always hash alike but different
 * headers that share a name collide.
 */
package welsara;

import java.util.Arrays;
import java.util.Objects;

final class LocalFileHeader
{
    protected int archiverVersionNumber;
    protected int minVersionToExtract;
    protected int hostOS;
    protected int flags;
    protected int method;
    protected int fileType;
    protected int reserved;
    protected int modifiedTime;
    protected long compressedSize;
    protected long size;
    protected long checkSum;
    protected int fileSpecPosition;
    protected int fileAccessMode;
    protected int firstChapter;
    protected int lastChapter;
    protected int extendedFilePosition;
    protected int dateTimeAccessed;
    protected int dateTimeCreated;
    protected int originalSizeEvenForVolumes;
    protected String name;
    protected String comment;
    /**
     * Null unless assigned; equals and toString both accept null here.
     */
    protected byte[][] extendedHeaders;
    
    /**
     * Assigning null matches the default, so a new header has every number at zero and name,
     * comment and extended headers null.
     */
    public LocalFileHeader() {
        this.extendedHeaders = null;
    }
    
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("LocalFileHeader [archiverVersionNumber=");
        builder.append(this.archiverVersionNumber);
        builder.append(", minVersionToExtract=");
        builder.append(this.minVersionToExtract);
        builder.append(", hostOS=");
        builder.append(this.hostOS);
        builder.append(", arjFlags=");
        builder.append(this.flags);
        builder.append(", method=");
        builder.append(this.method);
        builder.append(", fileType=");
        builder.append(this.fileType);
        builder.append(", reserved=");
        builder.append(this.reserved);
        builder.append(", dateTimeModified=");
        builder.append(this.modifiedTime);
        builder.append(", compressedSize=");
        builder.append(this.compressedSize);
        builder.append(", originalSize=");
        builder.append(this.size);
        builder.append(", originalCrc32=");
        builder.append(this.checkSum);
        builder.append(", fileSpecPosition=");
        builder.append(this.fileSpecPosition);
        builder.append(", fileAccessMode=");
        builder.append(this.fileAccessMode);
        builder.append(", firstChapter=");
        builder.append(this.firstChapter);
        builder.append(", lastChapter=");
        builder.append(this.lastChapter);
        builder.append(", extendedFilePosition=");
        builder.append(this.extendedFilePosition);
        builder.append(", dateTimeAccessed=");
        builder.append(this.dateTimeAccessed);
        builder.append(", dateTimeCreated=");
        builder.append(this.dateTimeCreated);
        builder.append(", originalSizeEvenForVolumes=");
        builder.append(this.originalSizeEvenForVolumes);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", comment=");
        builder.append(this.comment);
        builder.append(", extendedHeaders=");
        // Arrays.toString prints each inner byte array with its default Object string, not its
        // bytes, and prints null when the field itself is null.
        builder.append(Arrays.toString(this.extendedHeaders));
        builder.append("]");
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Only the name feeds the hash, which keeps it consistent with equals since equal headers
        // have equal names; a null name hashes to 0.
        return (this.name == null) ? 0 : this.name.hashCode();
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Since the class is final, this comparison matches only other LocalFileHeader instances.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final LocalFileHeader other = (LocalFileHeader)obj;
        // Numbers compare with ==, name and comment with Objects.equals so two nulls match, and
        // extendedHeaders with Arrays.deepEquals so the byte contents of each inner array count,
        // not their identity.
        return this.archiverVersionNumber == other.archiverVersionNumber && this.minVersionToExtract == other.minVersionToExtract && this.hostOS == other.hostOS && this.flags == other.flags && this.method == other.method && this.fileType == other.fileType && this.reserved == other.reserved && this.modifiedTime == other.modifiedTime && this.compressedSize == other.compressedSize && this.size == other.size && this.checkSum == other.checkSum && this.fileSpecPosition == other.fileSpecPosition && this.fileAccessMode == other.fileAccessMode && this.firstChapter == other.firstChapter && this.lastChapter == other.lastChapter && this.extendedFilePosition == other.extendedFilePosition && this.dateTimeAccessed == other.dateTimeAccessed && this.dateTimeCreated == other.dateTimeCreated && this.originalSizeEvenForVolumes == other.originalSizeEvenForVolumes && Objects.equals(this.name, other.name) && Objects.equals(this.comment, other.comment) && Arrays.deepEquals(this.extendedHeaders, other.extendedHeaders);
    }
}
