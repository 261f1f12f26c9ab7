/*
 * A password field whose checkbox switches the input between masked and visible. The constructor
 * reads the MeView attributes, then initView inflates the bound layout and picks the eye icon. It
 * then applies size, colours and hint, starts in masked mode and applies dark-mode colours. While
 * the view is attached, a TextWatcher passes edits to the OnTextChangedListener and shows the
 * checkbox only when there is text.
 */
package com.dorratec.accountcoreui.widget;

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
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;

import databinding.MePassViewBinding;
import app.textbinding.ResourceUtil;

/**
 * 密码输入框布局
 */

public class MePassView extends FrameLayout {

    private OnTextChangedListener mOnTextChangedListener;
    private TextWatcher mTextWatcher;
    private int mTextSize;
    private Drawable mBackground;
    private ColorStateList mTextColor;
    private ColorStateList mTextColorHint;
    /**
     * Defaults to the built-in password prompt when meTextHint is absent.
     */
    private String mTextHint;
    private int mTextSizeHint;
    private MePassViewBinding mBinding;
    /**
     * An optional custom icon for the show-password checkbox. When null, a built-in selector is
     * used instead.
     */
    private Drawable mSeeDrawable;
    private boolean mDarkMode;

    public MePassView(@NonNull Context context) {
        this(context, null);
    }

    public MePassView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MePassView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        try {
            mTextSize = attributes.getInteger(R.styleable.MeView_meTextSize, 18);
            mBackground = attributes.getDrawable(R.styleable.MeView_meBackground);
            mTextColor = attributes.getColorStateList(R.styleable.MeView_meTextColor);
            mTextColorHint = attributes.getColorStateList(R.styleable.MeView_meTextColorHint);
            mTextHint = ResourceUtil.getString(getResources(), attributes.getResourceId(R.styleable.MeView_meTextHint, R.string.me_input_pass));
            mTextSizeHint = attributes.getInteger(R.styleable.MeView_meTextSizeHint, 14);
            mSeeDrawable = attributes.getDrawable(R.styleable.MeView_meSeeDrawable);
            mDarkMode = attributes.getBoolean(R.styleable.MeView_meIsBlackBg, false);
        } finally {
            attributes.recycle();
        }

        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.me_pass_view, this, true);

        Drawable drawable;
        // A custom meSeeDrawable wins. Otherwise the selector follows AccountConfig's global dark
        // mode, not this view's meIsBlackBg.
        if (null != mSeeDrawable) {
            drawable = mSeeDrawable;
            mBinding.cbShowPass.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            drawable = ResourcesCompat.getDrawable(
                    getResources(),
                    AccountConfig.isDarkMode() ? R.drawable.selector_account_see_btn_dark : R.drawable.selector_account_see_btn,
                    null);
            mBinding.cbShowPass.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }

        mBinding.etPass.setTextSize(mTextSize);
        if (null != mBackground) {
            mBinding.getRoot().setBackground(mBackground);
        }
        if (null != mTextColor) {
            mBinding.etPass.setTextColor(mTextColor);
        }
        if (null != mTextColorHint) {
            mBinding.etPass.setHintTextColor(mTextColorHint);
        }
        // An empty hint falls back to the layout's hint only when the layout declares one.
        if (TextUtils.isEmpty(mTextHint) && null != mBinding.etPass.getHint()) {
            if (mBinding.etPass.getHint() != null)
                mTextHint = mBinding.etPass.getHint().toString();
            else
                mTextHint = "";
        }
        setEditTextHint();

        //设置小眼睛状态
        mBinding.cbShowPass.setOnCheckedChangeListener((buttonView, isChecked) -> showOrHidePass(isChecked, mBinding.etPass));
        // setChecked(false) fires the listener only on a state change, so showOrHidePass is also
        // called directly to make sure the input starts masked.
        mBinding.cbShowPass.setChecked(false);
        showOrHidePass(false, mBinding.etPass);
        // Runs last so that colours given as attributes, which are already applied above, are not
        // overwritten.
        setDarkMode(mDarkMode);
    }

    /**
     * Sizes the hint with an AbsoluteSizeSpan in dip when its size differs from the text size.
     * Empty hints are set as they are, with no span.
     */
    private void setEditTextHint() {
        if (!TextUtils.isEmpty(mTextHint)) {
            if (mTextSizeHint != mTextSize) {
                SpannableString s = new SpannableString(mTextHint);//提示文本
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(mTextSizeHint, true);
                s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//0是开始位置，文本长度是结束位置
                SpannedString spannedString = new SpannedString(s);
                mBinding.etPass.setHint(spannedString);
            } else {
                mBinding.etPass.setHint(mTextHint);
            }
        } else {
            mBinding.etPass.setHint(mTextHint);
        }
    }

    //显示或者隐藏密码
    private void showOrHidePass(boolean isPassShow, EditText mEtPassword) {
        // The checkbox's checked state is the only input here. Checked shows the characters, and
        // unchecked masks them.
        if (isPassShow) {
            //显示密码
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏密码
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // A password input type switches the field to a monospace typeface, so the default
        // typeface is applied again to keep one look in both modes.
        mEtPassword.setTypeface(Typeface.DEFAULT);
        mEtPassword.postInvalidate();
        // Moves the cursor to the end of the text after the type change, so the user can keep
        // typing at the end.
        Editable editable = mEtPassword.getText();
        if (null != editable) {
            Selection.setSelection(editable, editable.length());
        }
    }

    public String getPass() {
        // Trims surrounding spaces, so a password with leading or trailing spaces is returned
        // shortened.
        return mBinding.etPass.getText().toString().trim();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created once and added again on each attach. onDetachedFromWindow removes it, leaving a
        // single registration per attach.
        if (null == mTextWatcher) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (null != mOnTextChangedListener)
                        mOnTextChangedListener.onTextChanged(s.toString());
                    // Hides the eye checkbox whenever the field becomes empty, for example after
                    // the text is cleared.
                    mBinding.cbShowPass.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                }
            };
        }
        mBinding.etPass.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        mBinding.etPass.removeTextChangedListener(mTextWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * Changes text and hint colours only where no attribute colour was given. The eye icon is not
     * touched here.
     */
    public void setDarkMode(boolean isDarkMode) {
        mDarkMode = isDarkMode;
        if (null == mTextColor) {
            mBinding.etPass.setTextColor(getResources().getColor(isDarkMode ? R.color.com_color_white : R.color.com_color_black));
        }

        if (null == mTextColorHint) {
            mBinding.etPass.setHintTextColor(getResources().getColor(isDarkMode ? R.color.com_color_white_30 : R.color.com_color_account_gray_light));
        }
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    public void setPass(CharSequence text) {
        mBinding.etPass.setText(text);
    }

    public void setPassFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mBinding.etPass.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Goes through setEditTextHint so the hint gets the same span sizing as at startup.
     */
    public void setTextHint(String textHint) {
        mTextHint = textHint;
        setEditTextHint();
    }
}
