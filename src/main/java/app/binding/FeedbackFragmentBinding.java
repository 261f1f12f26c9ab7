/*
 * Abstract base binding for the feedback screen layout, exposing the title's left image and two
 * bindable variables: a view model and a click handler. The static inflate and bind overloads all
 * resolve to ViewDataBinding calls for R.layout.me_feedback_frag and cast the result to this type.
 * Subclasses implement both setters so that a change marks the binding dirty.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.FeedbackFragment;

import app.feedback.FeedbackViewModel;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
    /**
     * Written by setViewModel in the subclass; getViewModel returns the field directly.
     */
    @Bindable
    public FeedbackViewModel mViewModel;
    /**
     * Written by setClickHandler in the subclass; the category rows read it only at tap time.
     */
    @Bindable
    public FeedbackFragment.ClickHandler mClickHandler;
    public FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView titleLeftImage) {
        // _localFieldCount counts observed fields; the implementation passes 1 for its single
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLeftImage = titleLeftImage;
    }
    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);
    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setClickHandler(@Nullable FeedbackFragment.ClickHandler clickHandler);
    @Nullable
    public FeedbackFragment.ClickHandler getClickHandler() {
        return mClickHandler;
    }
    @NonNull
    public final ImageView titleLeftImage;
    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FeedbackFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_frag, null,
                false, component);
    }
    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; when attachToRoot is false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FeedbackFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_frag,
                root, attachToRoot, component);
    }
    /**
     * Expects a view that was inflated from me_feedback_frag.
     */
    public static FeedbackFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeedbackFragmentBinding)bind(component, view, R.layout.me_feedback_frag);
    }
}
