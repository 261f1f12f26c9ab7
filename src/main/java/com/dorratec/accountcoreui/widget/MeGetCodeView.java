/*
 * Combines a code input field with a get-code button that runs a verification step before calling
 * the caller's callback. A tap on the button checks the optional AllowGetCodeListener, then
 * network connectivity (showing a toast on failure). It then needs a callback set through
 * setOnClickGetCodeListener; it creates a GeetestVerifier lazily and starts it unless the optional
 * VerificationListener refuses. Afterwards the caller drives the button through startCountDown,
 * stopCountDown and setGetCodeClickable. Styling comes from MeView attributes read in the
 * constructor and applied in initView, while the text watcher and count-down follow window attach
 * and detach.
 */
package com.dorratec.accountcoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.NetworkUtils;
import com.dorratec.common.util.ToastUtil;

import app.fragment.FragmentResources;

import databinding.MeGetCodeViewBinding;

import app.textbinding.ResourceUtil;

/**
 * 获取验证码
 */
public class MeGetCodeView extends FrameLayout {

    /**
     * Returning false makes a button tap do nothing; with no listener set, taps are allowed.
     */
    public interface AllowGetCodeListener {
        boolean isAllowed();
    }

    /**
     * Checked on each tap after the verifier exists; false skips starting verification for that
     * tap.
     */
    public interface VerificationListener {
        boolean isVerified();
    }

    private Drawable mGetCodeBg;
    /**
     * Sizes are plain numbers passed to size setters. Each auto-size bound defaults to 0, and
     * auto-sizing applies only when both are non-zero.
     */
    private int mTextSizeHint, mTextSize, mGetCodeTextSize, mAutoSizeMaxTextSize, mAutoSizeMinTextSize;
    private ColorStateList mTextColor, mTextColorHint, mGetCodeTextColor;

    private CodeCountDown mCountDownTask;
    private GeetestVerifier mGeetest;
    private TextWatcher mTextWatcher;
    private AllowGetCodeListener mOnAllowGetCodeListener;
    private VerificationListener mVerificationListener;
    private GeetestVerifier.VerifyCallback mOnClickGetCodeListener;
    private OnTextChangedListener mOnTextChangedListener;

    private String mTextHint;
    private MeGetCodeViewBinding mBinding;
    private boolean mDarkMode;

    public MeGetCodeView(@NonNull Context context) {
        this(context, null);
    }

    public MeGetCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeGetCodeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        mTextColor = typedArray.getColorStateList(R.styleable.MeView_meTextColor);
        mTextColorHint = typedArray.getColorStateList(R.styleable.MeView_meTextColorHint);
        // Defaults: the input text is 16 or 18 depending on AccountConfig.isCompactStyle(), and the hint and
        // button are 14.
        mTextSize = typedArray.getInteger(R.styleable.MeView_meTextSize, AccountConfig.isCompactStyle()?16:18);
        // Without a hint attribute, the me_input_code string is used.
        int meTextHint = typedArray.getResourceId(R.styleable.MeView_meTextHint, R.string.me_input_code);
        mTextHint = ResourceUtil.getString(getResources(), meTextHint);
        mTextSizeHint = typedArray.getInteger(R.styleable.MeView_meTextSizeHint, 14);
        mGetCodeTextColor = typedArray.getColorStateList(R.styleable.MeView_meGetCodeBtnTextColor);
        mGetCodeTextSize = typedArray.getInteger(R.styleable.MeView_meGetCodeBtnTextSize, 14);
        mGetCodeBg = typedArray.getDrawable(R.styleable.MeView_meGetCodeBtnBackground);
        mDarkMode = typedArray.getBoolean(R.styleable.MeView_meIsBlackBg, false);
        mAutoSizeMaxTextSize = typedArray.getInteger(R.styleable.MeView_meAutoSizeMaxTextSize, 0);
        mAutoSizeMinTextSize = typedArray.getInteger(R.styleable.MeView_meAutoSizeMinTextSize, 0);
        typedArray.recycle();

