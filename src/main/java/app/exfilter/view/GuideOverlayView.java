/*
 * Paints a composition overlay on top of whatever the base view draws. Each draw first fits the
 * largest centred rectangle of the chosen guide ratio into the measured size and stores its edges
 * and size in the public frame fields. The mask, safety-rectangle and line helpers all read those
 * fields, so they give meaningful results only when called after that step in the same draw. Three
 * update methods swap the chosen modes and request a redraw, and the constructor installs the
 * do-nothing defaults before building three paints from styled attributes.
 */
package app.exfilter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.exfilter.R;
import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.SafetyBox;

/**
 * Draws composition aids over the measured area: a mask outside a centred aspect-ratio frame, a
 * safety rectangle, and grid, spiral or centre-point lines.
 */
public class GuideOverlayView extends View {

    /**
     * Stroke paint for the safety rectangle, fill paint for the mask outside the guide frame, and
     * stroke paint for grid, diagonal, spiral and centre lines; all three are built in initPaints.
     */
    public Paint safetyBoxPaint;
    public Paint guideFramePaint;
    public Paint auxiliaryLinePaint;

    /**
     * Edges of the centred guide frame in view pixels, rewritten on every draw that is not
     * skipped; frameWidth and frameHeight hold its size.
     */
    public int frameLeft;
    public int frameTop;
    public int frameRight;
    public int frameBottom;

    public int frameWidth;
    public int frameHeight;

    /**
     * Shared scratch rectangle that the spiral overwrites before every clip and oval; each use
     * sets all four edges first.
     */
    public final RectF tempRect = new RectF();

    /**
     * Current overlay choices; resetDefaults sets them before any draw, so draw's switch
     * statements start with non-null values.
     */
    public AuxiliaryLineMode auxiliaryLineMode;
    public SafetyBox safetyBox;
    public GuideFrame guideFrame;

    public GuideOverlayView(Context context) {
        this(context, null, 0);
    }

