/*
 * Draws an overlay on top of the view's normal content: shaded bars outside a centred guide frame
 * of a chosen aspect ratio, a stroked safety box inset inside that frame, and one of several
 * helper-line patterns within it. Paints are built once in the constructor from styled attributes.
 * Each draw pass recomputes the frame size and offsets from the measured size and stores them in
 * fields. The three drawing helpers read those fields, so they depend on draw having set them
 * first. The public change methods swap one mode and call invalidate to trigger a new draw pass.
 */
package com.dorratec.exfilter.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorratec.exfilter.R;
import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.SafetyBox;

/**
 * 绘制引导框、安全框和辅助线的自定义View
 */
public class PictureAuxiliaryView extends View {

    //安全框画笔
    private Paint mSafetyBoxPaint;
    //辅助线
    private Paint mAuxiliaryLinePaint;

    /**
     * The current modes; init sets them to the one combination that draw treats as nothing to
     * paint.
     */
    private AuxiliaryLineMode mAuxiliaryLineMode;
    private Paint mGuideFramePaint;
    private SafetyBox mSafetyBox;
    private GuideFrame mGuideFrame;

    /**
     * Frame size in pixels, reset from the measured size on every draw pass before one side is
     * shrunk to the chosen ratio.
     */
    private int mGuideFrameWidth;
    private int mGuideFrameHeight;

    /*
     * 例如Guide 4:3
     * 就是 OffsetStartX,OffsetStartY 到OffsetEndX,OffsetEndY
     * 之间的矩形
     */
    private int mOffsetStartX;
    /**
     * Set together in draw; with GUIDE_NONE they span the whole view.
     */
    private int mOffsetStartY;
    private int mOffsetEndX;
    private int mOffsetEndY;


    /**
     * Reused for every clip and oval rectangle in drawGridFibonacci, so no RectF is allocated
     * while drawing.
     */
    private final RectF draw_rect = new RectF();


