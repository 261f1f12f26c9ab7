/*
 * Exposes the views of the feedback editing screen: a ScrollEditText for the message, an
 * AddImageRecyclerView for attached images, a commit label and a title bar. It also holds one
 * bindable EditAddActions handler. Inflation and binding of me_feedback_edit_add_frag pass through
 * the data binding base class, and the handler setter is left abstract for a concrete binding to
 * implement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.view.AddImageRecyclerView;
import com.dorratec.remote.set.help.view.ScrollEditText;

public abstract class FeedbackEditAddBinding extends ViewDataBinding {
    @NonNull
    public final ScrollEditText contentEditText;
    @NonNull
    public final FrameLayout titlebarLayout;
    @NonNull
    public final ImageView titlebarLeftImage;
    @NonNull
    public final AddImageRecyclerView imagesRecyclerView;
    @NonNull
    public final TextView commitText;
    @NonNull
    public final TextView titlebarCenterText;
    /**
     * This is the screen's only bindable value. It is null until a handler is stored, and
     * getHandler returns it unchanged.
     */
    @Bindable

    public com.dorratec.remote.set.help.FeedbackEditAddFragment.EditAddActions mHandler;
/**
 * The argument order is fixed. commitText and titlebarCenterText are both TextViews, so passing
 * them in the wrong order would compile but wire the wrong label.
 */
public FeedbackEditAddBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        ScrollEditText contentEditText, FrameLayout titlebarLayout, ImageView titlebarLeftImage, 
        AddImageRecyclerView imagesRecyclerView, TextView commitText, TextView titlebarCenterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.titlebarLayout = titlebarLayout;
    this.titlebarLeftImage = titlebarLeftImage;
    this.imagesRecyclerView = imagesRecyclerView;
    this.commitText = commitText;
    this.titlebarCenterText = titlebarCenterText;
}
@NonNull
public static FeedbackEditAddBinding inflateView(@NonNull LayoutInflater inflater) {
    // Chains through the default component into the two-argument overload, which inflates without
    // a parent.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FeedbackEditAddBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree becomes a child of root; otherwise root only shapes
    // the layout parameters.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FeedbackEditAddBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on me_feedback_edit_add_frag resolving to this binding class and throws
    // ClassCastException otherwise.
    return (FeedbackEditAddBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_edit_add_frag, root, attachToRoot, bindingComponent);
}
@Deprecated
@NonNull
public static FeedbackEditAddBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable Object bindingComponent) {
    return (FeedbackEditAddBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_edit_add_frag, null, false, bindingComponent);
}
public static FeedbackEditAddBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FeedbackEditAddBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; nothing new is created.
    return (FeedbackEditAddBinding)bind(bindingComponent, view, R.layout.me_feedback_edit_add_frag);
}
/**
 * Abstract: how the handler is stored and when the views pick it up are decided by the concrete
 * binding.
 */
public abstract void setHandler(@Nullable com.dorratec.remote.set.help.FeedbackEditAddFragment.EditAddActions handler);
@Nullable
public com.dorratec.remote.set.help.FeedbackEditAddFragment.EditAddActions getHandler() {
    return mHandler;
}
}
