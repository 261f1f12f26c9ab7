/*
 * Holds typed references to the views of the me_feedback_edit_frag layout, plus two bound
 * variables that the layout's expressions read: a FeedbackEditFragment.ClickProxy and a
 * FeedbackViewModel. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or bind with that layout id and casts the result to this type. The views are fixed once the
 * constructor runs. The two variables change only through the abstract setters and are read back
 * through the plain getters.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.FeedbackEditFragment;
import com.dorratec.remote.set.help.FeedbackViewModel;
import com.dorratec.remote.set.help.view.AddImageRecyclerView;
import com.dorratec.remote.set.help.view.ScrollEditText;

public abstract class MeFeedbackEditFragBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set exactly once in the constructor from the matching
     * argument, with no null check.
     */
    public final EditText etContact;
    public final ScrollEditText etContent;
    public final ScrollEditText etContentDevice;
    public final EditText etTitle;
    public final EditText etTitleDevice;
    public final FrameLayout flTitlebar;
    public final ImageView ivTitlebarLeft;
    public final AddImageRecyclerView rvImages;
    public final ScrollView svContent;
    public final TextView tvAdviceType;
    public final TextView tvAppearRate;
    public final TextView tvCommit;
    public final TextView tvDeviceModel;
    public final TextView tvDeviceVersion;
    public final TextView tvTitlebarCenter;
    /**
     * Starts as null, is written by the setClick implementation, and is returned as-is by
     * getClick.
     */
    @Bindable
    protected FeedbackEditFragment.ClickProxy mClick;
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
     * arguments are stored by name, so a subclass must pass them in the order declared here.
     */
    protected MeFeedbackEditFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContact, ScrollEditText etContent,
            ScrollEditText etContentDevice, EditText etTitle, EditText etTitleDevice,
            FrameLayout flTitlebar, ImageView ivTitlebarLeft,
            AddImageRecyclerView rvImages, ScrollView svContent,
            TextView tvAdviceType, TextView tvAppearRate, TextView tvCommit,
            TextView tvDeviceModel, TextView tvDeviceVersion, TextView tvTitlebarCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContact = etContact;
        this.etContent = etContent;
        this.etContentDevice = etContentDevice;
        this.etTitle = etTitle;
        this.etTitleDevice = etTitleDevice;
        this.flTitlebar = flTitlebar;
        this.ivTitlebarLeft = ivTitlebarLeft;
        this.rvImages = rvImages;
        this.svContent = svContent;
        this.tvAdviceType = tvAdviceType;
        this.tvAppearRate = tvAppearRate;
        this.tvCommit = tvCommit;
        this.tvDeviceModel = tvDeviceModel;
        this.tvDeviceVersion = tvDeviceVersion;
        this.tvTitlebarCenter = tvTitlebarCenter;
    }

    /**
     * Abstract, so the concrete binding supplies the storing and rebinding step. getClick only
     * returns mClick.
     */
    public abstract void setClick(FeedbackEditFragment.ClickProxy click);

    public FeedbackEditFragment.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Like setClick, this leaves it to the concrete binding to store mViewModel and react to the
     * change.
     */
    public abstract void setViewModel(FeedbackViewModel viewModel);

    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default binding component. With attachToParent true, the inflated
     * root is added to parent.
     */
    public static MeFeedbackEditFragBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.me_feedback_edit_frag through ViewDataBinding.inflateInternal with the
     * given component.
     */
    @Deprecated
    public static MeFeedbackEditFragBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        return ViewDataBinding.<MeFeedbackEditFragBinding>inflateInternal(inflater, R.layout.me_feedback_edit_frag, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root is returned detached.
     */
    public static MeFeedbackEditFragBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackEditFragBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return ViewDataBinding.<MeFeedbackEditFragBinding>inflateInternal(inflater, R.layout.me_feedback_edit_frag, null, false, bindingComponent);
    }

    /**
     * Binds an already-inflated view. Because bind is given the me_feedback_edit_frag id, the view
     * must come from that layout.
     */
    public static MeFeedbackEditFragBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackEditFragBinding bind(View view,
            Object bindingComponent) {
        return (MeFeedbackEditFragBinding)bind(bindingComponent, view, R.layout.me_feedback_edit_frag);
    }
}
