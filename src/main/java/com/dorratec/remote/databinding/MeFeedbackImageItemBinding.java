/*
 * Exposes the two views of the me_feedback_image_item layout, an ImageButton ivDelete and an
 * ImageView ivImage, with no bound variables. Anything shown in them must be set through these
 * fields. The static inflate and bind methods pass the layout id to ViewDataBinding and cast the
 * result to this type.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public abstract class MeFeedbackImageItemBinding extends ViewDataBinding {
    public final ImageButton ivDelete;
    public final ImageView ivImage;

    /**
     * The implementing class passes bindings[2] as ivDelete and bindings[1] as ivImage, matching
     * this parameter order.
     */
    protected MeFeedbackImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton ivDelete, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToParent true, the root is added to
     * parent.
     */
    public static MeFeedbackImageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackImageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        // Inflates R.layout.me_feedback_image_item through ViewDataBinding.inflateInternal.
        return ViewDataBinding.<MeFeedbackImageItemBinding>inflateInternal(inflater, R.layout.me_feedback_image_item, parent, attachToParent, bindingComponent);
    }

    public static MeFeedbackImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackImageItemBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return ViewDataBinding.<MeFeedbackImageItemBinding>inflateInternal(inflater, R.layout.me_feedback_image_item, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a me_feedback_image_item inflation.
     */
    public static MeFeedbackImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeFeedbackImageItemBinding bind(View view,
            Object bindingComponent) {
        return (MeFeedbackImageItemBinding)bind(bindingComponent, view, R.layout.me_feedback_image_item);
    }
}
