package welsara;

import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;

final class EntryData {
   private final TarArchiveStructSparse sparse;

   EntryData(TarArchiveStructSparse sparse) {
      this.sparse = sparse;
   }

   long getStart() {
      return this.sparse.getOffset();
   }

   long getEnd() {
      return this.sparse.getNumbytes();
   }
}
