/*
 * Holds a version number and five string segments, and derives keyLength from segmentA when it is
 * present.
 */
package app.config2;

public final class ReaderConfig {
    public final String segmentA;
    public int keyLength;
    public final String segmentB;
    public final String segmentC;
    public final String segmentD;
    public final String segmentE;
    public final int version;

    public ReaderConfig(int version, String segmentA, String segmentB, String segmentC, String segmentD, String segmentE) {
        this.keyLength = 0;
        this.segmentA = segmentA;
        this.segmentB = segmentB;
        this.segmentC = segmentC;
        this.segmentD = segmentD;
        this.segmentE = segmentE;
        this.version = version;
        if (segmentA != null) {
            // Integer division halves the length, so a 32-character segmentA gives 16 and a
            // 33-character one also gives 16. A null segmentA leaves keyLength at 0.
            this.keyLength = segmentA.length() / 2;
        }
    }
}
