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
        for(i = 0; i < 21; ++i) {
            entry = ByteReader.readEntry(data, i * 24);
            if (entry.getOffset() > 0L || entry.getNumbytes() > 0L) {
                this.entries.add(entry);
            }
        }
        
        i = 504;
        this.enabled = ByteReader.readBoolean(data, i);
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public List getEntries() {
        return this.entries;
    }
}
