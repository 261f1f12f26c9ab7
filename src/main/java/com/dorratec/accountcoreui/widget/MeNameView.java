/*
 * A compound field for a user name that is either a phone number with a country-code prefix or an
 * email address. The constructor reads the MeView attributes into fields, and initView then
 * inflates the bound layout and applies them. initView ends with setShowCode and setDarkMode,
 * which set the hint, input type, colours and icons from that state. While the view is attached, a
 * TextWatcher passes each edit to the OnTextChangedListener and toggles the delete icon.
 * MeNameViewHandler receives the layout's clicks on the country code and the delete icon.
 */
package com.dorratec.accountcoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.DensityUtil;

import databinding.MeNameViewBinding;
import app.textbinding.ResourceUtil;

/**
 * 用户名输入框布局
 */

public class MeNameView extends FrameLayout {

    /**
     * Holds the digits without the plus sign. setCountryCode adds the sign for display, and
     * getCountryCode withholds the value while the code view is gone.
     */
    private String mCountryCode;
    private boolean mShowCode;
    /**
     * Text size in sp for the country code. setShowCode applies it after initView has first set
     * the code to mTextSize.
     */
    private int mNameCodeTextSize;
    /**
     * mCodePaddingEnd and mDrawablePadding are in dp and are converted with DensityUtil only when
     * setShowCode shows the code.
     */
    private int mCodePaddingEnd;
    private int mDrawablePadding;
    private Drawable mBackground;
    private OnTextChangedListener mOnTextChangedListener;
    private TextWatcher mTextWatcher;
    private View.OnClickListener mOnCountryCodeListener;
    private MeNameViewBinding mBinding;
    private int mTextSize;
    private ColorStateList mTextColor;
    private ColorStateList mTextColorHint;
    /**
     * Kept so setEditable can restore the drop-down icon after hiding it. setDarkMode reassigns it
     * to a built-in arrow for the current mode.
     */
    private Drawable mDrawableRight;
    private String mTextHint;
    private int mTextSizeHint;
    private boolean mEditable;
    private boolean mDarkMode;
    /**
     * Read together with mEditable and the current text whenever the delete icon's visibility is
     * decided.
     */
    private boolean mDeleteVisible;

    public MeNameView(@NonNull Context context) {
        this(context, null);
    }