    public GuideOverlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Falls back to the customAuxiliaryLineStyle style resource when neither the attributes
        // nor the theme attribute supply values.
        this(context, attrs, defStyleAttr, R.style.customAuxiliaryLineStyle);
    }

    public GuideOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Defaults are set before the paints, so a draw that comes before any update returns at
        // once.
        resetDefaults();
        initPaints(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Like the two methods below, this skips the redraw when the same value is passed again; a new
     * value is stored and invalidate schedules draw to repaint with it.
     */
    public void updateAuxiliaryLineMode(AuxiliaryLineMode mode) {
        if(mode == auxiliaryLineMode) return;
        setAuxiliaryLineMode(mode);
        invalidate();
    }

    public void updateGuideFrame(GuideFrame frame) {
        if(frame == guideFrame) return;
        setGuideFrame(frame);
        invalidate();
    }

    public void updateSafetyBox(SafetyBox safetyBox) {
        if(safetyBox == this.safetyBox) return;
        setSafetyBox(safetyBox);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Returns before touching the frame fields when no frame, a full-size safety box and no
        // lines are chosen, so nothing beyond the base view is painted.
        if(auxiliaryLineMode == AuxiliaryLineMode.GRID_NONE && safetyBox == SafetyBox.PERCENT_100 && guideFrame == GuideFrame.GUIDE_NONE) return;
        frameWidth = getMeasuredWidth();
        frameHeight = getMeasuredHeight();
        // Shrinks one side so the frame keeps the chosen ratio while touching both opposite edges:
        // for a 1920x1080 view and GUIDE_4_3, 1920 > 1080*4/3 = 1440, so the width becomes 1440
        // and the height stays 1080. Other values keep the whole measured area.
        switch (guideFrame) {
            case GUIDE_1_82:
                if(frameWidth > frameHeight * 1.82f) {
                    frameWidth = (int) (frameHeight * 1.82f);
                } else {
                    frameHeight = (int) (frameWidth / 1.82f);
                }
                break;
            case GUIDE_16_9:
                // Integer arithmetic multiplies before dividing so the result truncates once; a
                // 1080x1920 view gives 1080 > 3413 false, so the height becomes 1080*9/16 = 607.
                if(frameWidth > frameHeight * 16 / 9) {
                    frameWidth = frameHeight * 16 / 9;
                } else {
                    frameHeight = frameWidth * 9 / 16;
                }
                break;
            case GUIDE_4_3:
                if(frameWidth > frameHeight * 4 / 3) {
                    frameWidth = frameHeight * 4 / 3;
                } else {
                    frameHeight = frameWidth * 3 / 4;
                }
                break;
            case GUIDE_9_16:
                if(frameWidth > frameHeight * 9 / 16) {
                    frameWidth = frameHeight * 9 / 16;
                } else {
                    frameHeight = frameWidth * 16 / 9;
                }
                break;
            default:
                break;
        }
        // Centres the frame with halving shifts; continuing the 4:3 example, left = (1920-1440)/2
        // = 240 and right = 1680, while top and bottom stay 0 and 1080.
        frameLeft = (getMeasuredWidth() - frameWidth) >> 1;
        frameRight = (getMeasuredWidth() + frameWidth) >> 1;
        frameTop = (getMeasuredHeight() - frameHeight) >> 1;
        frameBottom = (getMeasuredHeight() + frameHeight) >> 1;
        // The mask is painted first so the safety rectangle and lines stay visible above it.
        drawGuideMask(canvas);
        drawSafetyBorder(canvas);
        drawAuxiliaryLines(canvas);
    }

    private void setAuxiliaryLineMode(AuxiliaryLineMode auxiliaryLineMode) {
        this.auxiliaryLineMode = auxiliaryLineMode;
    }

    private void setGuideFrame(GuideFrame guideFrame) {
        this.guideFrame = guideFrame;
    }

    private void setSafetyBox(SafetyBox safetyBox) {
        this.safetyBox = safetyBox;
    }



    public final void drawAuxiliaryLines(Canvas canvas) {
        if(auxiliaryLineMode == AuxiliaryLineMode.GRID_NONE) return;
        // GRID_GRID_AND_DIAGONAL layers the 3x3 grid and both diagonals; any value without a case
        // draws nothing.
        switch (auxiliaryLineMode) {
            case GRID_DIAGONAL:
                drawDiagonals(canvas);
                break;
            case GRID_GRID_3x3:
                drawGrid(canvas, 3, 3);
                break;
            case GRID_GRID_6x4:
                drawGrid(canvas, 6, 4);
                break;
            case GRID_GRID_AND_DIAGONAL:
                drawGrid(canvas, 3, 3);
                drawDiagonals(canvas);
                break;
            case GRID_FIBONACCI:
                drawFibonacciSpiral(canvas, auxiliaryLinePaint);
                break;
            case GRID_CENTER_POINT:
                drawCenterPoint(canvas);
                break;
            default:
                break;
        }
    }

    public final void drawCenterPoint(Canvas canvas) {
        // A short cross on the frame centre, each arm a twentieth of the frame's shorter side.
        float centerX = (frameLeft + frameRight) / 2f;
        float centerY = (frameTop + frameBottom) / 2f;
        float arm = Math.min(frameWidth, frameHeight) / 20f;
        canvas.drawLine(centerX - arm, centerY, centerX + arm, centerY, auxiliaryLinePaint);
        canvas.drawLine(centerX, centerY - arm, centerX, centerY + arm, auxiliaryLinePaint);
    }

    public final void drawDiagonals(Canvas canvas) {
        // Corner-to-corner lines of the guide frame, not of the whole view.
        canvas.drawLine(frameLeft, frameTop, frameRight, frameBottom, auxiliaryLinePaint);
        canvas.drawLine(frameRight, frameTop, frameLeft, frameBottom, auxiliaryLinePaint);
    }

    /**
     * 黄金分割线
     */
    public final void drawFibonacciSpiral(Canvas canvas, Paint paint) {
        // The outer save and restore bracket the whole spiral, and each cell below has its own
        // save and restore so its clip never limits the next cell.
        canvas.save();
        int frameLeft = this.frameLeft;
        int frameTop = this.frameTop;
        int frameWidth = this.frameWidth;
        int frameHeight = this.frameHeight;
        double heightD = frameHeight;
        double ratioLong = 34;
        double ratioShort = 21;
        // width a 34:21 rectangle of the frame's height would need
        double goldenWidth = heightD * ratioLong / ratioShort;
        float scaleY;
        float scaleX;
        // Fits a 34:21 rectangle inside the frame and centres it: for a 1440x1080 frame
        // goldenWidth is about 1748.6, so the width stays 1440 and scaleY = 1440*21/34/1080 is
        // about 0.824, giving a 1440x889 spiral area that starts about 95 pixels below the frame
        // top.
        if (frameWidth < (int) goldenWidth) {
            scaleY = (float) (frameWidth * ratioShort / ratioLong / heightD);
            scaleX = 1.0f;
        } else {
            scaleX = (float) (goldenWidth / frameWidth);
            scaleY = 1.0f;
        }
        float frameWidthF = frameWidth;
        int spiralLeft = (int) ((1.0f - scaleX) * frameWidthF / 2.0 + frameLeft);
        float frameHeightF = frameHeight;
        int spiralTop = (int) ((1.0f - scaleY) * frameHeightF / 2.0 + frameTop);
        int spiralWidth = (int) (frameWidthF * scaleX);
        int spiralHeight = (int) (frameHeightF * scaleY);
        // Side of the first square: 1440*21/34 = 889, matching the area height, so the first cell
        // is a square on the left.
        int squareSize = (int) (spiralWidth * ratioShort / ratioLong);
        int termLarge = 34;
        int termSmall = 21;
        // each turn draws four quarter arcs, each clipped to its square
        for (int turn = 0; turn < 2; turn++) {
            canvas.save();
            // First cell: the oval is twice the square's size with its centre at the square's
            // bottom-right corner, so clipping to the square leaves its upper-left quarter; the
            // square's outline is stroked too.
            float left = spiralLeft;
            float top = spiralTop;
            int squareRight = spiralLeft + squareSize;
            float squareRightF = squareRight;
            tempRect.set(left, top, squareRightF, spiralTop + spiralHeight);
            canvas.clipRect(tempRect);
            canvas.drawRect(tempRect, paint);
            tempRect.set(left, top, squareSize * 2 + spiralLeft, spiralHeight * 2 + spiralTop);
            canvas.drawOval(tempRect, paint);
            canvas.restore();
            // Terms walk down the Fibonacci sequence 34, 21, 13, 8, 5, 3, 2, 1, 1, 0 over the two
            // turns; each new term is the difference of the previous two and sets how the leftover
            // space is split.
            int nextTerm = termLarge - termSmall;
            int restWidth = spiralWidth - squareSize;
            double nextTermD = nextTerm;
            // Second cell fills the strip right of the first square and takes 13/21 of the height,
            // 889*13/21 = 550 in the example; its oval is centred on the cell's bottom-left
            // corner, so the clip keeps the upper-right quarter.
            int secondHeight = (int) (spiralHeight * nextTermD / termSmall);
            canvas.save();
            float secondRight = squareRight + restWidth;
            int secondBottom = spiralTop + secondHeight;
            float secondBottomF = secondBottom;
            tempRect.set(squareRightF, top, secondRight, secondBottomF);
            canvas.clipRect(tempRect);
            canvas.drawRect(tempRect, paint);
            tempRect.set(squareRight - restWidth, top, secondRight, secondHeight * 2 + spiralTop);
            canvas.drawOval(tempRect, paint);
            canvas.restore();
            int thirdTerm = termSmall - nextTerm;
            int restHeight = spiralHeight - secondHeight;
            double thirdTermD = thirdTerm;
            // Third cell sits at the lower right of the strip with 8/13 of its width, 551*8/13 =
            // 339; its oval centre is the cell's top-left corner, leaving the lower-right quarter.
            int thirdWidth = (int) (restWidth * thirdTermD / nextTermD);
            // spiralWidth now holds the width left of the third cell, 551-339 = 212, which the
            // fourth cell and the next turn reuse.
            spiralWidth = restWidth - thirdWidth;
            int thirdLeft = squareRight + spiralWidth;
            canvas.save();
            float thirdRight = thirdLeft + thirdWidth;
            float thirdBottom = secondBottom + restHeight;
            tempRect.set(thirdLeft, secondBottomF, thirdRight, thirdBottom);
            canvas.clipRect(tempRect);
            canvas.drawRect(tempRect, paint);
            tempRect.set(thirdLeft - thirdWidth, secondBottom - restHeight, thirdRight, thirdBottom);
            canvas.drawOval(tempRect, paint);
            canvas.restore();
            termLarge = nextTerm - thirdTerm;
            spiralLeft = thirdLeft - spiralWidth;
            double fourthTermD = termLarge;
            // Fourth cell takes the lower 5/8 of the height below the second cell, 339*5/8 = 211,
            // and its oval is centred on its top-right corner so the lower-left quarter stays.
            int fourthHeight = (int) (restHeight * fourthTermD / thirdTermD);
            spiralHeight = restHeight - fourthHeight;
            int fourthTop = secondBottom + spiralHeight;
            canvas.save();
            float fourthLeft = spiralLeft;
            float fourthBottom = fourthTop + fourthHeight;
            tempRect.set(fourthLeft, fourthTop, spiralLeft + spiralWidth, fourthBottom);
            canvas.clipRect(tempRect);
            canvas.drawRect(tempRect, paint);
            tempRect.set(fourthLeft, fourthTop - fourthHeight, spiralWidth * 2 + spiralLeft, fourthBottom);
            canvas.drawOval(tempRect, paint);
            canvas.restore();
            // Leaves the spiral variables describing the 212x128 rectangle above the fourth cell,
            // with a first square of 212*3/5 = 127, where the second turn repeats the pattern at a
            // smaller scale.
            termSmall = thirdTerm - termLarge;
            spiralTop = fourthTop - spiralHeight;
            squareSize = (int) ((double) spiralWidth * termSmall / fourthTermD);
        }
        canvas.restore();
    }

    public final void drawGrid(Canvas canvas, int horizontal, int vertical) {
        // horizontal is the number of columns and vertical the number of rows, so 6x4 draws 5
        // vertical and 3 horizontal lines; the float division keeps the spacing from losing pixels
        // to truncation.
        for (int i = 1; i < horizontal; i++) {
            float x = frameLeft + (float) frameWidth / horizontal * i;
            canvas.drawLine(x, frameTop, x, frameBottom, auxiliaryLinePaint);
        }
        for (int i = 1; i < vertical; i++) {
            float y = frameTop + (float) frameHeight / vertical * i;
            canvas.drawLine(frameLeft, y, frameRight, y, auxiliaryLinePaint);
        }
    }

    /**
     * 遮罩以外的区域
     */
    public final void drawGuideMask(Canvas canvas) {
        if(guideFrame == GuideFrame.GUIDE_NONE) return;
        // A zero left edge means the frame spans the full width, so the mask goes above and below
        // it; otherwise the bands go left and right. A frame that fills the view both ways takes
        // the first branch and paints two empty bands.
        if (frameLeft == 0) {
            // 上下 遮罩
            canvas.drawRect(0, 0, getMeasuredWidth(), frameTop, guideFramePaint);
            canvas.drawRect(0, frameBottom, getMeasuredWidth(), getMeasuredHeight(), guideFramePaint);
        } else {
            // 左右 遮罩
            canvas.drawRect(0, 0, frameLeft, getMeasuredHeight(), guideFramePaint);
            canvas.drawRect(frameRight, 0, getMeasuredWidth(), getMeasuredHeight(), guideFramePaint);
        }
    }

    /**
     * 遮罩边框
     */
    public final void drawSafetyBorder(Canvas canvas) {
        if(safetyBox == SafetyBox.PERCENT_100) return;
        // The border fraction is taken from each side, so PERCENT_80 insets by 10% per edge and
        // keeps 80% of each dimension; a value without a case keeps 0 and outlines the frame
        // itself.
        float borderPercent = 0;
        switch (safetyBox) {
            case PERCENT_80:
                borderPercent = 0.1f;
                break;
            case PERCENT_85:
                borderPercent = 0.075f;
                break;
            case PERCENT_90:
                borderPercent = 0.05f;
                break;
            default:
                break;
        }
        // With the 1440x1080 frame at left 240, insets of 144 and 108 give a rectangle from (384,
        // 108) to (1536, 972).
        int horizontalBorder = (int) (borderPercent * frameWidth);
        int verticalBorder = (int) (borderPercent * frameHeight);
        canvas.drawRect(frameLeft + horizontalBorder, frameTop + verticalBorder, frameRight - horizontalBorder, frameBottom - verticalBorder, safetyBoxPaint);
    }

    public final void resetDefaults() {
        // Restores the values for which draw returns at once; unlike the update methods it
        // requests no redraw.
        setAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
        setSafetyBox(SafetyBox.PERCENT_100);
        setGuideFrame(GuideFrame.GUIDE_NONE);
    }

    public final void initPaints(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads from the AuxiliaryLine styleable, where each missing attribute falls back to the
        // default passed with it; all reads must stay before the recycle call at the end.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuxiliaryLine, defStyleAttr, defStyleRes);
        safetyBoxPaint = new Paint();
        safetyBoxPaint.setAntiAlias(true);
        safetyBoxPaint.setStyle(Paint.Style.STROKE);
        safetyBoxPaint.setStrokeWidth(typedArray.getDimension(R.styleable.AuxiliaryLine_SafetyBoxStrokeWidth, 4));
        safetyBoxPaint.setColor(typedArray.getColor(R.styleable.AuxiliaryLine_SafetyBoxColor, 0xCCF7C528));
        guideFramePaint = new Paint();
        guideFramePaint.setAntiAlias(true);
        guideFramePaint.setStyle(Paint.Style.FILL);
        guideFramePaint.setColor(typedArray.getColor(R.styleable.AuxiliaryLine_GuideFrameColor, 0x88000000));
        auxiliaryLinePaint = new Paint();
        auxiliaryLinePaint.setColor(typedArray.getColor(R.styleable.AuxiliaryLine_AuxiliaryLineColor, 0xCCFFFFFF));
        auxiliaryLinePaint.setStyle(Paint.Style.STROKE);
        auxiliaryLinePaint.setStrokeWidth(typedArray.getDimension(R.styleable.AuxiliaryLine_AuxiliaryLineStrokeWidth, 4));
        auxiliaryLinePaint.setAntiAlias(true);
        typedArray.recycle();
    }

}
