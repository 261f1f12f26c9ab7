/*
 * Wraps the common_activity layout, whose only exposed view is a FrameLayout named container that
 * screen content can be placed into. The inflateView overloads and bindView pass that layout id to
 * the data binding base class, using the default component unless one is given, and cast the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public abstract class CommonActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
/**
 * The container is stored once and cannot be reassigned; whichever subclass maps the layout
 * supplies it.
 */
public CommonActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
}
@NonNull
public static CommonActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@NonNull
public static CommonActivityBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form defers to the four-argument one, so only one call names the layout.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static CommonActivityBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CommonActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.common_activity, root, attachToRoot, bindingComponent);
}
@Deprecated
@NonNull
public static CommonActivityBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return (CommonActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.common_activity, null, false, bindingComponent);
}
public static CommonActivityBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static CommonActivityBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view instead of inflating one; the cast relies on that view having come
    // from common_activity.
    return (CommonActivityBinding)bind(bindingComponent, view, R.layout.common_activity);
}
}
