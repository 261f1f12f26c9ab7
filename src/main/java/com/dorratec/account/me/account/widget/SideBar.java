/*
 * Vertical index strip that draws each entry of mSessions as a centred label and reports the entry
 * under the finger while it is touched. onDraw spreads the labels with equal gaps, and
 * dispatchTouchEvent maps the touch height to an index. mChoose, shared by both, marks the
 * highlighted label until the finger lifts.
 */
package com.dorratec.account.me.account.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorratec.common.util.Screens;

public class SideBar extends View {

    /**
     * Defaults to a single "#" entry; setSideBarSessions replaces it and ignores null.
     */
    public String[] mSessions = {"#"};
    protected Paint mPaint = new Paint();
    private int sessionHeight = Screens.dp2px(10);
    /**
     * Index of the highlighted entry, or -1 when none is touched.
     */
    private int mChoose = -1;

    private OnTouchSessionChangedListener mOnTouchSessionChangedListener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSideBarSessions(String[] sessions) {
        if (sessions == null) return;
        mSessions = sessions;
        postInvalidate();
    }

    public void setOnTouchingSessionChangedListener(OnTouchSessionChangedListener onTouchSessionChangedListener) {
        mOnTouchSessionChangedListener = onTouchSessionChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // The height left after all label heights is split into length + 1 equal gaps. Example:
        // height 500, label height 30 and 4 entries give (500 - 120) / 5 = 76, so baselines fall
        // at 76, 182, 288 and 394.
        int marginTop = (height - sessionHeight * mSessions.length) / (mSessions.length + 1);
        for (int i = 0; i < mSessions.length; i++) {
            setPaintColor(false);
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(30);
            // The touched entry is drawn at size 50 instead of 30 with fake bold, and it keeps the
            // grey colour.
            if (i == mChoose) {
                setPaintColor(true);
                mPaint.setFakeBoldText(true);
            }
            float xPos = width / 2 - mPaint.measureText(mSessions[i]) / 2;
            float yPos = marginTop * i + sessionHeight * i + marginTop;
            canvas.drawText(mSessions[i], xPos, yPos, mPaint);
            // Reset clears all paint settings so the next label starts from defaults.
            mPaint.reset();
        }
    }

    protected void setPaintColor(boolean selected) {
        if (selected) {
            mPaint.setTextSize(50);
        } else {
            mPaint.setColor(Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = mChoose;
        final OnTouchSessionChangedListener listener = mOnTouchSessionChangedListener;
        // Maps y onto equal slices of the full height: 4 entries, height 500 and y 260 give 4 *
        // 260 / 500 = 2.08, index 2. The cast truncates toward zero, so a small negative y also
        // gives 0, while y at or past the height gives an index that is ignored below.
        final int c = (int) (mSessions.length * y / getHeight());
        switch (action) {
            case MotionEvent.ACTION_UP:
                mChoose = -1;
                invalidate();
                break;
            default:
                // The listener is called only when the finger moves to a different valid entry, so
                // moves within one entry report it once.
                if (oldChoose != c) {
                    if (c >= 0 && c < mSessions.length) {
                        if (listener != null) {
                            listener.onTouchSessionChanged(mSessions[c]);
                        }
                        mChoose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returns true for every event so the strip keeps receiving the whole gesture.
        return true;
    }

    public interface OnTouchSessionChangedListener {
        void onTouchSessionChanged(String key);
    }

}
