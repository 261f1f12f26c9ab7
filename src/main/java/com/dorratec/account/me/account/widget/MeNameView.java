/*
 * Account-name input row that switches between phone mode, with a tappable country code in front,
 * and email mode without it. Attributes from the MeView set are read in the constructor and
 * applied in initView, which ends with setShowCode so the mode decides the hint and input type.
 * Layout click bindings go through ClickProxy, which opens the country chooser or clears the
 * field. A TextWatcher added while attached reports edits and shows the delete icon only for
 * non-empty text. setEditable toggles the field, the country code and its trailing drawable
 * together.
 */
package com.dorratec.account.me.account.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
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
import com.dorratec.account.databinding.MeNameViewBinding;
import com.dorratec.account.me.country.CountryChooseActivity;
import com.dorratec.common.util.ExResources;
import com.dorratec.component.util.SkinResources;

public class MeNameView extends FrameLayout {
    private MeNameViewBinding mBinding;
    private boolean mShowCode;
    private Drawable mBackground;
    private int mTextSize;
    private ColorStateList mTextColor;
    private ColorStateList mTextColorHint;
    private Drawable mDrawableRight;
    private String mTextHint;
    private int mTextSizeHint;

    private boolean mEditable;

    public MeNameView(Context context) {
        this(context, null, 0);
    }

