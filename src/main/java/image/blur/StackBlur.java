/*
 * Blurs a bitmap in two passes. A horizontal pass unpacks pixels into separate r, g and b arrays,
 * then a vertical pass over those arrays writes results back into the pixel buffer, which is
 * finally copied into the bitmap. Each pass slides a ring buffer of div entries with running sums,
 * so each output costs constant work whatever the radius. Pixels past an edge repeat the edge
 * pixel. vmin caches clamped neighbour offsets, filled on the first row or column and reused after
 * that.
 */
package image.blur;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

// Stack blur over the RGB channels; each pixel keeps its alpha.
public class StackBlur {
    public static Bitmap blur(Bitmap original, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // Without reuse, a mutable copy is blurred and the original stays untouched.
        if (!canReuseInBitmap) {
            bitmap = original.copy(original.getConfig(), true);
        } else {
            bitmap = original;
        }
        // This check comes after the copy, so a copy may already have been made when null is
        // returned.
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        // Window size: radius 25 gives 51 samples.
        int div = (radius * 2) + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        // Sized for the longer side because the vertical pass reuses the same array for rows.
        int[] vmin = new int[Math.max(w, h)];
        // divsum equals radius + 1, and divsum2 is the total of the tent weights radius + 1 - |i|:
        // radius 1 gives weights 1, 2, 1, summing to 4.
        int divsum = (div + 1) >> 1;
        int divsum2 = divsum * divsum;
        // A weighted channel sum never exceeds 255 * divsum2, so this table turns any sum into the
        // average by lookup. For radius 1 it holds 1024 entries with dv[i] = i / 4.
        int dvLength = divsum2 * 256;
        int[] dv = new int[dvLength];
        for (int i = 0; i < dvLength; i++) {
            dv[i] = i / divsum2;
        }
        int stackpointer;
        // One r, g, b triple per window slot, used as a ring indexed by the stack pointer.
        int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        int y = 0;
        // Horizontal pass into the r, g and b channel arrays
        while (y < h) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            // Builds the first window for the row. The out sums take the centre and the left half,
            // and the in sums take the right half.
            for (int i = -radius; i <= radius; i++) {
                // Clamping to 0 and wm repeats the row's first pixel for positions left of the
                // image.
                int p = pix[Math.min(wm, Math.max(i, 0)) + yw];
                int[] sir = stack[i + radius];
                sir[0] = (p & 16711680) >> 16;
                sir[1] = (p & 65280) >> 8;
                sir[2] = p & 255;
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int rowPointer = radius;
            int x = 0;
            while (x < w) {
                // Emit the current weighted average before sliding the window one pixel right.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // Sliding right lowers every left-half weight by one, which removes the out sum
                // once.
                int rDiff = rsum - routsum;
                int gDiff = gsum - goutsum;
                int bDiff = bsum - boutsum;
                // This slot holds the pixel leaving on the left. It is removed from the out sums
                // and then overwritten with the pixel entering on the right.
                int[] sirOld = stack[((rowPointer - radius) + div) % div];
                int routsumRest = routsum - sirOld[0];
                int goutsumRest = goutsum - sirOld[1];
                int boutsumRest = boutsum - sirOld[2];
                int column;
                // The clamped right neighbour depends only on x, so it is computed on row 0 and
                // reused for every later row.
                if (y == 0) {
                    column = x;
                    int ahead = x + radius + 1;
                    vmin[column] = Math.min(ahead, wm);
                } else {
                    column = x;
                }
                int p = pix[yw + vmin[column]];
                sirOld[0] = (p & 16711680) >> 16;
                sirOld[1] = (p & 65280) >> 8;
                sirOld[2] = p & 255;
                // Adding the incoming pixel to the in sum raises each right-half weight by one.
                int rinsumNext = rinsum + sirOld[0];
                int ginsumNext = ginsum + sirOld[1];
                int binsumNext = binsum + sirOld[2];
                rsum = rDiff + rinsumNext;
                gsum = gDiff + ginsumNext;
                bsum = bDiff + binsumNext;
                // The entry now at the centre moves from the in sums to the out sums.
                stackpointer = ((rowPointer + 1) % div) % div;
                int[] sirNext = stack[stackpointer];
                routsum = routsumRest + sirNext[0];
                int goutsumNext = goutsumRest + sirNext[1];
                int boutsumNext = boutsumRest + sirNext[2];
                rinsum = rinsumNext - sirNext[0];
                ginsum = ginsumNext - sirNext[1];
                binsum = binsumNext - sirNext[2];
                yi++;
                x = column + 1;
                goutsum = goutsumNext;
                boutsum = boutsumNext;
                rowPointer = stackpointer;
            }
            yw += w;
            y++;
        }
        // Vertical pass back into pix
        int x = 0;
        while (x < w) {
            // Starts radius rows above the top. Negative offsets are clamped to row 0 below.
            int yp = -radius * w;
            int gsum = 0;
            int bsum = 0;
            int rsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            for (int i = -radius; i <= radius; i++) {
                int index = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r[index];
                sir[1] = g[index];
                sir[2] = b[index];
                int rbs = r1 - Math.abs(i);
                rsum += r[index] * rbs;
                gsum += g[index] * rbs;
                bsum += b[index] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                // Stops advancing at the last row. With h = 3 and radius 5, the offset moves seven
                // times, from -5w to 2w, then stays there.
                if (i < hm) {
                    yp += w;
                }
            }
            stackpointer = radius;
            int pixIndex = x;
            int row = 0;
            while (row < h) {
                // The horizontal pass never wrote pix, so the top byte still holds the original
                // alpha while the blurred RGB replaces the rest.
                pix[pixIndex] = (pix[pixIndex] & (-16777216)) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                int rDiff = rsum - routsum;
                int gDiff = gsum - goutsum;
                int bDiff = bsum - boutsum;
                int[] sirOld = stack[((stackpointer - radius) + div) % div];
                int routsumRest = routsum - sirOld[0];
                int goutsumRest = goutsum - sirOld[1];
                int boutsumRest = boutsum - sirOld[2];
                // Stores whole-row offsets for the incoming row, computed for column 0 and reused
                // for every other column.
                if (x == 0) {
                    vmin[row] = Math.min(row + r1, hm) * w;
                }
                int p = x + vmin[row];
                sirOld[0] = r[p];
                sirOld[1] = g[p];
                sirOld[2] = b[p];
                int rinsumNext = rinsum + sirOld[0];
                int ginsumNext = ginsum + sirOld[1];
                int binsumNext = binsum + sirOld[2];
                rsum = rDiff + rinsumNext;
                gsum = gDiff + ginsumNext;
                bsum = bDiff + binsumNext;
                stackpointer = ((stackpointer + 1) % div) % div;
                int[] sirNext = stack[stackpointer];
                routsum = routsumRest + sirNext[0];
                goutsum = goutsumRest + sirNext[1];
                boutsum = boutsumRest + sirNext[2];
                rinsum = rinsumNext - sirNext[0];
                ginsum = ginsumNext - sirNext[1];
                binsum = binsumNext - sirNext[2];
                pixIndex += w;
                row++;
            }
            x++;
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