    public MeNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeNameView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes are read before initView so that layout setup sees them. The finally
        // block recycles the TypedArray even if a read throws.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        try {
            mShowCode = attributes.getBoolean(R.styleable.MeView_meNameShowCode, true);
            // getInteger means sizes and paddings are given as plain numbers, not dimension
            // resources. The defaults are 14 for the code, 18 for the text and 14 for the hint.
            mNameCodeTextSize = attributes.getInteger(R.styleable.MeView_meNameCodeTextSize, 14);
            mBackground = attributes.getDrawable(R.styleable.MeView_meBackground);
            mTextSize = attributes.getInteger(R.styleable.MeView_meTextSize, 18);
            mTextColor = attributes.getColorStateList(R.styleable.MeView_meTextColor);
            mTextColorHint = attributes.getColorStateList(R.styleable.MeView_meTextColorHint);
            mDrawableRight = attributes.getDrawable(R.styleable.MeView_meDrawableRight);
            // When the attribute is absent, -1 is passed. initView falls back to the layout's own
            // hint if the result is empty.
            mTextHint = ResourceUtil.getString(getResources(), attributes.getResourceId(R.styleable.MeView_meTextHint, -1));
            mTextSizeHint = attributes.getInteger(R.styleable.MeView_meTextSizeHint, 14);
            mEditable = attributes.getBoolean(R.styleable.MeView_meEditable, true);
            mDarkMode = attributes.getBoolean(R.styleable.MeView_meIsBlackBg, false);
            mDeleteVisible = attributes.getBoolean(R.styleable.MeView_meDeleteVisible, true);
            mDrawablePadding = attributes.getInteger(R.styleable.MeView_meDrawablePadding, 10);
            mCodePaddingEnd = attributes.getInteger(R.styleable.MeView_meCodePaddingEnd, 20);
        } finally {
            attributes.recycle();
        }

        initView();
    }

    private void initView() {
        // Passing attachToRoot true makes this FrameLayout the parent of the inflated layout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.me_name_view, this, true);

        mBinding.setHandler(new MeNameViewHandler());

        mBinding.etName.setTextSize(mTextSize);
        mBinding.tvCountryCode.setTextSize(mTextSize);
        if (null != mBackground) {
            mBinding.getRoot().setBackground(mBackground);
        }
        if (null != mTextColor) {
            mBinding.etName.setTextColor(mTextColor);
            mBinding.tvCountryCode.setTextColor(mTextColor);
        }
        if (null != mTextColorHint) mBinding.etName.setHintTextColor(mTextColorHint);
        // An empty attribute hint falls back to the hint declared in the layout, or to "" if there
        // is none.
        if (TextUtils.isEmpty(mTextHint)) {
            if (mBinding.etName.getHint() != null)
                mTextHint = mBinding.etName.getHint().toString();
            else
                mTextHint = "";
        }
        // setShowCode at the end of initView replaces this hint with the phone or email prompt.
        setNameHint(mTextHint);

        if (null != mDrawableRight) {
            mBinding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    mDrawableRight, null);
        } else {
            // With no custom icon, only the field is filled here. The icon is actually attached to
            // the code view by setDarkMode below.
            mDrawableRight = ColorUtil.getDrawable(getContext(), R.drawable.ic_zf_zhxt_expand);
        }

        //默认区号
        setCountryCode("86");

        //是否可编辑
        if (!mEditable) {
            mBinding.ivDelete.setVisibility(GONE);
        }

        mBinding.etName.setEnabled(mEditable);
        mBinding.tvCountryCode.setEnabled(mEditable);

        // These run last because they need the binding and the colour fields set above.
        // setShowCode also resets the code's text size to mNameCodeTextSize.
        setShowCode(mShowCode);
        setDarkMode(mDarkMode);
    }

    public String getCountryCode() {
        // A hidden code view means email mode, so null tells callers that no country code applies.
        if (View.GONE == mBinding.tvCountryCode.getVisibility()) {
            return null;
        }
        return mCountryCode;
    }

    public String getName() {
        return mBinding.etName.getText().toString().trim();
    }

    public boolean isShowCode() {
        return mShowCode;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is created once and added again on each attach. onDetachedFromWindow removes
        // it, so an attach/detach pair leaves a single registration.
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
                    // The delete icon shows only when the view is editable, mDeleteVisible is set
                    // and the text is non-empty.
                    mBinding.ivDelete.setVisibility(mEditable && mDeleteVisible && !TextUtils.isEmpty(s.toString())
                            ? View.VISIBLE : View.GONE);
                }
            };
        }
        mBinding.etName.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        mBinding.etName.removeTextChangedListener(mTextWatcher);
        super.onDetachedFromWindow();
    }

    public void setCountryCode(String code) {
        mCountryCode = code;
        // For example, "86" displays as "+86".
        mBinding.tvCountryCode.setText("+" + mCountryCode);
    }

    /**
     * Text colours follow the mode only when meTextColor or meTextColorHint were not set. The
     * drop-down and delete icons are replaced on every call.
     */
    public void setDarkMode(boolean isDarkMode) {
        mDarkMode = isDarkMode;
        if (null == mTextColor) {
            mBinding.tvCountryCode.setTextColor(getResources().getColor(isDarkMode ? R.color.com_color_white : R.color.com_color_black));
            mBinding.etName.setTextColor(getResources().getColor(isDarkMode ? R.color.com_color_white : R.color.com_color_black));
        }

        mDrawableRight = ColorUtil.getDrawable(getContext(),
                isDarkMode ? R.drawable.ic_zf_zhxt_expand_white : R.drawable.ic_zf_zhxt_expand);
        mBinding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                mDrawableRight, null);

        if (null == mTextColorHint) {
            mBinding.etName.setHintTextColor(getResources().getColor(isDarkMode ? R.color.com_color_white_30 : R.color.com_color_account_gray_light));
        }

        mBinding.ivDelete.setImageResource(isDarkMode ? R.drawable.icon_delete_bg : R.drawable.ic_zf_zhxt_delete);
    }

    /**
     * Applies at once, whatever the text or editability. The watcher applies its full rule again
     * on the next edit.
     */
    public void setDeleteVisible(boolean deleteVisible) {
        mDeleteVisible = deleteVisible;
        mBinding.ivDelete.setVisibility(deleteVisible ? VISIBLE : GONE);
    }

    public void setEditable(boolean mEditable) {
        this.mEditable = mEditable;
        if (!mEditable) {
            //不可编辑时,隐藏删除按钮和区号的下拉图标
            mBinding.ivDelete.setVisibility(GONE);
            mBinding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    null, null);
        } else {
            // When editing is turned back on, the delete icon follows mDeleteVisible alone,
            // whether or not text is present.
            mBinding.ivDelete.setVisibility(mDeleteVisible ? VISIBLE : GONE);
            mBinding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    mDrawableRight, null);
        }
        mBinding.etName.setEnabled(mEditable);
        mBinding.tvCountryCode.setEnabled(mEditable);
    }

    public void setName(CharSequence name) {
        mBinding.etName.setText(name);
    }

    public void setNameFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mBinding.etName.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * When the hint size differs from the text size, the hint is wrapped in an AbsoluteSizeSpan in
     * dip. For example, with a 14 hint and 18 text, the hint draws at 14dp while typed text stays
     * at 18.
     */
    public void setNameHint(String hint) {
        mTextHint = hint;
        if (mTextSizeHint != mTextSize) {
            SpannableString s = new SpannableString(mTextHint);//提示文本
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(mTextSizeHint, true);
            s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//0是开始位置，文本长度是结束位置
            SpannedString spannedString = new SpannedString(s);
            mBinding.etName.setHint(spannedString);
        } else {
            mBinding.etName.setHint(hint);
        }
    }

    public void setNameInputType(int inputType) {
        mBinding.etName.setInputType(inputType);
    }

    public void setOnCountryChooseListener(View.OnClickListener onCountryCodeClickListener) {
        mOnCountryCodeListener = onCountryCodeClickListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    /**
     * Phone mode shows the code view, asks for digits and applies the code paddings. Email mode
     * hides the code view, which makes getCountryCode return null, and switches to email text
     * input.
     */
    public void setShowCode(boolean showCode) {
        mShowCode = showCode;
        mBinding.tvCountryCode.setVisibility(mShowCode ? VISIBLE : GONE);
        // The size is set even when the code view is being hidden, so it is ready if the code is
        // shown again.
        mBinding.tvCountryCode.setTextSize(mNameCodeTextSize);
        if (mShowCode) {
            setNameHint(ResourceUtil.getString(getResources(), R.string.me_input_phone));
            mBinding.etName.setInputType(InputType.TYPE_CLASS_NUMBER);
            mBinding.tvCountryCode.setCompoundDrawablePadding(DensityUtil.dpToPx(mDrawablePadding));
            mBinding.tvCountryCode.setPadding(0, 0, DensityUtil.dpToPx(mCodePaddingEnd), 0);
        } else {
            setNameHint(ResourceUtil.getString(getResources(), R.string.me_input_email));
            mBinding.etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * An instance is handed to the binding in initView. Each method takes the clicked View.
     */
    public class MeNameViewHandler {
        public void onCountryCodeClick(View view) {
            // A listener supplied by the caller replaces the built-in country picker.
            if (null != mOnCountryCodeListener) {
                mOnCountryCodeListener.onClick(view);
            } else {
                Context context = getContext();
                // Unwraps one ContextWrapper level to reach the Activity that starts the picker
                // for a result. The mode is passed as 1 for dark and 0 for light.
                if (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                CountryChooseActivity.startForResult((Activity) context, mDarkMode ? 1 : 0);
            }
        }

        public void clearName(View view) {
            // Setting empty text fires the watcher while the view is attached, which hides the
            // delete icon and notifies the listener with "".
            mBinding.etName.setText("");
        }
    }
}
