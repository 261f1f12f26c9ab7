/*
 * Draws a fixed row of code boxes over a hidden edit field. The EditText fills the view with
 * transparent 1sp text and no cursor, and a row of equal-width TextViews on top mirrors its text
 * one character per box. Each text change redraws every box from the field's full text and, when
 * the length equals the box count, hands the code to the listener. Box count, text size, colour
 * and background come from XML attributes, with defaults of 6 boxes and size 32.
 */
package com.dorratec.account.me.account.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorratec.account.R;
import com.dorratec.common.util.Screens;
import com.dorratec.component.util.SkinResources;

public class InputCodeView extends FrameLayout {

    private InputEditText mEditText;
    /**
     * Last text read from the field; null until the first edit or setCode.
     */
    private String mCode;
    private int mCodeSize;
    private ColorStateList mCodeColor;
    private Drawable mCodeBackground;
    /**
     * Number of boxes, and the text length that triggers the end listener.
     */
    private int mMaxLength;
    private OnInputEndListener mEndListener;

    public InputCodeView(Context context) {
        this(context, null);
    }

    public InputCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values are read before recycle, which hands the array back and must come last.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputCodeView);
        mCodeBackground = typedArray.getDrawable(R.styleable.InputCodeView_codeBackground);
        mCodeSize = typedArray.getInteger(R.styleable.InputCodeView_codeSize, 32);
        mCodeColor = typedArray.getColorStateList(R.styleable.InputCodeView_codeColor);
        mMaxLength = typedArray.getInteger(R.styleable.InputCodeView_codeLength, 6);
        typedArray.recycle();

        initView(context);
    }



    private void initView(Context context) {
        this.mEditText = new InputEditText(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.mEditText.setTextColor(Color.TRANSPARENT);
        this.mEditText.setBackground(null);
        this.mEditText.setMaxEms(mMaxLength);
        this.mEditText.setHintTextColor(Color.TRANSPARENT);
        this.mEditText.setTextSize(1);
        // Together with the transparent colours, the password variation keeps the typed characters
        // unseen in the field itself; only the boxes show them.
        this.mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.mEditText.setCursorVisible(false);
        // With long-click off, a long press does not open the selection or paste menu.
        this.mEditText.setLongClickable(false);
        this.mEditText.setLayoutParams(layoutParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParams);

        for (int i = 0; i < mMaxLength; i++) {
            // Every box except the last gets a 12dp end margin, so 6 boxes have 5 gaps.
            boolean isMargin = (i != (mMaxLength - 1));
            TextView textView = createInputText(context, isMargin);
            linearLayout.addView(textView);
        }
        this.mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the whole text instead of the changed range, so typing, deleting and
                // pasting all redraw the same way; with '12' and 6 boxes, boxes 0 and 1 show '1'
                // and '2' and boxes 2 to 5 are blanked.
                mCode = mEditText.getText().toString();
                // This local shadows the text-size field; here it is the number of typed
                // characters.
                int mCodeSize = mCode.length();
                for (int i = 0; i < mMaxLength; i++) {
                    TextView textView = (TextView) linearLayout.getChildAt(i);
                    if (i < mCodeSize) {
                        textView.setText(String.valueOf(mCode.charAt(i)));
                    } else {
                        textView.setText("");
                    }
                }
                // Fires only on an exact match of length and box count, and again on each later
                // edit that leaves the length at that count.
                if(mMaxLength == mCodeSize) {
                    if(mEndListener != null) {
                        mEndListener.inputEnd(mCode);
                    }
                }
            }
        });

        addView(mEditText);
        addView(linearLayout);

    }

    /**
     * Width 0 with weight 1 shares the row equally among boxes; colour and background fall back to
     * skin resources when the attributes were absent.
     */
    private TextView createInputText(Context context, boolean marginEnd) {
        TextView textView = new TextView(context);
        // The int is taken in sp, so the default of 32 gives 32sp characters.
        textView.setTextSize(mCodeSize);
        if (mCodeColor != null) {
            textView.setTextColor(mCodeColor);
        } else {
            textView.setTextColor(SkinResources.getColor(context, R.color.zyui_text_1));
        }
        if (mCodeBackground != null) {
            textView.setBackground(mCodeBackground);
        } else {
            textView.setBackground(SkinResources.getDrawable(context, R.drawable.input_get_code_bg));
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        if (marginEnd) {
            layoutParams.setMarginEnd(Screens.dp2px(12f));
        }

        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
        // Clearing the field fires afterTextChanged, which resets mCode from the now-empty text
        // and blanks every box.
        this.mEditText.setText("");
    }

    public interface OnInputEndListener {
        void inputEnd(String code);
    }

    public void setOnInputEndListener(OnInputEndListener endListener) {
        this.mEndListener = endListener;
    }

    /**
     * Keeps editing at the end of the text so characters fill and empty the boxes strictly left to
     * right.
     */
    public class InputEditText extends AppCompatEditText {

        /**
         * Time of the last touch-down in milliseconds; starting at 0 lets the first tap through.
         */
        private  long lastTime = 0;

        public InputEditText(Context context) {
            super(context);
        }

        public InputEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onSelectionChanged(int selStart, int selEnd) {
            super.onSelectionChanged(selStart, selEnd);
            // Any caret move or selection is collapsed back to a caret after the last character.
            setSelection(getText().length());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // swallow a second touch-down within 500 ms
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                long curTime = System.currentTimeMillis();
                if(curTime - lastTime < 500) {
                    // A swallowed tap also resets the time, so taps that keep coming less than 500
                    // ms apart keep being swallowed.
                    lastTime = curTime;
                    return true;
                }
                lastTime = curTime;
            }
            return super.onTouchEvent(event);
        }
    }
}
