/*
 * Abstract base binding for a feedback image list item, holding an image view and a delete button.
 * It declares no bindable variables, so it only gives typed access to those two views. The static
 * inflate and bind overloads resolve to ViewDataBinding calls for R.layout.me_feedback_image_item
 * and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public abstract class FeedbackImageItemBinding extends ViewDataBinding {
    public FeedbackImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton deleteButton, ImageView imageView) {
        // The local field count comes from the implementation class that calls this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.imageView = imageView;
    }
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent, so the root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FeedbackImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_image_item,
                null, false, component);
    }
    @NonNull
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the view is added to root; when false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FeedbackImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_image_item,
                root, attachToRoot, component);
    }
    /**
     * Expects a view already inflated from me_feedback_image_item.
     */
    public static FeedbackImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeedbackImageItemBinding)bind(component, view, R.layout.me_feedback_image_item);
    }
}
