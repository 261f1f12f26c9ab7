/*
 * Abstract base binding for the connecting dialog layout, holding its cancel button, loading image
 * and tip text plus the bindable click proxy. The static inflate and bind overloads all end in
 * ViewDataBinding calls for R.layout.connecting_dialog. The cast to this type relies on the
 * library returning the implementation class registered for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.connect.ConnectingDialog;

public abstract class ConnectingDialogBinding extends ViewDataBinding {
    /**
     * Written through setClickProxy in the implementation, which also flags a rebind;
     * getClickProxy returns the field directly.
     */
    @Bindable
    public ConnectingDialog.DialogActions mClickProxy;
    public ConnectingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, ImageView loadingImage, TextView tipText) {
        // _localFieldCount is the number of observable fields the subclass watches; the dialog
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.loadingImage = loadingImage;
        this.tipText = tipText;
    }
    public abstract void setClickProxy(@Nullable ConnectingDialog.DialogActions clickProxy);
    @Nullable
    public ConnectingDialog.DialogActions getClickProxy() {
        return mClickProxy;
    }
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final TextView tipText;
    /**
     * Uses the default component from DataBindingUtil and inflates without a parent, so the root
     * is not attached anywhere.
     */
    @NonNull
    public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the inflated root gets no layout params from a parent.
        return (ConnectingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.connecting_dialog, null,
                false, component);
    }
    @NonNull
    public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; when attachToRoot is false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ConnectingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.connecting_dialog,
                root, attachToRoot, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ConnectingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConnectingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConnectingDialogBinding)bind(component, view, R.layout.connecting_dialog);
    }
}
