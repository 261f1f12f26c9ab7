/*
 * Concrete binding for the web-view screen. The constructor maps the layout's views into an array,
 * hands the back icon, title and web view to the parent, and schedules a first rebind. State lives
 * in mDirtyFlags, a bitmask guarded by synchronizing on this: setClick and invalidateAll set bits
 * and request a rebind, and executeBindings later snapshots and clears them. Only the back icon is
 * updated from bound data. Its click listener forwards to the ClickProxy's goBack, and one
 * listener object is reused across rebinds.
 */
package com.dorratec.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.BR;
import com.dorratec.account.R;

public class SimpleWebviewActBindingImpl extends SimpleWebviewActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 (root and back icon) are
        // located by tag, so only the title and web view need entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.web, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickGoBackAndroidViewViewOnClickListener;

    public SimpleWebviewActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots: root, back icon, title and web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SimpleWebviewActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dorratec.component.widget.JSWebView) bindings[3]
            );
        // Clears the tag that was used to locate this view during mapping.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the catch-all dirty bit, so the first executeBindings applies the click handler
        // even if setClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; executeBindings tests the mask 0x3, so this bit alone
                // forces the listener to be reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; the field starts as all ones, so a
            // fresh instance reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.click is the only variable handled here; any other id returns false so the caller
        // knows it was not set.
        if (BR.click == variableId) {
            setClick((com.dorratec.accountcoreui.SimpleWebViewActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dorratec.accountcoreui.SimpleWebViewActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the click handler as changed; notifyPropertyChanged informs observers
            // of the binding and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so no field change can
        // mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes made while binding stay
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.accountcoreui.SimpleWebViewActivity.ClickProxy clickJavaLangObjectNull = mClick;
        android.view.View.OnClickListener clickGoBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null proxy the listener stays null, so the back icon ends up with no
                // click listener.
                if (clickJavaLangObjectNull != null) {
                    // read click::goBack
                    clickGoBackAndroidViewViewOnClickListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickGoBackAndroidViewViewOnClickListener).setValue(clickJavaLangObjectNull));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.accountcoreui.SimpleWebViewActivity.ClickProxy value;
        /**
         * Returns null for a null proxy so the caller can pass the result straight to
         * setOnClickListener; otherwise it returns this same instance, so one object is reused
         * across rebinds.
         */
        public OnClickListenerImpl setValue(com.dorratec.accountcoreui.SimpleWebViewActivity.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the proxy's goBack.
            value.goBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
