/*
 * Scales a value by i2/i3 in integer math, then adds an offset.
 */
package androidx.media3.extractor;

public final class ScaleMath {
    public static int scaleWithOffset(int i, int i2, int i3, int i4) {
        // Multiplying first keeps precision: (10, 3, 4, 1) gives 30/4 = 7, plus 1 is 8.
        return (i * i2) / i3 + i4;
    }
}
