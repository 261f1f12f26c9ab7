/*
 * Shows loading, error or empty states inside a FrameLayout through an inflated data-binding
 * layout. Each show method first calls hideAll, which hides the container and all three state
 * views, then reveals the container flStatus plus one child, so at most one state is visible at a
 * time. The error and empty images live in ObservableFields handed to the binding, so later
 * setters update the layout without touching its views. setStatus maps the Status enum onto these
 * methods; it has no empty case, so the empty state is reachable only through showEmpty.
 */
package com.dorratec.account.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.dorratec.account.R;
import com.dorratec.account.databinding.BaseStatusViewBinding;
import com.dorratec.common.util.ExResources;
import com.dorratec.component.util.SkinResources;

import skin.support.widget.text.TextViewAdapter;

/**
 * 状态View
 */

public class StatusView extends FrameLayout {
    public enum Status {
        /**
         * 什么都不显示
         */
        STATUS_NONE,
        /**
         * 加载中
         */
        STATUS_LOADING,
        /**
         * 加载失败
         */
        STATUS_ERROR
    }

    private BaseStatusViewBinding mBinding;

    private ObservableField<Drawable> mErrorImage = new ObservableField<>();
    private ObservableField<Drawable> mEmptyImage = new ObservableField<>();

    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with this view as parent and attached, so the layout becomes a child of this
        // FrameLayout; hideAll then makes it start hidden.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.base_status_view, this, true);
        // The binding keeps these same field objects, so later set calls on them reach the layout.
        mBinding.setErrorImage(mErrorImage);
        mBinding.setEmptyImage(mEmptyImage);
        hideAll();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden to color the inflated root instead of this FrameLayout itself.
        mBinding.getRoot().setBackgroundColor(color);
    }

    /**
     * 展示加载布局
     */
    public void showLoading() {
        hideAll();
        // flStatus is made visible in every state and gone in hideAll.
        mBinding.flStatus.setVisibility(VISIBLE);
        mBinding.pbLoading.setVisibility(VISIBLE);
    }

    /**
     * 展示错误布局，总共两个View
     */
    public void showError() {
        hideAll();
        mBinding.flStatus.setVisibility(VISIBLE);
        mBinding.llError.setVisibility(VISIBLE);
    }

    /**
     * 展示为空的View
     */
    public void showEmpty() {
        hideAll();
        mBinding.flStatus.setVisibility(VISIBLE);
        mBinding.tvEmpty.setVisibility(VISIBLE);
    }

    /**
     * 设置错误按钮的点击
     */
    public void setOnClickErrorListener(View.OnClickListener listener) {
        mBinding.btError.setOnClickListener(listener);
    }

    /**
     * 设置空时候的文字颜色
     *
     * @param color 颜色
     */
    public void setTextColor(int color) {
        mBinding.tvEmpty.setTextColor(color);
    }

    /**
     * 设置错误信息
     */
    public void setErrorText(String s) {
        // Goes through the skin library's TextViewAdapter instead of setText, unlike the
        // resource-id overload.
        TextViewAdapter.setViewText(mBinding.tvError, s);
    }

    /**
     * 设置错误信息（此处设置国际化的字符串资源）
     */
    public void setErrorText(@StringRes int id) {
        // The string is looked up through SkinResources rather than plain getString.
        mBinding.tvError.setText(SkinResources.getString(getResources(), id));
    }

    /**
     * 设置错误图片
     */
    public void setErrorImage(@DrawableRes int id) {
        // Set on the observable field, not on a view; the binding applies it to the layout.
        mErrorImage.set(ExResources.getDrawable(getResources(), id));
    }

    /**
     * 设置错误图片
     */
    public void setErrorImage(Drawable drawable) {
        mErrorImage.set(drawable);
    }

    /**
     * 为空时候的文字
     */
    public void setEmptyText(String s) {
        TextViewAdapter.setViewText(mBinding.tvEmpty, s);
    }

    /**
     * 为空时候的文字（此处设置国际化的字符串资源）
     */
    public void setEmptyText(@StringRes int id) {
        mBinding.tvEmpty.setText(SkinResources.getString(getResources(), id));
    }

    public void setEmptyImage(@DrawableRes int id) {
        mEmptyImage.set(ExResources.getDrawable(getResources(), id));
    }

    public void setEmptyImage(Drawable drawable) {
        mEmptyImage.set(drawable);
    }

    public void hideAll() {
        // Each child is reset as well as flStatus, so the next show call reveals only the one view
        // it sets.
        mBinding.flStatus.setVisibility(GONE);
        mBinding.llError.setVisibility(GONE);
        mBinding.tvEmpty.setVisibility(GONE);
        mBinding.pbLoading.setVisibility(GONE);
    }

    public void setStatus(Status status) {
        // A null status is treated like STATUS_NONE.
        if (status == null) {
            hideAll();
            return;
        }

        switch (status) {
            case STATUS_NONE:
                hideAll();
                break;
            case STATUS_LOADING:
                showLoading();
                break;
            case STATUS_ERROR:
                showError();
                break;
            // Only reached by a constant added later; such a value leaves the current state
            // unchanged.
            default:
                break;
        }
    }


}
