/*
 * Gives typed access to the title bar, back icon, list container, RecyclerView and centre title of
 * the me_feedback_detail_add_frag layout, plus a bindable actions object named click. A concrete
 * subclass implements setClick, while getClick reads the stored field. The static inflate
 * overloads reach ViewDataBinding.inflateInternal with that layout, and the bind overloads reach
 * ViewDataBinding.bind. Variants without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.FeedbackDetailAddFragment;

public abstract class FeedbackDetailAddFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTitlebar;
    @NonNull
    public final ImageView ivTitlebarLeft;
    @NonNull
    public final LinearLayout llListContainer;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitlebarCenter;
    /**
     * getClick returns this field directly. In FeedbackDetailAddFragmentBindingImpl it is written
     * by setClick and then read when bindings execute.
     */
    @Bindable
    public FeedbackDetailAddFragment.AddFragmentActions mClick;

    /**
     * Parameters come in the order flTitlebar, ivTitlebarLeft, llListContainer, rvList,
     * tvTitlebarCenter. The subclass must pass mapped views in this order, because ivTitlebarLeft
     * and flTitlebar, for example, come from different slots.
     */
    public FeedbackDetailAddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               FrameLayout flTitlebar, ImageView ivTitlebarLeft, LinearLayout llListContainer,
                                               RecyclerView rvList, TextView tvTitlebarCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitlebar = flTitlebar;
        this.ivTitlebarLeft = ivTitlebarLeft;
        this.llListContainer = llListContainer;
        this.rvList = rvList;
        this.tvTitlebarCenter = tvTitlebarCenter;
    }

    /**
     * In FeedbackDetailAddFragmentBindingImpl this stores the actions, raises a dirty bit and
     * requests a rebind that wires the back icon's click listener. Passing null leads to that
     * listener being removed.
     */
    public abstract void setClick(@Nullable FeedbackDetailAddFragment.AddFragmentActions click);

    @Nullable
    public FeedbackDetailAddFragment.AddFragmentActions getClick() {
        return mClick;
    }

    @NonNull
    public static FeedbackDetailAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // to a container.
        return ViewDataBinding.<FeedbackDetailAddFragmentBinding>inflateInternal(inflater,
                R.layout.me_feedback_detail_add_frag, null, false, component);
    }

    @NonNull
    public static FeedbackDetailAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, but the binding still
        // refers only to this layout's views.
        return ViewDataBinding.<FeedbackDetailAddFragmentBinding>inflateInternal(inflater,
                R.layout.me_feedback_detail_add_frag, root, attachToRoot, component);
    }

    public static FeedbackDetailAddFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackDetailAddFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated me_feedback_detail_add_frag
        // layout.
        return (FeedbackDetailAddFragmentBinding) bind(component, view,
                R.layout.me_feedback_detail_add_frag);
    }
}
