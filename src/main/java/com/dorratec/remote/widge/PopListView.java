/*
 * Places text pops at random spots inside a frame, in rows that grow down from the top or, with
 * negativeLayoutDirection, up from the bottom. tryAddPop reads the view's measured size and the
 * last placed pop to choose a spot. placePop then stores the point on the data, appends it to
 * popDataList and adds a ConnectPopView child, so the list and the children keep the same order.
 * Placing needs the view to be laid out first, since tryAddPop and checkFull give up while width
 * or height is zero. Clicks map a child's index back to the list entry at the same position.
 */
package com.dorratec.remote.widge;

import widget.ConnectPopView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.widge.data.PopUiData;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.TextMeasureUtil;
import com.dorratec.remote.R;

import logging2.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PopListView extends FrameLayout {


    /**
     * Set only by checkFull, and only when the list is non-empty; otherwise it keeps its last
     * value.
     */
    public boolean full;
    public final int itemHeight = DensityUtil.dpToPx(32.0F);
    public final int itemGap = DensityUtil.dpToPx(20.0F);
    public final int maxCount = 14;

    /**
     * Placed pops in placement order; the click handler relies on each entry's index matching its
     * child view's index.
     */
    public List<PopUiData> popDataList = new ArrayList<>();
    public Paint paint;
    /**
     * 布局方向是否负向增长.
     * <p>
     * view在创建后,如果view的y坐标没发生变化,view的index始终是根据创建顺序递增,
     * 所以view的y坐标方向也将是正向增长; 反之，将变为负向增长.
     */
    public boolean negativeLayoutDirection = false;
    public OnItemClickListener onItemClickListener;
    public Random random = new Random();

    public PopListView(@NonNull Context context) {
        this(context, null);
    }

    public PopListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1, -1);
    }

    public PopListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public PopListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads only the direction flag, then creates the paint that measureTextWidth needs; the
     * shorter constructors pass -1 for any style argument not given.
     */
    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopListView, defStyleAttr, defStyleRes);
        negativeLayoutDirection = typedArray.getBoolean(R.styleable.PopListView_plv_layoutDirectionNegative, false);
        initPaint();
    }

    public void addRandomPops() {
        // Six attempts; each can fail, so fewer than six pops may be added.
        for (int i = 0; i < 6; ++i) {
            addRandomPop();
        }
    }

    public final boolean addRandomPop() {
        // The name joins the current list size with a random number below 10000, for example
        // "3_512".
        PopUiData popUiData = new PopUiData<>(popDataList.size() + "_" + random.nextInt(10000), null, null);
        return tryAddPop(popUiData);
    }

    /**
     * 向popDataList添加pop数据.
     */
    public final boolean tryAddPop(PopUiData popData) {
        // A pop that already has a point was placed before, so it is refused.
        if (popData.getPoint() != null) {
            return false;
        }
        final String name = popData.getName();
        final int maxWidth = getWidth();
        final int maxHeight = getHeight();
        if (maxWidth == 0 || maxHeight == 0) {
            Logger2.warn("控件还没生成,无法确认尺寸");
            return false;
        }
        float newTx;
        float newTy;
        // The first row starts at the top, or one item height above the bottom when rows grow
        // upwards.
        if (!negativeLayoutDirection) {
            newTx = 0;
            newTy = 0;
        } else {
            newTx = 0;
            newTy = maxHeight - itemHeight;
        }
        // 新的item的宽度
        final int newItemW = Math.round(measureTextWidth(name));
        // A new pop starts from the right edge and row of the last placed pop; that pop's width is
        // measured again the same way as the new one.
        if (popDataList.size() > 0) {
            // 上一个item
            PopUiData lastPop = popDataList.get(popDataList.size() - 1);
            // 上一个item的x右边坐标
            float lastRightX = lastPop.getPoint().x + measureTextWidth(lastPop.getName());
            newTx = lastRightX;
            newTy = lastPop.getPoint().y;
        }
        int count = popDataList.size();
        // 偶数个item则尝试放到上一个item的右边.
        if (count % 2 == 0) {
            // With an even count the pop first tries the last pop's row. With count 0 that is the
            // first row with newTx 0, so the first pop can land anywhere it fits. Counts 1, 3, 5
            // and so on always start a new row, so each later row holds at most two pops.
            final float maxRightX = maxWidth - newTx;
            // 上一个item的右边坐标到控件右边的间距,这个间距小于新的宽度时则放弃直接放到右边的逻辑.
            final float remainder = maxRightX - newItemW;
            // 剩余空间小于0时做随机高度的处理
            if (Math.round(remainder) > 0) {
                // 放到右边
                newTx = maxWidth - newItemW - random.nextInt(Math.round(remainder));
                // Example: width 1000, last right edge 400, new width 200 give a remainder of 400.
                // nextInt yields 0 to 399, so newTx is 401 to 800 and the new pop never overlaps
                // the last one. No vertical check is needed, because y is the last pop's row.
                placePop(newTx, newTy, popData);
                return true;
            }
        }
        // 与上一个item同高,y轴递增一行高度
        if (!negativeLayoutDirection) {
            // Otherwise move one row step, item height plus gap, down; in the negative direction
            // move up.
            newTy = newTy + (itemHeight + itemGap);
        } else {
            newTy = newTy - (itemHeight + itemGap);
        }
        // 新的item比控件宽时不做随机,由下面的检查放弃本次添加.
        newTx = maxWidth > newItemW ? random.nextInt(maxWidth - newItemW) : 0;
        // 随机高度时,超出父控件高度则取消本次随机.
        final float newBottomY = itemHeight + newTy;
        // Reject when the pop is wider than the view, or the new row falls past the bottom or
        // above the top. nextInt needs a positive bound, so x falls back to 0 before this check.
        if (newTx + newItemW > maxWidth || newBottomY > maxHeight || newTy < 0) {
            return false;
        }
        placePop(newTx, newTy, popData);
        return true;
    }

    /**
     * checkFull runs only after a successful add, so full reflects the newest last pop.
     */
    public boolean addPopAndCheckFull(PopUiData popData) {
        boolean x = tryAddPop(popData);
        if (x) {
            checkFull();
        }
        return x;
    }

    /**
     * The list entry and the child are added in the same call, which keeps indexes aligned.
     */
    public final void placePop(float x, float y, PopUiData popData) {
        popData.setPoint(new PointF(x, y));
        popDataList.add(popData);
        createPopView(popData.getPoint().x, popData.getPoint().y, popData.getName());
        Logger2.debug("addPop, %s", popData);
    }

    /**
     * Adds a view for data that already has a point, without adding that data to popDataList.
     */
    public final void addPopView(PopUiData popData) {
        createPopView(popData.getPoint().x, popData.getPoint().y, popData.getName());
    }

    public final void createPopView(float x, float y, String name) {
        ConnectPopView connectPopView = new ConnectPopView(getContext());
        connectPopView.setX(x);
        connectPopView.setY(y);
        connectPopView.setText(name);
        addView(connectPopView);
        connectPopView.playShowAnimation();
        // indexOfChild gives the child's position, used as the list index; the listener is read at
        // click time, so a listener set later still gets clicks.
        connectPopView.setOnClickListener(v -> {
            int i = indexOfChild(v);
            PopUiData popUiData = popDataList.get(i);
            OnItemClickListener listener = onItemClickListener;
            if (listener != null) {
                listener.onItemClick(i, v, popUiData);
            }
        });
    }

    public List<PopUiData> getData() {
        return popDataList;
    }

    public int getDataSize() {
        return popDataList.size();
    }

    /**
     * 布局方向为正向增长时,最后一个item的y坐标到底部方向的空间不足以放下两个时标记为满.
     * <br/>
     * 布局方向为负向增长时,最后一个item的y坐标到头部方向的空间不足以放下两个时标记为满.
     */
    public void checkFull() {
        final int maxWidth = getWidth();
        final int maxHeight = getHeight();
        if (maxWidth == 0 || maxHeight == 0) {
            Logger2.warn("checkFull, 控件还没生成,无法确认尺寸");
            return;
        }

        if (popDataList.size() > 0) {
            PopUiData lastItem = popDataList.get(popDataList.size() - 1);
            if (lastItem != null) {
                int newFrameH = itemHeight + itemGap;
                if (!negativeLayoutDirection) {
                    // Downwards, the view is full when two more row steps no longer fit below the
                    // last pop. With a step of 52 px and a height of 500, a last y of 400 gives
                    // 504 >= 500, so full. Upwards, it is full once one step above the last pop
                    // reaches 0 or less.
                    full = (lastItem.getPoint().y + newFrameH * 2) >= maxHeight;
                } else {
                    full = (lastItem.getPoint().y - newFrameH) <= 0.0F;
                }
            }
        }
        Logger2.debug("checkFull, %s", full);
    }

    public boolean isFull() {
        return full;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(0xFF772233);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DensityUtil.sp2px(14.0F));
    }

    public final float measureTextWidth(String text) {
        // 这里把文字的宽度作为控件的宽度计算依据,添加一个固定宽度.
        int fixedWidth = DensityUtil.dpToPx(62.0F);
        return TextMeasureUtil.getTextWidth(paint, text) + fixedWidth;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void clearPops() {
        // The list and the children are emptied together so later indexes stay aligned.
        popDataList.clear();
        removeAllViews();
    }

    public interface OnItemClickListener {
        /**
         * @param index   被点击view的child
         * @param popData 被点击的view数据
         */
        void onItemClick(int index, View v, PopUiData popData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
