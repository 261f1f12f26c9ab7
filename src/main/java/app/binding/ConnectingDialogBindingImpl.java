/*
 * Connects the connecting dialog's cancel button to a click proxy. The constructor maps the
 * layout's views, wraps this binding in a click listener with source id 1 and schedules a first
 * rebind. executeBindings attaches that listener only on a full rebind, and a tap calls
 * onDisconnect on whatever proxy is set at that moment. No observable data is watched, so changes
 * come only from setClickProxy and invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class ConnectingDialogBindingImpl extends ConnectingDialogBinding implements app.listener.ClickListenerAdapter.ItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tip text and loading image carry no bindings, so they are placed by id at slots 2
        // and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.iv_loading, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Bit 0x1 means the click proxy was set and 0x2 means a full rebind; the field starts as all
     * ones until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ConnectingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 covers the root at slot 0, the cancel button at slot 1 and the two views
        // placed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ConnectingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the proxy unchanged.
        if (21 == variableId) {
            setClickProxy((com.dorratec.remote.connect.ConnectingDialog.DialogActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.dorratec.remote.connect.ConnectingDialog.DialogActions ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; the proxy is read only when the cancel
            // button is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after setClickProxy alone the flags are 0x1, and 0x1 & 0x2 is 0, so nothing is
        // re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.dorratec.remote.connect.ConnectingDialog.DialogActions clickProxy = mClickProxy;
        // clickProxy != null
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        // With no proxy set, the tap does nothing.
        if (clickProxyJavaLangObjectNull) {


            clickProxy.onDisconnect();
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // the only callback in this layout, so no dispatch on sourceId
        _internalCallbackOnClick(sourceId, callbackArg_0);
    }
}
