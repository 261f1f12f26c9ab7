package com.dorratec.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that is turned to the side of the screen that is down for the user: direction 0 is END
 * (turned 90 degrees), 1 is TOP (180), 2 is START (270), any other value is BOTTOM (not turned).
 */
public class RotateTextView extends AppCompatTextView {

    private int direction = 3;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
        invalidate();
    }

    public void setLeftCompoundDrawables(int drawableRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    private int degrees() {
        switch (direction) {
            case 0:
                return 90;
            case 1:
                return 180;
            case 2:
                return 270;
            default:
                return 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (degrees() % 180 == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int degrees = degrees();
        canvas.save();
        if (degrees == 90) {
            canvas.translate(getWidth(), 0);
        } else if (degrees == 180) {
            canvas.translate(getWidth(), getHeight());
        } else if (degrees == 270) {
            canvas.translate(0, getHeight());
        }
        canvas.rotate(degrees);
        super.onDraw(canvas);
        canvas.restore();
    }
}
