/*
 * Verification-code entry made of a hidden, full-size edit text under a row of codeLength display
 * boxes. The edit text takes the focus and keyboard input but never shows its own text. Its
 * TextWatcher copies each typed character into the matching box and stores the whole string in
 * code. When the text reaches exactly codeLength characters, the InputEndListener set through
 * setOnInputEndListener receives the code. The box count, size, colour and background come from
 * XML attributes that the constructor reads before initViews builds the children.
 */
package com.dorratec.accountcoreui.widget;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ColorUtil;

/**
 * 验证码输入框
 */
public class InputCodeView extends FrameLayout {

    /**
     * 验证码输入完成的监听
     */
    public interface InputEndListener {
        void onInputEnd(String code);
    }

    /**
     * Last text read from the edit text; null until the first text change.
     */
    public String code;
    /**
     * codeSize is passed to setTextSize for each box (default 32); codeLength is both the number
     * of boxes and the length that completes input (default 6).
     */
    public int codeSize, codeLength;
    public Drawable codeBackground;
    public ColorStateList codeColor;
    public InputEndListener endListener;
    public CodeEditText inputEditText;

    public InputCodeView(@NonNull Context context) {
        this(context, null);
    }

    public InputCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes must be read before initViews, which uses them to build and style every
        // box.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputCodeView);
        codeBackground = typedArray.getDrawable(R.styleable.InputCodeView_codeBackground);
        codeSize = typedArray.getInteger(R.styleable.InputCodeView_codeSize, 32);
        codeColor = typedArray.getColorStateList(R.styleable.InputCodeView_codeColor);
        codeLength = typedArray.getInteger(R.styleable.InputCodeView_codeLength, 6);
        typedArray.recycle();

        initViews(context);
    }

    public void setDarkMode(boolean darkMode) {
    }

    /**
     * 创建每位验证码
     *
     * @param context       上下文
     * @param isLayoutWight 是否有右边距
     */
    public final TextView createCodeView(Context context, boolean isLayoutWight) {
        TextView textView = new TextView(context);
        textView.setTextSize(codeSize);
        if (codeColor != null) {
            textView.setTextColor(codeColor);
        }else {
            textView.setTextColor(ColorUtil.getColor(context, R.color.zyui_text_1));
        }
        if (codeBackground != null) {
            textView.setBackground(codeBackground);
        }else {
            textView.setBackground(ColorUtil.getDrawable(context, R.drawable.input_get_code_bg));
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        if (isLayoutWight) {
            params.setMarginEnd(DensityUtil.dp(12.0F));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * 初始化view容器
     *
     * @param context 上下文
     */
    public final void initViews(Context context) {
        inputEditText = new CodeEditText(context);
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The transparent text and hint, together with text size 1, keep the typed characters out
        // of sight; only the boxes display them.
        inputEditText.setTextColor(Color.TRANSPARENT);
        inputEditText.setBackground(null);
        inputEditText.setMaxEms(codeLength);
        inputEditText.setHintTextColor(Color.TRANSPARENT);
        inputEditText.setTextSize(1);
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputEditText.setCursorVisible(false);
        // With long click disabled, a long press doesn't open the selection or paste menu on the
        // hidden text.
        inputEditText.setLongClickable(false);
        inputEditText.setLayoutParams(params);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(params);
        for (int i = 0; i < codeLength; i++) {
            if (i != codeLength - 1) {
                TextView textView = createCodeView(context, true);
                linearLayout.addView(textView);
            } else {
                TextView textView = createCodeView(context, false);
                linearLayout.addView(textView);
            }
        }
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is reread on every change, so the boxes always mirror it. For example,
                // "ab" with codeLength 6 fills boxes 0 and 1 and blanks boxes 2 to 5. Text longer
                // than codeLength shows only its first codeLength characters and doesn't fire the
                // listener, which needs an exact length match.
                code = inputEditText.getText().toString();
                int len = code.length();
                for (int i = 0; i < codeLength; i++) {
                    TextView textView = (TextView) linearLayout.getChildAt(i);
                    if (i < len) {
                        textView.setText(String.valueOf(code.charAt(i)));
                    } else {
                        textView.setText("");
                    }
                }
                //如果输入完成回调endListener
                if (codeLength == len && endListener != null) {
                    endListener.onInputEnd(code);
                }
            }
        });
        addView(inputEditText);
        // The row of boxes is added last, so it draws above the edit text.
        addView(linearLayout);
    }

    public String getCode(){
        return code;
    }

    /**
     * Clearing the edit text runs afterTextChanged, which blanks every box.
     */
    public void setCode(String code){
        this.code = code;
        inputEditText.setText("");
    }


    public void setOnInputEndListener(InputEndListener listener) {
        this.endListener = listener;
    }

    /**
     * Keeps the caret pinned at the end so input always appends, and ignores a touch-down that
     * comes within 500ms of the previous one.
     */
    public class CodeEditText extends androidx.appcompat.widget.AppCompatEditText {
        public long lastTouchTime = 0;

        public CodeEditText(Context context) {
            super(context);
        }

        public CodeEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void onSelectionChanged(int selStart, int selEnd) {
            super.onSelectionChanged(selStart, selEnd);
            // Moving the selection back to the end after every change stops a tap or an arrow key
            // from placing the caret mid-text.
            setSelection(getText().length());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // lastTouchTime updates even when a touch is swallowed. With downs at 1000ms and
            // 1300ms, the second is ignored, and steady rapid tapping keeps being ignored. The
            // first touch always passes, because lastTouchTime starts at 0.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                long currentTime = System.currentTimeMillis();
                long timeD = currentTime - lastTouchTime;

                lastTouchTime = currentTime;
                if (timeD < 500) {
                    return true;
                }
            }
            return super.onTouchEvent(event);
        }
    }

}
