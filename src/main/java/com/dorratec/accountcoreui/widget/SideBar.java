/*
 * A vertical index strip that draws each entry of mSessions centred in evenly spaced slots and
 * reports the entry under the finger. dispatchTouchEvent maps the touch Y position to an index and
 * stores it in mChoose. It notifies the listener only when the index changes to a valid one.
 * onDraw enlarges the chosen entry, and lifting the finger clears the choice.
 */
package com.dorratec.accountcoreui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorratec.accountcore.R;
import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.DensityUtil;

/**
 * 快速索引侧边栏
 */

public class SideBar extends View {

    private OnTouchSessionChangedListener mOnTouchSessionChangedListener;

    /**
     * Slot height in px, used only for layout maths. Labels are drawn at fixed paint sizes of 30
     * or 50 px.
     */
    private int sessionHeight = DensityUtil.dpToPx(10.0F);
    /**
     * Replaced only through setSideBarSessions, which ignores null, so onDraw and
     * dispatchTouchEvent always have an array.
     */
    public String[] mSessions = {"#"};
    /**
     * -1 means no entry is picked, which is the value set on finger up.
     */
    private int mChoose = -1;
    private boolean mDark;
    protected Paint mPaint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchingSessionChangedListener(OnTouchSessionChangedListener onTouchSessionChangedListener) {
        this.mOnTouchSessionChangedListener = onTouchSessionChangedListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = mChoose;
        final int height = getHeight();
        final OnTouchSessionChangedListener listener = mOnTouchSessionChangedListener;
        final String[] sessions = mSessions;
        // Scales Y to the array length. For example, 27 entries on a 540 px bar put y=100 at
        // 27*100/540 = 5. Indices outside 0..length-1 are ignored below.
        final int c = (int) (sessions.length * y / height);
        switch (action) {
            case MotionEvent.ACTION_UP:
                mChoose = -1;
                invalidate();
                break;

            default:
                // Repeated moves within the same slot do not call the listener again.
                if (oldChoose != c) {
                    if (c >= 0 && c < sessions.length) {
                        if (listener != null) {
                            listener.onSessionChanged(sessions[c]);
                        }
                        mChoose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Always consumes the event, so the bar keeps receiving the whole gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Leftover height is split into length+1 equal gaps around the slots. For example, height
        // 600, 30 px slots and 10 entries give (600-300)/11 = 27.
        int totalGap = (height - sessionHeight * mSessions.length) / (mSessions.length + 1);

        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Offset from a vertical centre line to the text baseline, so each label is vertically
        // centred in its slot.
        float gapY = (metrics.bottom - metrics.top) / 2 - metrics.bottom;

        for (int i = 0; i < mSessions.length; i++) {
            setPaintColor(false);
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(30.0F);
            if (i == mChoose) {
                setPaintColor(true);
                mPaint.setFakeBoldText(true);
            }
            // Centres each label horizontally using its measured width at the current paint size.
            float posX = width / 2 - mPaint.measureText(mSessions[i]) / 2;
            // The centre of slot i lies below i+1 gaps and i full slots. For example, with 30 px
            // slots and 27 px gaps, i=2 gives 15 + 3*27 + 60 = 156 plus gapY.
            float posY = sessionHeight / 2.0F + gapY + (sessionHeight * i + totalGap * i + totalGap);
            canvas.drawText(mSessions[i], posX, posY, mPaint);
            // reset clears size, colour and bold so the next entry starts fresh.
            // setPaintColor(true) only enlarges, so the chosen entry keeps the colour from the
            // setPaintColor(false) call before it.
            mPaint.reset();
        }
    }

    /**
     * Does not invalidate; the new colours appear on the next draw.
     */
    public void setDarkMode(boolean isDarkMode) {
        this.mDark = isDarkMode;
    }

    public void setPaintColor(boolean isPicked) {
        if (isPicked) {
            mPaint.setTextSize(50.0F);
        } else {
            mPaint.setColor(mDark
                    ? ColorUtil.getColor(getContext(), R.color.com_color_white_60)
                    : ColorUtil.getColor(getContext(), R.color.com_color_account_gray_light));
        }
    }

    public void setSideBarSessions(String[] sections) {
        // A null array is ignored, which keeps the previous entries.
        if (null == sections) {
            return;
        }

        mSessions = sections;
        postInvalidate();
    }

    public interface OnTouchSessionChangedListener {
        /**
         * 滑动到哪了
         */
        void onSessionChanged(String session);
    }
}