    /**
     * Every constructor ends here; the three-argument form passes R.style.customAuxiliaryLineStyle
     * as the fallback style resource.
     */
    public PictureAuxiliaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        initPaint(context, attrs, defStyleAttr, defStyleRes);
    }

    public PictureAuxiliaryView(Context context) {
        this(context, null);
    }

    public PictureAuxiliaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureAuxiliaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.customAuxiliaryLineStyle);
    }

    private void init() {
        //初始化设置自定义View信息
        //默认无辅助线
        setAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
        //安全框默认100%
        setSafetyBox(SafetyBox.PERCENT_100);

        //引导框默认无
        setGuideFrame(GuideFrame.GUIDE_NONE);
    }

    private void setSafetyBox(SafetyBox safetyBox) {
        mSafetyBox = safetyBox;
    }

    private void setGuideFrame(GuideFrame guideFrame) {
        mGuideFrame = guideFrame;
    }

    private void setAuxiliaryLineMode(AuxiliaryLineMode auxiliaryLineMode) {
        mAuxiliaryLineMode = auxiliaryLineMode;
    }

    private void initPaint(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The literal defaults below apply only when an attribute is found in neither attrs nor
        // the styles; the TypedArray is recycled once all three paints are read.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AuxiliaryLine, defStyleAttr, defStyleRes);
        //初始化安全框画笔
        mSafetyBoxPaint = new Paint();
        mSafetyBoxPaint.setAntiAlias(true);
        mSafetyBoxPaint.setStyle(Paint.Style.STROKE);
        mSafetyBoxPaint.setStrokeWidth(array.getDimension(R.styleable.AuxiliaryLine_SafetyBoxStrokeWidth, 4f));
        mSafetyBoxPaint.setColor(array.getColor(R.styleable.AuxiliaryLine_SafetyBoxColor, 0xCCF7C528));

        //设置引导框画笔
        mGuideFramePaint = new Paint();
        mGuideFramePaint.setAntiAlias(true);
        // FILL because this paint shades the bars outside the frame rather than outlining it.
        mGuideFramePaint.setStyle(Paint.Style.FILL);
        mGuideFramePaint.setColor(array.getColor(R.styleable.AuxiliaryLine_GuideFrameColor, 0x88000000));

        //辅助线画笔
        mAuxiliaryLinePaint = new Paint();
        mAuxiliaryLinePaint.setColor(array.getColor(R.styleable.AuxiliaryLine_AuxiliaryLineColor, 0xCCFFFFFF));
        mAuxiliaryLinePaint.setStyle(Paint.Style.STROKE);
        mAuxiliaryLinePaint.setStrokeWidth(array.getDimension(R.styleable.AuxiliaryLine_AuxiliaryLineStrokeWidth, 4f));
        mAuxiliaryLinePaint.setAntiAlias(true);
        array.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs first so the overlay is painted over the view's own content.
        super.draw(canvas);
        //全部为默认值时无需绘制
        if (mAuxiliaryLineMode == AuxiliaryLineMode.GRID_NONE && mSafetyBox == SafetyBox.PERCENT_100 && mGuideFrame == GuideFrame.GUIDE_NONE)
            return;

        //计算要显示的框宽度
        mGuideFrameWidth = getMeasuredWidth();
        // For example, a 1920x1080 view with GUIDE_4_3 gives 1080*4/3 = 1440 < 1920, so the width
        // becomes 1440 and the height stays 1080; integer multiply-then-divide truncates any
        // remainder.
        mGuideFrameHeight = getMeasuredHeight();
        switch (mGuideFrame) {
            case GUIDE_NONE:
                break;
            case GUIDE_4_3:
                if (mGuideFrameWidth > mGuideFrameHeight * 4 / 3) {//需要把高设置为允许的最大值
                    mGuideFrameWidth = mGuideFrameHeight * 4 / 3;
                } else {//需要把宽设置为允许的最大值
                    mGuideFrameHeight = mGuideFrameWidth * 3 / 4;
                }
                break;
            case GUIDE_16_9:
                if (mGuideFrameWidth > mGuideFrameHeight * 16 / 9) {
                    mGuideFrameWidth = mGuideFrameHeight * 16 / 9;
                } else {
                    mGuideFrameHeight = mGuideFrameWidth * 9 / 16;
                }
                break;
            case GUIDE_9_16:
                if (mGuideFrameWidth > mGuideFrameHeight * 9 / 16) {
                    mGuideFrameWidth = mGuideFrameHeight * 9 / 16;
                } else {
                    mGuideFrameHeight = mGuideFrameWidth * 16 / 9;
                }
                break;
            case GUIDE_1_82:
                // The ratio is applied in float and truncated by the int cast.
                if (mGuideFrameWidth > mGuideFrameHeight * 1.82f) {
                    mGuideFrameWidth = (int) (mGuideFrameHeight * 1.82f);
                } else {
                    mGuideFrameHeight = (int) (mGuideFrameWidth / 1.82f);
                }
                break;
        }
        // The shift halves the spare space so the frame is centred; for the 1440x1080 example, X
        // runs from 240 to 1680 and Y from 0 to 1080.
        mOffsetStartX = (getMeasuredWidth() - mGuideFrameWidth) >> 1;
        mOffsetEndX = (getMeasuredWidth() + mGuideFrameWidth) >> 1;
        mOffsetStartY = (getMeasuredHeight() - mGuideFrameHeight) >> 1;
        mOffsetEndY = (getMeasuredHeight() + mGuideFrameHeight) >> 1;

        // The helpers read the frame fields set just above.
        drawGuideFrame(canvas);
        drawSafetyBox(canvas);
        drawAuxiliaryLine(canvas);
    }



    private void drawGuideFrame(Canvas canvas) {
        //绘画引导框
        if (mGuideFrame == GuideFrame.GUIDE_NONE) return;

        // A start X of zero means the frame fills the full width, so the bars go above and below;
        // otherwise they go left and right. When the ratio matches the view exactly, the top and
        // bottom bars have zero height.
        if (mOffsetStartX == 0) {
            //上下（高不够）
            canvas.drawRect(0, 0, getMeasuredWidth(), mOffsetStartY, mGuideFramePaint);
            canvas.drawRect(0, mOffsetEndY, getMeasuredWidth(), getMeasuredHeight(), mGuideFramePaint);
        } else {
            //左右（宽不够）
            canvas.drawRect(0, 0, mOffsetStartX, getMeasuredHeight(), mGuideFramePaint);
            canvas.drawRect(mOffsetEndX, 0, getMeasuredWidth(), getMeasuredHeight(), mGuideFramePaint);
        }
    }

    private void drawSafetyBox(Canvas canvas) {
        //绘画安全框
        if (mSafetyBox == SafetyBox.PERCENT_100) return;
        // The value is the inset on each side, so 90% leaves 5% on every edge; with PERCENT_90 on
        // a 1440x1080 frame, the box is inset 72 px horizontally and 54 px vertically.
        float percent = 0;
        switch (mSafetyBox) {
            case PERCENT_100:
                break;
            case PERCENT_90:
                percent = 0.05f;
                break;
            case PERCENT_85:
                percent = 0.075f;
                break;
            case PERCENT_80:
                percent = 0.1f;
                break;
        }
        int startX = (int) (mGuideFrameWidth * percent);
        int startY = (int) (mGuideFrameHeight * percent);
        canvas.drawRect(mOffsetStartX + startX, mOffsetStartY + startY, mOffsetEndX - startX, mOffsetEndY - startY, mSafetyBoxPaint);
    }

    private void drawAuxiliaryLine(Canvas canvas) {
        //绘画辅助线
        if (mAuxiliaryLineMode == AuxiliaryLineMode.GRID_NONE) return;

        switch (mAuxiliaryLineMode) {
            case GRID_NONE:
                break;
            case GRID_GRID_3x3:
                drawGridLines(canvas, 3, 3);
                break;
            case GRID_GRID_6x4:
                drawGridLines(canvas, 6, 4);
                break;
            case GRID_DIAGONAL:
                drawGridDiagonal(canvas);
                break;
            case GRID_CENTER_POINT:
                drawCenterPoint(canvas);
                break;
            // Combines the 3x3 grid with both diagonals.
            case GRID_GRID_AND_DIAGONAL:
                drawGridLines(canvas, 3, 3);
                drawGridDiagonal(canvas);
                break;
            case GRID_FIBONACCI:
                drawGridFibonacci(canvas, mAuxiliaryLinePaint);
                break;
        }
    }

    private void drawGridDiagonal(Canvas canvas) {
        //从左上到右下
        canvas.drawLine(mOffsetStartX, mOffsetStartY, mOffsetEndX, mOffsetEndY, mAuxiliaryLinePaint);
        //从右上到左下
        canvas.drawLine(mOffsetEndX, mOffsetStartY, mOffsetStartX, mOffsetEndY, mAuxiliaryLinePaint);
    }

    private void drawCenterPoint(Canvas canvas) {
        // A short cross on the frame centre, each arm a twentieth of the frame's shorter side.
        float centerX = (mOffsetStartX + mOffsetEndX) / 2f;
        float centerY = (mOffsetStartY + mOffsetEndY) / 2f;
        // For a 1440x1080 frame, the arm is 54 px, so each stroke of the cross is 108 px long.
        float arm = Math.min(mGuideFrameWidth, mGuideFrameHeight) / 20f;
        canvas.drawLine(centerX - arm, centerY, centerX + arm, centerY, mAuxiliaryLinePaint);
        canvas.drawLine(centerX, centerY - arm, centerX, centerY + arm, mAuxiliaryLinePaint);
    }

    private void drawGridLines(Canvas canvas, int xGrid, int yGrid) {
        //画竖线
        float itemWidth;
        // Only interior lines are drawn, xGrid-1 vertical and yGrid-1 horizontal, so 6x4 gives
        // five and three; the frame edges themselves are not drawn.
        for (int i = 1; i < xGrid; i++) {
            itemWidth = (mOffsetStartX + (float) mGuideFrameWidth / xGrid * i);
            canvas.drawLine(itemWidth, mOffsetStartY, itemWidth, mOffsetEndY, mAuxiliaryLinePaint);
        }
        //画横线
        float itemHeight;
        for (int i = 1; i < yGrid; i++) {
            itemHeight = (mOffsetStartY + (float) mGuideFrameHeight / yGrid * i);
            canvas.drawLine(mOffsetStartX, itemHeight, mOffsetEndX, itemHeight, mAuxiliaryLinePaint);
        }

    }

    private void drawGridFibonacci(Canvas canvas, Paint paint) {
        // Pairs with the final restore; each corner also saves and restores so its clip does not
        // narrow later corners.
        canvas.save();
        int left = mOffsetStartX, top = mOffsetStartY;

        // calculate size of total Fibonacci spiral block
        int tempWidth = mGuideFrameWidth;
        int tempHeight = mGuideFrameHeight;
        // width of a 34:21 block filling the whole height
        double fitWidth = tempHeight * 34.0 / 21.0;
        float sx;
        float sy;
        // The spiral block keeps a 34:21 ratio. For a 1440x1080 frame, fitWidth is about 1748.6,
        // which exceeds 1440, so the height scales by about 0.8235 to 889 px and the block is
        // centred with top moved down about 95 px.
        if (tempWidth < (int) fitWidth) {
            // too narrow: shrink the block vertically
            sy = (float) (tempWidth * 21.0 / 34.0 / tempHeight);
            sx = 1.0f;
        } else {
            // too wide: shrink the block horizontally
            sx = (float) (fitWidth / tempWidth);
            sy = 1.0f;
        }
        // keep the scaled block centered
        left = (int) (left + (1.0f - sx) * tempWidth / 2.0);
        top = (int) (top + tempHeight * (1.0f - sy) / 2.0);
        int w = (int) (tempWidth * sx);
        int h = (int) (tempHeight * sy);
        // define start segment
        int ws = (int) (w * 21.0 / 34.0);
        int gn1 = 34, gn2 = 21;

        // Each pass draws four quarter arcs clockwise from the top-left, stepping the Fibonacci
        // terms down: the first pass uses 34, 21, 13, 8, 5 and leaves gn1 = 5, gn2 = 3; the second
        // pass ends with gn1 = 1, gn2 = 0.
        for (int g = 0; g < 2; g++) {
            //左上角
            canvas.save();
            // The cell is clipped and outlined, then an oval twice the cell's size is centred on
            // its bottom-right corner, so only the upper-left quarter arc shows.
            draw_rect.set(left, top, left + ws, top + h);
            canvas.clipRect(draw_rect);
            canvas.drawRect(draw_rect, paint);
            draw_rect.set(left, top, left + ws * 2, top + h * 2);
            canvas.drawOval(draw_rect, paint);
            canvas.restore();
            // lo1 is the next smaller term, lo2 is the width left to the right of the first cell,
            // and ty1 is that right-hand cell's height scaled by lo1/gn2.
            int lo1 = gn1 - gn2;
            int lo2 = w - ws;
            int ty1 = (int) (((double) h * lo1) / gn2);
            //右上角
            canvas.save();
            draw_rect.set(left + ws, top, left + ws + lo2, top + ty1);
            canvas.clipRect(draw_rect);
            canvas.drawRect(draw_rect, paint);
            // This oval is centred on the cell's bottom-left corner, leaving the upper-right
            // quarter visible.
            draw_rect.set(left + ws - lo2, top, left + ws + lo2, top + ty1 * 2);
            canvas.drawOval(draw_rect, paint);
            canvas.restore();
            int gn3 = gn2 - lo1;
            int ty2 = h - ty1;
            // tw is the bottom-right cell's width; w becomes the width still left to its left for
            // the bottom-left cell.
            int tw = (int) (((double) lo2 * gn3) / lo1);
            w = lo2 - tw;
            int tx = left + ws + w;
            //右下角
            canvas.save();
            draw_rect.set(tx, top + ty1, tx + tw, top + ty1 + ty2);
            canvas.clipRect(draw_rect);
            canvas.drawRect(draw_rect, paint);
            // This oval is centred on the cell's top-left corner, leaving the lower-right quarter
            // visible.
            draw_rect.set(tx - tw, top + ty1 - ty2, tx + tw, top + ty1 + ty2);
            canvas.drawOval(draw_rect, paint);
            canvas.restore();
            gn1 = lo1 - gn3;
            left = tx - w;
            // th is the bottom-left cell's height; h becomes the height left above it for the next
            // pass.
            int th = (int) (((double) ty2 * gn1) / gn3);
            h = ty2 - th;
            int ty = top + ty1 + h;
            //左下角
            canvas.save();
            draw_rect.set(left, ty, left + w, ty + th);
            canvas.clipRect(draw_rect);
            canvas.drawRect(draw_rect, paint);
            // This oval is centred on the cell's top-right corner, leaving the lower-left quarter
            // visible.
            draw_rect.set(left, ty - th, left + w * 2, ty + th);
            canvas.drawOval(draw_rect, paint);
            canvas.restore();
            // next segment parameters
            gn2 = gn3 - gn1;
            top = ty - h;
            ws = (int) (((double) w * gn2) / gn1);
        }
        canvas.restore();
    }

    /**
     * @param box 切换安全框
     */
    public void changeSafetyBox(SafetyBox box) {
        // An unchanged value returns early, skipping a redundant redraw; invalidate makes draw
        // recompute the geometry for the new box.
        if (box == mSafetyBox) return;
        setSafetyBox(box);
        invalidate();
    }

    /**
     * @param frame 切换预览框
     */
    public void changeGuideFrame(GuideFrame frame) {
        // As with the safety box, a new frame ratio changes the frame size and offsets used by all
        // three helpers on the next draw.
        if (frame == mGuideFrame) return;
        setGuideFrame(frame);
        invalidate();
    }

    /**
     * @param mode 切换辅助线
     */
    public void changeAuxiliaryLineMode(AuxiliaryLineMode mode) {
        // The mode is read only in drawAuxiliaryLine, but the redraw still recomputes the frame
        // geometry.
        if (mode == mAuxiliaryLineMode) return;
        setAuxiliaryLineMode(mode);
        invalidate();
    }

}
