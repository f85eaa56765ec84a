/*
 * Abstract Commons Compress archive input stream with no members of its own.
 */
package welsara;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;

abstract class LoadedResource extends ArchiveInputStream<ArchiveEntry> {
}
