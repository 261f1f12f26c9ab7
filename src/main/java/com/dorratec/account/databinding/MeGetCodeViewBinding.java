/*
 * Declares a binding for the me_get_code_view layout that exposes its button and its edit text and
 * defines no bindable variables. The static inflate methods create the views and the binding
 * together, and bind wraps views already inflated from this layout. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.dorratec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;

public abstract class MeGetCodeViewBinding extends ViewDataBinding {
    @NonNull
    public final Button btGetCode;
    @NonNull
    public final EditText etCode;
    /**
     * Receives views that were already located. _localFieldCount is passed on to the base class.
     */
    protected MeGetCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btGetCode, EditText etCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btGetCode = btGetCode;
        this.etCode = etCode;
    }
    @NonNull
    public static MeGetCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeGetCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters.
        return ViewDataBinding.<MeGetCodeViewBinding>inflateInternal(inflater, R.layout.me_get_code_view, root, attachToRoot, component);
    }
    @NonNull
    public static MeGetCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeGetCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the views come back detached.
        return ViewDataBinding.<MeGetCodeViewBinding>inflateInternal(inflater, R.layout.me_get_code_view, null, false, component);
    }
    public static MeGetCodeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeGetCodeViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of this layout, and the cast depends on it.
        return (MeGetCodeViewBinding)bind(component, view, R.layout.me_get_code_view);
    }
}
