/*
 * Reads SPARSE_HEADERS_IN_EXTENSION_HEADER offset and length entries from back-to-back fixed-width
 * slots of the byte array, keeps only the non-empty ones, and reads one boolean flag at offset
 * SPARSELEN_GNU_SPARSE.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

final class ParsedBlock implements Block {
    private List<SparseEntry> entries;
    private final boolean enabled;
    
    public ParsedBlock(byte[] data) {
        super();
        this.entries = new ArrayList<>();
        
        int i;
        SparseEntry entry;
        for(i = 0; i < SPARSE_HEADERS_IN_EXTENSION_HEADER; ++i) {
            entry = ByteReader.readEntry(data, i * (SPARSE_OFFSET_LEN + SPARSE_NUMBYTES_LEN));
            // A slot whose offset and numbytes are both zero is skipped, so getEntries can hold
            // fewer entries than there are slots.
            if (entry.getOffset() > 0L || entry.getNumbytes() > 0L) {
                this.entries.add(entry);
            }
        }
        
        this.enabled = ByteReader.readBoolean(data, SPARSELEN_GNU_SPARSE);
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public List getEntries() {
        return this.entries;
    }
}
