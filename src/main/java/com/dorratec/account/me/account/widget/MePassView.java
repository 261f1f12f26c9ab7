/*
 * Password input row with a checkbox that toggles whether the characters are shown. The
 * constructor reads the MeView attributes, and initView applies them, sizes the hint, wires the
 * checkbox to showOrHidePass and starts with the password hidden. A TextWatcher added on attach
 * and removed on detach passes every edit to the OnTextChangedListener, and getPass returns the
 * trimmed text.
 */
package com.dorratec.account.me.account.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.account.R;
import com.dorratec.account.databinding.MePassViewBinding;
import com.dorratec.component.util.SkinResources;

public class MePassView extends FrameLayout {
    private MePassViewBinding mBinding;
    private int mTextSize;
    private ColorStateList mTextColor;
    private ColorStateList mTextColorHint;
    private String mTextHint;
    private int mTextSizeHint;
    private Drawable mSeeDrawable;
    private TextWatcher mTextWatcher;
    private OnTextChangedListener mOnTextChangedListener;
    private Drawable mBackground;

    public MePassView(Context context) {
        this(context, null, 0);
    }

    public MePassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Values must be read before initView applies them; text size defaults to 18 and hint size to
     * 14.
     */
    public MePassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        mTextSize = typedArray.getInteger(R.styleable.MeView_meTextSize, 18);
        mBackground = typedArray.getDrawable(R.styleable.MeView_meBackground);
        mTextColor = typedArray.getColorStateList(R.styleable.MeView_meTextColor);
        mTextColorHint = typedArray.getColorStateList(R.styleable.MeView_meTextColorHint);
        int textHintResId = typedArray.getResourceId(R.styleable.MeView_meTextHint, -1);
        mTextHint = SkinResources.getString(getResources(), textHintResId);
        mTextSizeHint = typedArray.getInteger(R.styleable.MeView_meTextSizeHint, 14);
        // Optional icon placed at the start of the checkbox; without it the layout's own look is
        // kept.
        mSeeDrawable = typedArray.getDrawable(R.styleable.MeView_meSeeDrawable);
        typedArray.recycle();
        initView();
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.mOnTextChangedListener = onTextChangedListener;
    }

    public void setPass(CharSequence code) {
        mBinding.etPass.setText(code);
    }

    /**
     * Whitespace at both ends is trimmed, so a password entered with leading or trailing spaces is
     * returned without them.
     */
    public String getPass() {
        return mBinding.etPass.getText().toString().trim();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.me_pass_view, this, true);
        if (mSeeDrawable != null) {
            mBinding.cbSee.setCompoundDrawablesRelativeWithIntrinsicBounds(mSeeDrawable, null, null, null);
        }
        mBinding.etPass.setTextSize(mTextSize);
        if (mBackground != null) {
            mBinding.getRoot().setBackground(mBackground);
        }
        if (mTextColor != null) {
            mBinding.etPass.setTextColor(mTextColor);
        }
        if (mTextColorHint != null) {
            mBinding.etPass.setHintTextColor(mTextColorHint);
        }
        if (TextUtils.isEmpty(mTextHint)) {
            if (mBinding.etPass.getHint() != null) {
                mTextHint = mBinding.etPass.getHint().toString();
            }
        }
        // The span is applied only to a non-empty hint whose size differs from the text size; an
        // empty or missing hint goes to setHint unchanged.
        if (!TextUtils.isEmpty(mTextHint) && mTextSizeHint != mTextSize) {
            SpannableString spannableString = new SpannableString(mTextHint);
            spannableString.setSpan(new AbsoluteSizeSpan(mTextSizeHint, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.etPass.setHint(new SpannedString(spannableString));
        } else {
            mBinding.etPass.setHint(mTextHint);
        }
        mBinding.cbSee.setOnCheckedChangeListener((buttonView, isChecked) -> showOrHidePass(isChecked, mBinding.etPass));
        // If the box is already unchecked, setChecked(false) fires no change, so the direct call
        // below makes sure the field starts hidden either way.
        mBinding.cbSee.setChecked(false);
        showOrHidePass(false, mBinding.etPass);
    }

    /**
     * Switches between the visible and hidden password variations, both combined with
     * TYPE_CLASS_TEXT.
     */
    private void showOrHidePass(boolean show, EditText editText) {
        if (show) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Setting a password input type gives the field a monospace face, so the default face is
        // restored after each switch to keep the look the same in both modes.
        editText.setTypeface(Typeface.DEFAULT);
        editText.postInvalidate();
        // Places the cursor at the end of the text, so after toggling the user keeps typing after
        // the last character.
        Editable etable = editText.getText();
        if (etable != null) {
            Selection.setSelection((Spannable) etable, etable.length());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Built once and added on each attach; onDetachedFromWindow removes it, so it is never
        // registered twice.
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
        mBinding.etPass.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        mBinding.etPass.removeTextChangedListener(mTextWatcher);
        super.onDetachedFromWindow();
    }
}
