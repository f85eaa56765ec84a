/*
 * Inherits Commons Compress's tar constants so implementers can use them unqualified.
 */
package welsara;

import org.apache.commons.compress.archivers.tar.TarConstants;

interface Block extends TarConstants {
}
