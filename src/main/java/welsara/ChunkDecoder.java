package welsara;

interface ChunkDecoder {
    
    QueryResult decodeChunk(byte[] buffer, int offset, int length, boolean finalChunk, int flags);
    
}
