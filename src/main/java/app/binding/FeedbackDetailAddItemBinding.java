/*
 * Gives typed access to the three image views and their container in the
 * me_feedback_detail_add_item layout, plus a bindable Feedback.Extras variable whose setter a
 * concrete subclass implements. The inflate overloads reach ViewDataBinding.inflateInternal with
 * that layout, and the bind overloads reach ViewDataBinding.bind. Variants without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.Feedback;

public abstract class FeedbackDetailAddItemBinding extends ViewDataBinding {
    /**
     * The image fields are declared in the order One, Three, Two, and the constructor takes them
     * in that same order.
     */
    @NonNull
    public final ImageView ivImageOne;
    @NonNull
    public final ImageView ivImageThree;
    @NonNull
    public final ImageView ivImageTwo;
    @NonNull
    public final LinearLayout llImages;
    /**
     * getExtras returns this field directly, and it is null until something assigns it.
     */
    @Bindable
    public Feedback.Extras mExtras;

    /**
     * The subclass must pass ivImageThree before ivImageTwo. Swapping them would compile, since
     * both are ImageViews, but would attach the images to the wrong fields.
     */
    public FeedbackDetailAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView ivImageOne, ImageView ivImageThree, ImageView ivImageTwo,
                                           LinearLayout llImages) {
        // The superclass receives the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImageOne = ivImageOne;
        this.ivImageThree = ivImageThree;
        this.ivImageTwo = ivImageTwo;
        this.llImages = llImages;
    }

    /**
     * Each concrete subclass decides how new extras are stored and rebound into the image views.
     * The annotation allows null.
     */
    public abstract void setExtras(@Nullable Feedback.Extras extras);

    @Nullable
    public Feedback.Extras getExtras() {
        return mExtras;
    }

    @NonNull
    public static FeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent with attachToRoot false returns a root that is not in any view group, so
        // the caller must attach it.
        return ViewDataBinding.<FeedbackDetailAddItemBinding>inflateInternal(inflater,
                R.layout.me_feedback_detail_add_item, null, false, component);
    }

    @NonNull
    public static FeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, but the binding still
        // covers only this item layout's views.
        return ViewDataBinding.<FeedbackDetailAddItemBinding>inflateInternal(inflater,
                R.layout.me_feedback_detail_add_item, root, attachToRoot, component);
    }

    public static FeedbackDetailAddItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackDetailAddItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated me_feedback_detail_add_item
        // layout.
        return (FeedbackDetailAddItemBinding) bind(component, view,
                R.layout.me_feedback_detail_add_item);
    }
}
