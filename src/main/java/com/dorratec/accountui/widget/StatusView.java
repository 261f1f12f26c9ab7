/*
 * Shows one of three states over a screen's content: a loading bar, an error block with image,
 * text and retry text, or an empty message with image. Each constructor inflates the data-binding
 * layout into this frame and hands it observable fields for images, clickability and button
 * visibility, so later setters only update those fields. Text, colour and listener setters write
 * to the bound views directly. Every show method hides all parts first and then reveals the root
 * plus one part, so only one state shows at a time.
 */
package com.dorratec.accountui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.dorratec.accountui.R;

import account.binding.BaseStatusViewBinding;

import app.fragment.FragmentResources;

import app.textbinding.ResourceUtil;
import app.textbinding.TextBindingAdapters;

public class StatusView extends FrameLayout {

    /**
     * setStatus maps ERROR to showError, LOADING to showLoading and NONE to hideAll; no value
     * reaches showEmpty, which callers invoke directly.
     */
    public enum Status {
        STATUS_NONE,
        STATUS_LOADING,
        STATUS_ERROR
    }

    /**
     * These fields are given to the binding once in initView; calling set on them later lets data
     * binding refresh the layout without touching views.
     */
    private final ObservableField<Boolean> mViewClickable = new ObservableField<>(true);
    private final ObservableField<Boolean> mShowButtonIfError = new ObservableField<>(true);
    /**
     * mErrorImage is bound as bottomDrawable and mEmptyImage as topDrawable.
     */
    private ObservableField<Drawable> mErrorImage = new ObservableField<>();
    private ObservableField<Drawable> mEmptyImage = new ObservableField<>();

    private BaseStatusViewBinding mBinding;


    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, passing 0 for defStyleAttr where they supply it, so
     * initView runs once per instance.
     */
    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this frame makes the inflated layout its child; mBinding must exist before
        // any setter runs, because each one dereferences it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.base_status_view, this, true);
        mBinding.setBottomDrawable(mErrorImage);
        mBinding.setTopDrawable(mEmptyImage);
        mBinding.setClickable(mViewClickable);
        mBinding.setVisible(mShowButtonIfError);
        // Default error and retry texts; setErrorText later replaces bottomText.
        mBinding.bottomText.setText(FragmentResources.getString(context, com.dorratec.accountcoreui.R.string.request_error));
        mBinding.statusText.setText(ResourceUtil.getString(context.getResources(), com.dorratec.accountcoreui.R.string.retry_network));
        // The view starts with nothing visible until a show method or setStatus is called.
        hideAll();
    }

    public void hideAll() {
        mBinding.rootLayout.setVisibility(GONE);
        mBinding.errorLayout.setVisibility(GONE);
        mBinding.topText.setVisibility(GONE);
        mBinding.loadingBar.setVisibility(GONE);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour goes to the inflated root rather than to this frame.
        mBinding.getRoot().setBackgroundColor(color);
    }

    public void setEmptyImage(int res) {
        mEmptyImage.set(getResources().getDrawable(res, null));
    }

    public void setEmptyText(int res) {
        mBinding.topText.setText(ResourceUtil.getString(getResources(), res));
    }

    public void setEmptyText(String text) {
        TextBindingAdapters.setTextString(mBinding.topText, text, true);
    }

    public void setErrorImage(int res) {
        mErrorImage.set(getResources().getDrawable(res, null));
    }

    public void setErrorImage(Drawable drawable) {
        mErrorImage.set(drawable);
    }

    public void setEmptyImage(Drawable drawable) {
        mEmptyImage.set(drawable);
    }

    public void setErrorText(int res) {
        mBinding.bottomText.setText(ResourceUtil.getString(getResources(), res));
    }

    public void setErrorText(String text) {
        TextBindingAdapters.setTextString(mBinding.bottomText, text, true);
    }

    public void setOnClickErrorListener(OnClickListener listener) {
        mBinding.statusText.setOnClickListener(listener);
    }

    public void setOnClickErrorTextListener(OnClickListener listener) {
        mBinding.bottomText.setOnClickListener(listener);
    }

    public void setShowButtonIfError(Boolean show) {
        mShowButtonIfError.set(show);
    }

    public void setStatus(Status status) {
        // A null status is treated like STATUS_NONE, because switching on a null enum would throw
        // NullPointerException.
        if (status == null) {
            hideAll();
        } else {
            switch (status) {
                case STATUS_ERROR:
                    showError();
                    break;
                case STATUS_LOADING:
                    showLoading();
                    break;
                case STATUS_NONE:
                    hideAll();
                    break;
            }
        }

    }

    public void setTextColor(int color) {
        mBinding.topText.setTextColor(color);
    }

    public void setViewClickable(boolean clickable) {
        mViewClickable.set(clickable);
    }

    public void showEmpty() {
        // For example, after showLoading a call here hides loadingBar in hideAll and then shows
        // rootLayout and topText, leaving only the empty message.
        hideAll();
        mBinding.rootLayout.setVisibility(VISIBLE);
        mBinding.topText.setVisibility(VISIBLE);
    }

    public void showError() {
        hideAll();
        mBinding.rootLayout.setVisibility(VISIBLE);
        mBinding.errorLayout.setVisibility(VISIBLE);
    }

    public void showLoading() {
        hideAll();
        mBinding.rootLayout.setVisibility(VISIBLE);
        mBinding.loadingBar.setVisibility(VISIBLE);
    }
}
