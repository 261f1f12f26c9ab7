/*
 * Links the service-terms-changed dialog layout to a ClickProxy handler. setClick stores the
 * handler, sets dirty bit 0x1 and requests a rebind. executeBindings then reads and clears
 * mDirtyFlags under the lock and attaches agree and cancel listeners to tvAgree and tvReject. Both
 * listener objects are created once, reused on later rebinds, and each forwards a click to one
 * handler method. A null handler removes both listeners, and no observable fields are tracked.
 */
package com.dorratec.remote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class DialogServiceTermsChangedBindingImpl extends DialogServiceTermsChangedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here give those views fixed slots 3 to 5 in the array that mapBindings fills;
        // slots 0 to 2 are found through the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_content_link, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private com.dorratec.remote.databinding.DialogServiceTermsChangedBindingImpl.OnClickListenerImpl mClickAgreeAndroidViewViewOnClickListener;
    @Nullable
    private com.dorratec.remote.databinding.DialogServiceTermsChangedBindingImpl.OnClickListenerImpl1 mClickCancelAndroidViewViewOnClickListener;

    public DialogServiceTermsChangedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 must cover every slot, from the root at 0 up to the last id-mapped view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogServiceTermsChangedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are needed only to locate views during mapping, so they are cleared
        // once the views are captured.
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvReject.setTag(null);
        setRootTag(root);
        // This comes last because the rebind it schedules reads tvAgree and tvReject, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones starting value rather than ORing into it,
                // leaving only the invalidate-all bit 0x2, which still passes the 0x3 test in
                // executeBindings.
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
        // Id 1 is the only variable this layout accepts; any other id returns false to show
        // nothing was set. For id 1, an object of the wrong type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setClick((com.dorratec.remote.splash.terms.ServiceTermsChangedDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.remote.splash.terms.ServiceTermsChangedDialog.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear it, so a
            // change made during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setClick that lands
            // afterwards sets its bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.splash.terms.ServiceTermsChangedDialog.ClickProxy Click = mClick;

        // 0x3 covers both the click bit and the invalidate-all bit, so either one rebuilds the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorratec.remote.databinding.DialogServiceTermsChangedBindingImpl.OnClickListenerImpl clickAgreeAndroidViewViewOnClickListener = null;
            if (Click != null) {
                // The cached listener is pointed at the current handler, and setValue returns that
                // listener because the handler is known to be non-null here.
                clickAgreeAndroidViewViewOnClickListener = (((mClickAgreeAndroidViewViewOnClickListener == null) ? (mClickAgreeAndroidViewViewOnClickListener = new com.dorratec.remote.databinding.DialogServiceTermsChangedBindingImpl.OnClickListenerImpl()) : mClickAgreeAndroidViewViewOnClickListener).setValue(Click));
            }
                com.dorratec.remote.databinding.DialogServiceTermsChangedBindingImpl.OnClickListenerImpl1 clickCancelAndroidViewViewOnClickListener = null;
                if (Click != null) {
                    clickCancelAndroidViewViewOnClickListener = (((mClickCancelAndroidViewViewOnClickListener == null) ? (mClickCancelAndroidViewViewOnClickListener = new com.dorratec.remote.databinding.DialogServiceTermsChangedBindingImpl.OnClickListenerImpl1()) : mClickCancelAndroidViewViewOnClickListener).setValue(Click));
                }
            // With a null handler both locals stay null, so these calls remove any listener
            // attached earlier.
            this.tvAgree.setOnClickListener(clickAgreeAndroidViewViewOnClickListener);
            this.tvReject.setOnClickListener(clickCancelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.terms.ServiceTermsChangedDialog.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.remote.splash.terms.ServiceTermsChangedDialog.ClickProxy value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.agree(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.terms.ServiceTermsChangedDialog.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.splash.terms.ServiceTermsChangedDialog.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
