/*
 * Binds the agree/decline dialog layout: a static id table gives untagged views fixed slots in the
 * bindings array, and the constructor casts those slots into the superclass's view fields. Once an
 * actions object is set, it becomes click listeners on the agree and cancel views. The only shared
 * state is mDirtyFlags. setActions and invalidateAll set bits and request a rebind, and
 * executeBindings later reads and clears those bits and reattaches both listeners.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.DebouncedClickListener;
import com.dorratec.remote.R;

public class AgreePrivateDialogBindingImpl extends AgreePrivateDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id get slots 3 to 18. Slots 0 to 2 are the root and the two
        // click targets, whose layout tags the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.sv_content, 4);
        sViewsWithIds.put(R.id.tv_terms_introduce1, 5);
        sViewsWithIds.put(R.id.tv_terms_introduce2, 6);
        sViewsWithIds.put(R.id.tv_terms_introduce3, 7);
        sViewsWithIds.put(R.id.tv_terms_introduce4, 8);
        sViewsWithIds.put(R.id.iv_permission_camera, 9);
        sViewsWithIds.put(R.id.tv_permission_camera, 10);
        sViewsWithIds.put(R.id.tv_permission_camera_desc, 11);
        sViewsWithIds.put(R.id.iv_permission_storage, 12);
        sViewsWithIds.put(R.id.tv_permission_storage, 13);
        sViewsWithIds.put(R.id.tv_permission_storage_desc, 14);
        sViewsWithIds.put(R.id.tv_terms_desc1, 15);
        sViewsWithIds.put(R.id.tv_terms_desc2, 16);
        sViewsWithIds.put(R.id.tv_terms_desc3, 17);
        sViewsWithIds.put(R.id.tv_terms_desc4, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public app.binding.AgreePrivateDialogBindingImpl.DeclineClickListener declineClickListener;
    public app.binding.AgreePrivateDialogBindingImpl.AgreeClickListener agreeClickListener;

    public AgreePrivateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index 0 to 18 that the
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public AgreePrivateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched, which is why onFieldChange always returns
        // false. The order of the casts must match the superclass constructor's parameter order,
        // so reordering them would swap views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags left in the layout means these views no longer carry a
        // data-binding tag once they are mapped.
        this.rootLayout.setTag(null);
        this.tvAgree.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so listeners are set (or cleared) even if setActions is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it instead of OR-ing drops other pending
                // bits, but the 0x3 mask in executeBindings covers both bits anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value in mDirtyFlags
            // before the constructor runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 5 is the variable id of the actions object. Any other id returns false, telling the
            // caller it was not handled here.
            if (5 == variableId) {
                setActions((com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions Click) {
        this.mActions = Click;
        synchronized(this) {
            // Bit 0x1 marks the actions as changed. Observers of property 5 are notified, then
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Taking and clearing the bits under the lock means a setActions during the bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions actions = mActions;
        android.view.View.OnClickListener androidViewViewOnClickListenerActionsOnDeclineClicked = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActionsOnAgreeClicked = null;
        com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions actionsRef1 = actions;
        com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions actionsRef2 = actions;

        // 0x3 combines the actions bit and the full-rebind bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so listeners are computed, possibly
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each listener object is created once and reused, with setValue swapping in the
            // current actions. With null actions both listeners stay null, and the views lose
            // click handling.
            if ((actionsRef1) != (null)) {
                // read actions::onDeclineClicked
                androidViewViewOnClickListenerActionsOnDeclineClicked = ((((declineClickListener == null) ? (declineClickListener = new AgreePrivateDialogBindingImpl.DeclineClickListener(0)) : declineClickListener).setValue(actionsRef1)));
            }
            if ((actionsRef2) != (null)) {
                // read actions::onAgreeClicked
                androidViewViewOnClickListenerActionsOnAgreeClicked = ((((agreeClickListener == null) ? (agreeClickListener = new AgreePrivateDialogBindingImpl.AgreeClickListener(0)) : agreeClickListener).setValue(actionsRef2)));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAgree.setOnClickListener(androidViewViewOnClickListenerActionsOnAgreeClicked);
            this.tvCancel.setOnClickListener(androidViewViewOnClickListenerActionsOnDeclineClicked);
        }
    }
    // Listener Stub Implementations
    public static class DeclineClickListener implements DebouncedClickListener{
        /**
         * The actions object this listener forwards to. It is replaced on each rebind through
         * setValue.
         */
        public com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions value;
        public DeclineClickListener() {}
        @Override
        public void onDebouncedClick(android.view.View arg0) { 
            // Only reached after executeBindings attached this listener, which it does only when
            // setValue got non-null actions.
            this.value.onDeclineClicked(arg0); 
        }
        /**
         * Returns null for null actions so the caller passes null to setOnClickListener rather
         * than a listener with nothing to call.
         */
        public DeclineClickListener setValue(com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * executeBindings uses this constructor; the int argument is ignored.
         */
        public DeclineClickListener(int i) {}
    }
    public static class AgreeClickListener implements DebouncedClickListener{
        public com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions value;
        public AgreeClickListener() {}
        @Override
        public void onDebouncedClick(android.view.View arg0) { 
            // Routes the agree view's click to the actions' agree handler.
            this.value.onAgreeClicked(arg0); 
        }
        /**
         * Same null rule as the decline listener: null actions yields a null listener.
         */
        public AgreeClickListener setValue(com.dorratec.remote.splash.AgreePrivateDialog.AgreeActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        public AgreeClickListener(int i) {}
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}