    public MeNameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before initView because initView and setShowCode use them; showing the
     * code and being editable default to true, the dark-background flag to false and the delete
     * icon to visible.
     */
    public MeNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        mShowCode = typedArray.getBoolean(R.styleable.MeView_meNameShowCode, true);
        mBackground = typedArray.getDrawable(R.styleable.MeView_meBackground);
        mTextSize = typedArray.getInteger(R.styleable.MeView_meTextSize, 18);
        mTextColor = typedArray.getColorStateList(R.styleable.MeView_meTextColor);
        mTextColorHint = typedArray.getColorStateList(R.styleable.MeView_meTextColorHint);
        mDrawableRight = typedArray.getDrawable(R.styleable.MeView_meDrawableRight);
        int textHintResId = typedArray.getResourceId(R.styleable.MeView_meTextHint, -1);
        mTextHint = SkinResources.getString(getResources(), textHintResId);
        mTextSizeHint = typedArray.getInteger(R.styleable.MeView_meTextSizeHint, 14);
        mEditable = typedArray.getBoolean(R.styleable.MeView_meEditable, true);
        mIsBlackBg = typedArray.getBoolean(R.styleable.MeView_meIsBlackBg, false);
        mDeleteVisible = typedArray.getBoolean(R.styleable.MeView_meDeleteVisible, true);
        typedArray.recycle();
        initView();
    }

    private OnTextChangedListener mOnTextChangedListener;

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.mOnTextChangedListener = onTextChangedListener;
    }

    /**
     * Disabling hides the delete icon and removes the trailing drawable from the country code.
     * Enabling shows the icon whenever mDeleteVisible is set, regardless of the current text,
     * until the watcher re-evaluates it on the next edit, and puts mDrawableRight back.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
        if (!editable) {
            mBinding.ivDelete.setVisibility(GONE);
            mBinding.tvCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            mBinding.ivDelete.setVisibility(mDeleteVisible ? VISIBLE : GONE);
            mBinding.tvCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mDrawableRight, null);
        }
        mBinding.etName.setEnabled(mEditable);
        mBinding.tvCode.setEnabled(mEditable);
    }

    public void setName(CharSequence name) {
        mBinding.etName.setText(name);
    }

    /**
     * Stores the bare code and displays it with a plus sign, e.g. "86" is shown as "+86" while
     * getCountryCode still returns "86".
     */
    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
        mBinding.tvCode.setText("+" + mCountryCode);
    }

    /**
     * With hint size 14 and text size 18 the hint is spanned at 14 dip over its whole length; with
     * equal sizes it is set as plain text.
     */
    public void setNameHint(String nameHint) {
        mTextHint = nameHint;

        if (mTextSizeHint != mTextSize) {
            SpannableString spannableString = new SpannableString(mTextHint);
            spannableString.setSpan(new AbsoluteSizeSpan(mTextSizeHint, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.etName.setHint(new SpannedString(spannableString));
        } else {
            mBinding.etName.setHint(mTextHint);
        }
    }

    public String getName() {
        return mBinding.etName.getText().toString().trim();
    }

    /**
     * Returns null in email mode, where setShowCode(false) has hidden the code, so callers can
     * tell the two modes apart from the result.
     */
    public String getCountryCode() {
        if (View.GONE == mBinding.tvCode.getVisibility()) {
            return null;
        }
        return mCountryCode;
    }

    private String mCountryCode;
    private TextWatcher mTextWatcher;

    /**
     * Set as the layout's click handler in initView.
     */
    public class ClickProxy {
        public void showCountry(View view) {
            // Requires the view's context to be an Activity, since it is cast directly; the
            // dark-background flag from the attributes is passed on to the chooser.
            CountryChooseActivity.startActivity(((Activity) MeNameView.this.getContext()), mIsBlackBg);
        }

        public void doDelete(View view) {
            // Clearing the text fires the watcher while attached, which then hides the delete
            // icon.
            mBinding.etName.setText("");
        }
    }

    private boolean mIsBlackBg;
    private boolean mDeleteVisible;

    /**
     * Replaces the current hint with the phone or email prompt and switches the keyboard type, so
     * a hint set earlier through attributes or setNameHint is overwritten each time the mode is
     * applied.
     */
    public void setShowCode(boolean showCode) {
        mShowCode = showCode;
        mBinding.tvCode.setVisibility(mShowCode ? VISIBLE : GONE);
        if (mShowCode) {
            setNameHint(SkinResources.getString(getResources(), R.string.me_input_phone));
            mBinding.etName.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            setNameHint(SkinResources.getString(getResources(), R.string.me_input_email));
            mBinding.etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    public boolean isShowCode() {
        return mShowCode;
    }

    /**
     * Overrides the input type chosen by setShowCode until the mode is set again.
     */
    public void setNameInputType(int inputType) {
        mBinding.etName.setInputType(inputType);
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.me_name_view, this, true);
        mBinding.setClick(new ClickProxy());
        mBinding.etName.setTextSize(mTextSize);
        if (mBackground != null) {
            mBinding.getRoot().setBackground(mBackground);
        }
        if (mTextColor != null) {
            mBinding.etName.setTextColor(mTextColor);
            mBinding.tvCode.setTextColor(mTextColor);
        }
        if (mTextColorHint != null) {
            mBinding.etName.setHintTextColor(mTextColorHint);
        }
        // The hint falls back from the attribute to the layout hint and then to an empty string,
        // so setNameHint never receives null here.
        if (TextUtils.isEmpty(mTextHint)) {
            if (mBinding.etName.getHint() != null) {
                mTextHint = mBinding.etName.getHint().toString();
            } else {
                mTextHint = "";
            }

        }
        setNameHint(mTextHint);
        // A missing attribute drawable is replaced by the default expand icon, but that icon is
        // only put on the country code later, when setEditable(true) is called.
        if (mDrawableRight != null) {
            mBinding.tvCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mDrawableRight, null);
        } else {
            mDrawableRight = ExResources.getDrawable(getContext(), R.drawable.ic_zf_zhxt_expand);
        }
        // Default country code shown until a caller sets another.
        setCountryCode("86");
        if (!mEditable) {
            mBinding.ivDelete.setVisibility(GONE);
        }
        mBinding.etName.setEnabled(mEditable);
        mBinding.tvCode.setEnabled(mEditable);
        // Runs last so the mode's hint and input type win over the hint set above.
        setShowCode(mShowCode);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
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
                    // The delete icon shows only when the attribute allows it and the text is
                    // non-empty, e.g. typing the first character shows it and clearing the field
                    // hides it.
                    mBinding.ivDelete.setVisibility(mDeleteVisible && !TextUtils.isEmpty(s.toString()) ? VISIBLE : GONE);
                }
            };
        }
        mBinding.etName.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        mBinding.etName.removeTextChangedListener(mTextWatcher);
        super.onDetachedFromWindow();
    }
}
