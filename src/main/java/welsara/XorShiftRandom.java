/*
 * Pseudo-random generator holding two longs of state that nextLong advances; nextInt and
 * nextBoolean are built on nextLong.
 */
package welsara;

class XorShiftRandom
{
    private final long[] state;
    private static String[] strings;
    
    static {
        initStrings();
    }
    
    private static void initStrings() {
        XorShiftRandom.strings = new String[] { StringDecoder.decode("", 522167269) };
    }
    
    public XorShiftRandom(final long seed, final int mask, final AuxiliaryKey marker) {
        // Bit 0 of mask picks System.nanoTime over the seed, so mask 1 ignores seed and mask 2
        // uses it.
        this(((mask & 0x1) != 0x0) ? System.nanoTime() : seed);
    }
    
    public XorShiftRandom() {
        this(0L, 1, null);
    }
    
    public int nextInt(int n) {
        if (!(n > 0)) {
            throw new IllegalArgumentException(String.valueOf(n));
        }
        // The cast applies before %, so only the low 32 bits are used and the remainder lies in
        // -(n-1)..n-1; with low bits -7 and n 5 it is -2, which abs turns into 2.
        n = (int)this.nextLong() % n;
        final int abs = Math.abs(n);
        if (!(abs >= 0)) {
            throw new IllegalArgumentException(XorShiftRandom.strings[0]);
        }
        return abs;
    }
    
    // One xorshift step over the two-word state.
    public final long nextLong() {
        final long x = this.state[0];
        final long y = this.state[1];
        this.state[0] = y;
        final long t = x ^ x << 23;
        this.state[1] = t ^ y ^ (t >> 17 ^ y >> 26);
        return this.state[1] + y;
    }
    
    public final void setSeed(final long value) {
        this.state[0] = value;
        this.state[1] = value;
    }
    
    public XorShiftRandom(final long seed) {
        this.state = new long[] { seed, seed };
    }
    
    public final boolean nextBoolean() {
        return this.nextInt(2) == 0;
    }
    
    /**
     * Returns the live array, so writing into it changes the generator's next values.
     */
    public final long[] getState() {
        return this.state;
    }
}
