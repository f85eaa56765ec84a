/*
 * A Commons Compress ZipArchiveEntry made from its name alone, adding no behaviour.
 */
package welsara;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

class ZipFileEntry extends ZipArchiveEntry {
   ZipFileEntry(String name) {
      super(name);
   }
}
