/*
 * Binds the account cancellation layout, whose only view reference is a FragmentContainerView, so
 * callers reach the container without a findViewById lookup. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with activity_account_cancellation. The overloads differ only in
 * parent, attach flag and binding component. The bind overloads wrap a view hierarchy that is
 * already inflated.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorratec.accountui.R;

public abstract class AccountCancellationBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public AccountCancellationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to the screen itself.
     */
    @NonNull
    public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a root lets the layout's own layout params apply; attachToRoot decides whether the
     * root view is also added to that parent.
     */
    @NonNull
    public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountCancellationBinding>inflateInternal(inflater, R.layout.activity_account_cancellation, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AccountCancellationBinding>inflateInternal(inflater, R.layout.activity_account_cancellation, null, false, component);
    }

    /**
     * Uses the default binding component. The layout id passed on to ViewDataBinding.bind is
     * fixed, so the view must come from activity_account_cancellation.
     */
    public static AccountCancellationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountCancellationBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccountCancellationBinding)bind(component, view, R.layout.activity_account_cancellation);
    }
}
