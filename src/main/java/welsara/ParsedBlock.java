package welsara;

import java.util.ArrayList;
import java.util.List;

final class ParsedBlock implements Block {
    private List<EntryData> entries;
    private final boolean enabled;
    
    public ParsedBlock(byte[] data) {
        super();
        this.entries = new ArrayList<>();
        
        int i;
        EntryData entry;
        for(i = 0; i < SPARSE_HEADERS_IN_EXTENSION_HEADER; ++i) {
            entry = ByteReader.readEntry(data, i * (SPARSE_OFFSET_LEN + SPARSE_NUMBYTES_LEN));
            if (entry.getStart() > 0L || entry.getEnd() > 0L) {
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
