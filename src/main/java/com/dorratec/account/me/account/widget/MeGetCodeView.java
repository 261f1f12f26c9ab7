/*
 * Verification-code input row: an EditText plus a get-code button, styled from the MeView
 * attribute set read in the constructor. A click on the button runs a lazily created
 * GT3GeetestTask with the callback set through setOnClickGetCodeListener. Callers then drive the
 * button's countdown with startCountDown, stopCountDown or setGetCodeClickable. Text edits reach
 * the OnTextChangedListener through a TextWatcher that is added on attach and removed on detach,
 * and detaching also drops the countdown and releases the GT3GeetestTask.
 */
package com.dorratec.account.me.account.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.account.R;
import com.dorratec.account.databinding.MeGetCodeViewBinding;
import com.dorratec.component.util.SkinResources;

public class MeGetCodeView extends FrameLayout {
    private MeGetCodeViewBinding mBinding;
    private int mTextSize;
    private int mTextSizeHint;
    private ColorStateList mTextColor;
    private ColorStateList mTextColorHint;
    private ColorStateList mGetCodeTextColor;
    private String mTextHint;
    /**
     * Created on the first startCountDown and cleared on detach, so the first start after
     * reattaching builds a new one.
     */
    private CountDownTask mCountDownTask;
    private OnTextChangedListener mOnTextChangedListener;
    private TextWatcher mTextWatcher;
    private GT3GeetestTask.OnGeetestCallback mOnClickGetCodeListener;
    private GT3GeetestTask mGeetest;
    private Drawable mGetCodeBg;

    public MeGetCodeView(Context context) {
        this(context, null, 0);
    }

    public MeGetCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All styling attributes are copied into fields before initView runs, because initView applies
     * them to the inflated views, and the TypedArray is recycled after the last read. Text size
     * defaults to 18 and hint size to 14, so with no attributes the hint gets its own size span.
     */
    public MeGetCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        mTextColor = typedArray.getColorStateList(R.styleable.MeView_meTextColor);
        mTextColorHint = typedArray.getColorStateList(R.styleable.MeView_meTextColorHint);
        mTextSize = typedArray.getInteger(R.styleable.MeView_meTextSize, 18);
        int textHintResId = typedArray.getResourceId(R.styleable.MeView_meTextHint, -1);
        mTextHint = SkinResources.getString(getResources(), textHintResId);
        mTextSizeHint = typedArray.getInteger(R.styleable.MeView_meTextSizeHint, 14);
        mGetCodeTextColor = typedArray.getColorStateList(R.styleable.MeView_meGetCodeBtnTextColor);
        mGetCodeBg = typedArray.getDrawable(R.styleable.MeView_meGetCodeBtnBackground);
        typedArray.recycle();
        initView();
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.mOnTextChangedListener = onTextChangedListener;
    }

    public void setOnClickGetCodeListener(GT3GeetestTask.OnGeetestCallback onClickGetCodeListener) {
        this.mOnClickGetCodeListener = onClickGetCodeListener;
    }

    public void setCode(CharSequence code) {
        mBinding.etCode.setText(code);
    }

    /**
     * Returns the entered code with leading and trailing whitespace removed, e.g. " 1234 " gives
     * "1234".
     */
    public String getCode() {
        return mBinding.etCode.getText().toString().trim();
    }

    /**
     * Reuses one CountDownTask bound to the button with 60, so repeated calls restart the same
     * task rather than creating new ones.
     */
    public void startCountDown() {
        if (mCountDownTask == null) {
            mCountDownTask = new CountDownTask(mBinding.btGetCode, 60);
        }
        mCountDownTask.start();
    }

    public void stopCountDown() {
        if (mCountDownTask != null) {
            mCountDownTask.stop();
        }
    }

    /**
     * Stops any running countdown and restores the button label first, so the label is reset
     * whichever state is chosen; 0.3 alpha marks the disabled state.
     */
    public void setGetCodeClickable(boolean clickable) {
        stopCountDown();
        mBinding.btGetCode.setText(R.string.me_get_code);
        mBinding.btGetCode.setClickable(clickable);
        mBinding.btGetCode.setAlpha(clickable ? 1F : 0.3F);
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.me_get_code_view, this, true);
        mBinding.etCode.setTextSize(mTextSize);
        if (mTextColor != null) {
            mBinding.etCode.setTextColor(mTextColor);
        }
        if (mGetCodeTextColor != null) {
            mBinding.btGetCode.setTextColor(mGetCodeTextColor);
        }
        // If no hint came from the attributes, the hint already set in the layout is used instead.
        if (TextUtils.isEmpty(mTextHint)) {
            if (mBinding.etCode.getHint() != null) {
                mTextHint = mBinding.etCode.getHint().toString();
            }
        }
        // When the sizes differ, the hint is wrapped in an AbsoluteSizeSpan in dip covering the
        // whole string, so it can be smaller than the typed text (14 against 18 by default) while
        // the field's own text size stays unchanged.
        if (mTextSizeHint != mTextSize) {
            SpannableString spannableString = new SpannableString(mTextHint);
            spannableString.setSpan(new AbsoluteSizeSpan(mTextSizeHint, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.etCode.setHint(new SpannedString(spannableString));
        } else {
            mBinding.etCode.setHint(mTextHint);
        }
        if (mTextColorHint != null) {
            mBinding.etCode.setHintTextColor(mTextColorHint);
        }
        if (mGetCodeBg != null) {
            mBinding.btGetCode.setBackground(mGetCodeBg);
        }
        mBinding.btGetCode.setOnClickListener(view -> getCode(view));
    }

    /**
     * Does nothing until a callback has been set; the GT3GeetestTask is built once and reused,
     * receiving the current callback on every click.
     */
    private void getCode(View view) {
        if (mOnClickGetCodeListener != null) {
            if (mGeetest == null) {
                mGeetest = new GT3GeetestTask(getContext());
            }
            mGeetest.startGeetest(mOnClickGetCodeListener);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes only once a click has created a GT3GeetestTask.
        if (mGeetest != null) {
            mGeetest.onConfigurationChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is built once and added on every attach; since detach removes it, repeated
        // attach and detach never register it twice. The listener field is read at each change, so
        // a listener set later still takes effect.
        if (mTextWatcher == null) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mOnTextChangedListener != null) {
                        mOnTextChangedListener.changed(s.toString());
                    }
                }
            };
        }
        mBinding.etCode.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Teardown runs before the superclass detaches; removing the watcher here pairs with the
        // add in onAttachedToWindow.
        mBinding.etCode.removeTextChangedListener(mTextWatcher);
        if (mCountDownTask != null) {
            mCountDownTask.stop();
            mCountDownTask = null;
        }
        if (mGeetest != null) {
            mGeetest.release();
        }
        super.onDetachedFromWindow();
    }
}
