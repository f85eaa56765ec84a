/*
 * Declares a block transform with factories for input, output and state objects, block writes and
 * reads over a byte range, and key and IV access.
 */
package welsara;

interface BlockTransform
{
	BlockState newInput();

	BlockState newOutput();

	BlockState newState();

	void writeBlock(byte[] block, int offset, int length);

	void readBlock(byte[] block, int offset, int length);

	byte[] getKey();

	byte[] getIv();

	int BLOCK_SIZE = computeBlockSize();

	static int computeBlockSize() {
		return 4;
	}
}
