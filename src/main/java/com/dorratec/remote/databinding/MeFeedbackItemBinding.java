/*
 * Gives typed access to the me_feedback_item layout: ivGo, tvStatus and tvTitle, with two bound
 * variables, a FeedbackSet.DealStatus and a String title. The setters are abstract. The getters
 * return the stored fields, which stay null until set. The static inflate and bind methods hand
 * the me_feedback_item layout id to ViewDataBinding and cast the result to this type.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.data.FeedbackSet;

public abstract class MeFeedbackItemBinding extends ViewDataBinding {
    public final ImageView ivGo;
    public final TextView tvStatus;
    public final TextView tvTitle;
    @Bindable
    protected FeedbackSet.DealStatus mDealStatus;
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount sizes ViewDataBinding's observed-field table. The three views are stored as
     * given, with no checks.
     */
    protected MeFeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGo, TextView tvStatus, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGo = ivGo;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract. getDealStatus only returns mDealStatus, so it shows whatever the implementation
     * stores there.
     */
    public abstract void setDealStatus(FeedbackSet.DealStatus dealStatus);

    public FeedbackSet.DealStatus getDealStatus() {
        return mDealStatus;
    }

    /**
     * Also abstract. getTitle returns mTitle directly and may return null before any call.
     */
    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToParent true, the root is added to
     * parent.
     */
    public static MeFeedbackItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        // Inflates R.layout.me_feedback_item through ViewDataBinding.inflateInternal with the
        // given component.
        return ViewDataBinding.<MeFeedbackItemBinding>inflateInternal(inflater, R.layout.me_feedback_item, parent, attachToParent, bindingComponent);
    }

    public static MeFeedbackItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackItemBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return ViewDataBinding.<MeFeedbackItemBinding>inflateInternal(inflater, R.layout.me_feedback_item, null, false, bindingComponent);
    }

    /**
     * Binds an existing view, which must be the root of a me_feedback_item inflation.
     */
    public static MeFeedbackItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackItemBinding bind(View view,
            Object bindingComponent) {
        return (MeFeedbackItemBinding)bind(bindingComponent, view, R.layout.me_feedback_item);
    }
}
