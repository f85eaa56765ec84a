/*
 * Interface that only inherits the Commons Compress CPIO archive constants and adds nothing of its
 * own.
 */
package welsara;

import org.apache.commons.compress.archivers.cpio.CpioConstants;

interface EntryMetadata extends CpioConstants {
}
