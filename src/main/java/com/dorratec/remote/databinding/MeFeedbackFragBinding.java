/*
 * Gives typed access to the me_feedback_frag layout: one named view, ivTitleLeft, and the
 * FeedbackFragment.ClickProxy and FeedbackViewModel variables its expressions use. The setters are
 * abstract. MeFeedbackFragBindingImpl implements them by storing the value, marking it dirty and
 * requesting a rebind. The static factories pass the layout id to ViewDataBinding.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.FeedbackFragment;
import com.dorratec.remote.set.help.FeedbackViewModel;

public abstract class MeFeedbackFragBinding extends ViewDataBinding {
    /**
     * The only view exposed as a field. The other bound views are private fields of
     * MeFeedbackFragBindingImpl.
     */
    public final ImageView ivTitleLeft;
    @Bindable
    protected FeedbackFragment.ClickProxy mClick;
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * MeFeedbackFragBindingImpl passes 1 for _localFieldCount: one observed slot, used for
     * viewModel.showMyFeedbackBtn.
     */
    protected MeFeedbackFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTitleLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleLeft = ivTitleLeft;
    }

    /**
     * Implemented by storing mClick, setting dirty bit 0x2 and requesting a rebind, so listeners
     * change on the next binding pass.
     */
    public abstract void setClick(FeedbackFragment.ClickProxy click);

    public FeedbackFragment.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setViewModel(FeedbackViewModel viewModel);

    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToParent true, the root is added to
     * parent.
     */
    public static MeFeedbackFragBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackFragBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        // Inflates R.layout.me_feedback_frag and casts to this type.
        return ViewDataBinding.<MeFeedbackFragBinding>inflateInternal(inflater, R.layout.me_feedback_frag, parent, attachToParent, bindingComponent);
    }

    public static MeFeedbackFragBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackFragBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return ViewDataBinding.<MeFeedbackFragBinding>inflateInternal(inflater, R.layout.me_feedback_frag, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a me_feedback_frag inflation, since that layout id is passed to
     * bind.
     */
    public static MeFeedbackFragBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackFragBinding bind(View view, Object bindingComponent) {
        return (MeFeedbackFragBinding)bind(bindingComponent, view, R.layout.me_feedback_frag);
    }
}
