/*
 * Declares one method that decodes a buffer slice, given by offset and length, into bytes.
 */
package welsara;

interface ChunkDecoder {
    
    byte[] decodeChunk(byte[] buffer, int offset, int length, boolean finalChunk, int flags);
    
}
