/*
 * Each setter stores its value and calls invalidate, so the next onDraw repaints with it. Range,
 * stops and text can each be left null, and that layer is then skipped. All positions are 0..1
 * shares turned into pixels by xOf.
 */
package com.dorratec.remote.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Range;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 变焦进度条
 * A seek bar divided at the zoom stops: a dot marks each stop (its 0..1 share of the bar), the
 * usable part of the bar is drawn over the track, and in normal mode the progress text (e.g.
 * "2.0X") is drawn above the thumb.
 */
public class PartitionSeekBar extends AppCompatSeekBar {
    /**
     * One shared Paint for all three layers. Each layer sets its own color before drawing, so
     * changing the draw order needs no reset.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean normalMode;
    public Range<Float> percentProgressRange;
    public float[] pointPercentProgress;
    public String progressText;

    public PartitionSeekBar(Context context) {
        super(context);
    }

    public PartitionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalMode(boolean normalMode) {
        this.normalMode = normalMode;
        invalidate();
    }

    public void setPercentProgressRange(Range<Float> percentProgressRange) {
        this.percentProgressRange = percentProgressRange;
        invalidate();
    }

    public void setPointPercentProgress(float[] pointPercentProgress) {
        this.pointPercentProgress = pointPercentProgress;
        invalidate();
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

    /**
     * x of a 0..1 share of the bar, between the paddings.
     */
    public final float xOf(float percent) {
        // For example, width 300 with 20 px padding on each side gives 260 usable px. A share of
        // 0.5 lands at 20 + 130 = 150.
        return getPaddingLeft() + percent * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The base seek bar draws first, so the range line, the dots and the text all appear over
        // its track and thumb.
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        if (percentProgressRange != null) {
            paint.setColor(Color.WHITE);
            // Stroke width is set only here. The stop dots are drawn as filled circles, so the
            // width set here does not change their size.
            paint.setStrokeWidth(2 * density);
            canvas.drawLine(xOf(percentProgressRange.getLower()), y, xOf(percentProgressRange.getUpper()), y, paint);
        }
        if (pointPercentProgress != null) {
            paint.setColor(Color.YELLOW);
            for (float percent : pointPercentProgress) {
                // Drawn after the range line, so stops stay visible on top of it.
                canvas.drawCircle(xOf(percent), y, 3 * density, paint);
            }
        }
        if (normalMode && progressText != null) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text sits 8 dp above the middle, at the thumb's share of max. For example,
            // progress 30 of 100 gives xOf(0.3). A max of 0 puts the text at the left padding
            // instead of dividing by zero.
            canvas.drawText(progressText, xOf(getMax() == 0 ? 0 : getProgress() * 1f / getMax()), y - 8 * density, paint);
        }
    }
}
