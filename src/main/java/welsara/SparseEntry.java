/*
 * Read-only view of one Commons Compress tar sparse record, exposing its offset and byte count.
 */
package welsara;

import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;

final class SparseEntry {
   private final TarArchiveStructSparse sparse;

   SparseEntry(TarArchiveStructSparse sparse) {
      this.sparse = sparse;
   }

   long getOffset() {
      return this.sparse.getOffset();
   }

   long getNumbytes() {
      return this.sparse.getNumbytes();
   }
}
