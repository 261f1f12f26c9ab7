/*
 * Maps the device list layout's views into typed fields for DeviceListFragmentBinding. It binds no
 * variables and observes no fields, so its dirty mask only records that a first pass is pending.
 * executeBindings just clears that mask.
 */
package com.dorratec.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.R;

public class DeviceListFragmentBindingImpl extends DeviceListFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are found by layout id; slot 0 is the root ConstraintLayout, whose tag the
        // constructor clears.
        sViewsWithIds.put(R.id.guideline_vertical, 1);
        sViewsWithIds.put(R.id.guideline_horizontal, 2);
        sViewsWithIds.put(R.id.system_cut, 3);
        sViewsWithIds.put(R.id.rv_connect_top, 4);
        sViewsWithIds.put(R.id.rv_connect_bottom, 5);
    }

    public DeviceListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot used (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange has nothing to handle. Arguments follow the superclass
        // order, so slot 2 (horizontal guideline) comes before slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorratec.remote.widge.PopListView) bindings[5]
            , (com.dorratec.remote.widge.PopListView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.layout.setTag(null);
        setRootTag(root);
        // Sets the single flag 0x1 so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no view to update; clearing the mask makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