        initView();
    }

    /**
     * Walks down the ContextWrapper chain from the view's context, because a view may receive a
     * wrapper around its Activity. Returns null when the chain ends without an Activity.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void initView() {

        // Inflates into this frame, attached, so the input and button become its children.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.me_get_code_view, this, true);
        mBinding.codeInput.setTextSize(mTextSize);
        // For example, min 10 and max 16 let both the input and the button text resize between
        // those sizes in steps of 1sp.
        if (mAutoSizeMinTextSize != 0 && mAutoSizeMaxTextSize !=0){
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.codeInput, mAutoSizeMinTextSize, mAutoSizeMaxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.getCodeButton, mAutoSizeMinTextSize, mAutoSizeMaxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);
        }
        if (mTextColor != null) {
            mBinding.codeInput.setTextColor(mTextColor);
        }
        if (mGetCodeTextColor != null) {
            mBinding.getCodeButton.setTextColor(mGetCodeTextColor);
        }
        mBinding.getCodeButton.setTextSize(mGetCodeTextSize);
        // Falls back to the layout's own hint when the resolved string is empty.
        if (TextUtils.isEmpty(mTextHint) && mBinding.codeInput.getHint() != null) {
            mTextHint = mBinding.codeInput.getHint().toString();
        }
        // The hint gets its own size through a dip-based AbsoluteSizeSpan only when that size
        // differs from the text size. With text 18 and hint 14, the hint shows smaller while typed
        // text stays 18.
        if (mTextSizeHint != mTextSize) {
            SpannableString ss = new SpannableString(mTextHint);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(mTextSizeHint, true);
            ss.setSpan(textSize, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.codeInput.setHint(new SpannedString(ss));
        } else {
            mBinding.codeInput.setHint(mTextHint);
        }
        if (mTextColorHint != null) {
            mBinding.codeInput.setHintTextColor(mTextColorHint);
        }
        if (mGetCodeBg != null) {
            mBinding.getCodeButton.setBackground(mGetCodeBg);
        }
        mBinding.getCodeButton.setOnClickListener(this::requestCode);

        // Applies mode-based colours only where XML gave none.
        setDarkMode(mDarkMode);
    }

    public String getCode() {
        return mBinding.codeInput.getText().toString().trim();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is created once and reused, so onDetachedFromWindow removes the same
        // instance it added. Each attach adds it and each detach removes it, so reattaching
        // doesn't stack duplicate watchers.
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
                    if (null != mOnTextChangedListener) {
                        mOnTextChangedListener.onTextChanged(s.toString());
                    }
                }
            };
        }
        mBinding.codeInput.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open verification dialog's layout is adjusted when the configuration changes.
        if (null != mGeetest) {
            mGeetest.changeDialogLayout();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The count-down is stopped and dropped so it no longer drives the button after detach; a
        // later startCountDown builds a new one.
        mBinding.codeInput.removeTextChangedListener(mTextWatcher);
        if (null != mCountDownTask) {
            mCountDownTask.stop();
            mCountDownTask = null;
        }
        if (null != mGeetest) {
            mGeetest.release();
        }
        super.onDetachedFromWindow();
    }

    /**
     * With no allow listener the check passes. A lost connection shows a toast and stops. Without
     * a click callback nothing else happens, and the verifier is built only when a callback
     * exists.
     */
    public void requestCode(View view) {
        if (null == mOnAllowGetCodeListener || mOnAllowGetCodeListener.isAllowed()) {
            // 检查网络
            if (!NetworkUtils.isConnected(getContext())) {
                ToastUtil.show(FragmentResources.getString(getContext(), R.string.account_security_cancellation_net_error));
                return;
            }
            // 发送验证码
            if (null != mOnClickGetCodeListener) {
                if (mGeetest == null) {
                    // Built once, with the host Activity found by getActivity, which can be null.
                    mGeetest = new GeetestVerifier(getActivity());
                }
                if (null == mVerificationListener || mVerificationListener.isVerified()) {
                    mGeetest.startVerify(mOnClickGetCodeListener);
                }
            }
        }
    }

    /**
     * Setting text runs afterTextChanged, so an attached view forwards it to the
     * OnTextChangedListener.
     */
    public void setCode(CharSequence code) {
        mBinding.codeInput.setText(code);
    }

    public void setCodeFocusChangeListener(OnFocusChangeListener listener) {
        mBinding.codeInput.setOnFocusChangeListener(listener);
    }

    /**
     * Only colours missing from XML follow the mode: white text and a com_color_white_30 hint when
     * dark, black text and com_color_account_gray_light hint otherwise.
     */
    public void setDarkMode(boolean darkMode) {
        mDarkMode = darkMode;
        if (mTextColor == null) {
            mBinding.codeInput.setTextColor(getResources().getColor(darkMode ? R.color.com_color_white : R.color.com_color_black));
        }
        if (mTextColorHint == null) {
            mBinding.codeInput.setHintTextColor(getResources().getColor(darkMode ? R.color.com_color_white_30 : R.color.com_color_account_gray_light));
        }
    }

    /**
     * Resets the button: stops any count-down, restores the get-code label, and sets clickability
     * with alpha 1 when clickable and 0.3 when not.
     */
    public void setGetCodeClickable(boolean clickable) {
        stopCountDown();
        mBinding.getCodeButton.setText(R.string.me_get_code);
        mBinding.getCodeButton.setClickable(clickable);
        mBinding.getCodeButton.setAlpha(clickable ? 1 : 0.3f);
    }

    public void setOnAllowGetCodeListener(AllowGetCodeListener l) {
        mOnAllowGetCodeListener = l;
    }

    public void setOnClickGetCodeListener(GeetestVerifier.VerifyCallback l) {
        mOnClickGetCodeListener = l;
    }

    public void setOnTextChangedListener(OnTextChangedListener l) {
        this.mOnTextChangedListener = l;
    }

    public MeGetCodeView setVerificationListener(VerificationListener verificationListener) {
        this.mVerificationListener = verificationListener;
        return this;
    }

    /**
     * The task is built once on the button and reused by later starts until detach drops it.
     */
    public void startCountDown() {
        if (null == mCountDownTask) {
            mCountDownTask = new CodeCountDown(mBinding.getCodeButton, 60);
        }
        mCountDownTask.start();
    }

    /**
     * Stops the task but keeps the instance, so a later startCountDown reuses it.
     */
    public void stopCountDown() {
        if (null != mCountDownTask) {
            mCountDownTask.stop();
        }
    }


}
