/*
 * Binds the connect screen's views to a click proxy and a connect view model. Setters, LiveData
 * change callbacks and invalidateAll raise bits in one long dirty mask; executeBindings reads and
 * clears that mask under the instance lock. The constructor maps the inflated view tree into an
 * 11-slot array, hands the typed views to the superclass, creates two click listeners and forces a
 * full first bind. executeBindings re-reads refreshBtnEnable and wifiDrawable only when their bits
 * are set, picks the wifi-state image and sets whether that image is clickable. Clicks come back
 * through _internalCallbackOnClick and reach the proxy only if it is non-null.
 */
package com.dorratec.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.R;

public class ConnectFragmentBindingImpl extends ConnectFragmentBinding implements com.dorratec.remote.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots 3 to 10 of the bindings array. Slots 0 to 2 are not listed
        // here; the constructor reads them as the root layout, the close button and the wifi-state
        // image, and later clears the tags on those views.
        sViewsWithIds.put(R.id.guideline_vertical, 3);
        sViewsWithIds.put(R.id.guideline_horizontal, 4);
        sViewsWithIds.put(R.id.iv_connect_scan_bg, 5);
        sViewsWithIds.put(R.id.iv_connect_scan_pointer, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.iv_connect_wifi_state_bg, 9);
        sViewsWithIds.put(R.id.tv_tip_not_find, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ConnectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the highest slot index used (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConnectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two LiveData slots (0 and 1) that onFieldChange
        // and executeBindings use. Arguments follow the superclass parameter order, not slot
        // order; for example, the horizontal guideline in slot 4 is passed before the vertical one
        // in slot 3.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // The tags used to locate these views while mapping are cleared once the views are held in
        // fields.
        this.ibConnectClose.setTag(null);
        this.ivConnectWifiState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dorratec.remote.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.dorratec.remote.generated.callback.OnClickListener(this, 2);
        // Runs only after both listeners exist, so the first bind never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 4 (0x10), which no variable owns. Every mask in
                // executeBindings contains it (0x10 & 0x19 = 0x10, 0x10 & 0x1a = 0x10), so a full
                // invalidation reruns every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending pass, including the all-ones initial value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 17 are the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (18 == variableId) {
            setMProxy((com.dorratec.remote.connect.ConnectFragment.ClickProxy) variable);
        }
        else if (17 == variableId) {
            setMConnectViewModel((com.dorratec.remote.connect.ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMProxy(@Nullable com.dorratec.remote.connect.ConnectFragment.ClickProxy MProxy) {
        this.mMProxy = MProxy;
        synchronized(this) {
            // Bit 0x4 is in none of the masks tested by executeBindings (0x1b, 0x19, 0x1a, 0x10),
            // so a new proxy changes no view. Clicks read mMProxy at the moment they happen
            // instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMConnectViewModel(@Nullable com.dorratec.remote.connect.ConnectViewModel MConnectViewModel) {
        this.mMConnectViewModel = MConnectViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model forces both LiveData fields to be
            // fetched and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is refreshBtnEnable
        // and 1 is wifiDrawable. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMConnectViewModelRefreshBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMConnectViewModelWifiDrawable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMConnectViewModelRefreshBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MConnectViewModelRefreshBtnEnable, int fieldId) {
        // Only fieldId 0 marks bit 0x1 dirty and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMConnectViewModelWifiDrawable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MConnectViewModelWifiDrawable, int fieldId) {
        // Same rule as the refreshBtnEnable handler, but it marks bit 0x2 (wifiDrawable).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and resets it inside one lock, so a change that arrives during this pass
        // sets new bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean mConnectViewModelRefreshBtnEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mConnectViewModelWifiDrawable = null;
        com.dorratec.remote.connect.ConnectFragment.ClickProxy mProxy = mMProxy;
        com.dorratec.remote.connect.ConnectViewModel mConnectViewModel = mMConnectViewModel;
        boolean mConnectViewModelWifiDrawableGetValue = false;
        java.lang.Boolean mConnectViewModelRefreshBtnEnableGetValue1 = null;
        android.graphics.drawable.Drawable drawableToSetWifiDrawableToIvC = null;
        java.lang.Boolean mConnectViewModelWifiDrawableGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mConnectViewModelRefreshBtnEnable = null;

        // 0x1b covers bits 0, 1, 3 and 4. The block is skipped when only the proxy bit 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is refreshBtnEnable, the view model or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (mConnectViewModel != null) {
                        // read mConnectViewModel.refreshBtnEnable
                        mConnectViewModelRefreshBtnEnable = mConnectViewModel.getRefreshBtnEnable();
                    }
                    // Called even when the view model is null, which registers null so slot 0
                    // follows the current view model's LiveData or none.
                    updateLiveDataRegistration(0, mConnectViewModelRefreshBtnEnable);


                    if (mConnectViewModelRefreshBtnEnable != null) {
                        // read mConnectViewModel.refreshBtnEnable.getValue()
                        mConnectViewModelRefreshBtnEnableGetValue1 = mConnectViewModelRefreshBtnEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mConnectViewModel.refreshBtnEnable.getValue())
                    mConnectViewModelRefreshBtnEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mConnectViewModelRefreshBtnEnableGetValue1);
            }
            // 0x1a is wifiDrawable, the view model or a full invalidation. A true value selects
            // ic_wifi_big. False, null or a missing view model unboxes to false and selects
            // ic_refresh_big_100.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (mConnectViewModel != null) {
                        // read mConnectViewModel.wifiDrawable
                        mConnectViewModelWifiDrawable = mConnectViewModel.getWifiDrawable();
                    }
                    updateLiveDataRegistration(1, mConnectViewModelWifiDrawable);


                    if (mConnectViewModelWifiDrawable != null) {
                        // read mConnectViewModel.wifiDrawable.getValue()
                        mConnectViewModelWifiDrawableGetValue1 = mConnectViewModelWifiDrawable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mConnectViewModel.wifiDrawable.getValue())
                    mConnectViewModelWifiDrawableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mConnectViewModelWifiDrawableGetValue1);
                // These bits are ORed into the local copy only; mDirtyFlags is not changed.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(mConnectViewModelWifiDrawableGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read mConnectViewModelWifiDrawableGetValue ? @drawable/ic_wifi_big : @drawable/ic_refresh_big_100
                drawableToSetWifiDrawableToIvC = mConnectViewModelWifiDrawableGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivConnectWifiState.getContext(), R.drawable.ic_wifi_big) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivConnectWifiState.getContext(), R.drawable.ic_refresh_big_100);
            }
        }
        // Only a full invalidation sets this bit; the listener object never changes, so it is
        // attached once per invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ibConnectClose.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivConnectWifiState, drawableToSetWifiDrawableToIvC);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The wifi-state image always gets callback 2, but its clickability follows
            // refreshBtnEnable. A null value or a missing view model unboxes to false, so the
            // image is then not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivConnectWifiState, mCallback9, mConnectViewModelRefreshBtnEnableGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean mProxyJavaLangObjectNull = false;
        // The proxy is read when the click happens, so a proxy set after the last bind still
        // receives clicks. A null proxy drops the click, and source ids other than 1 and 2 do
        // nothing.
        com.dorratec.remote.connect.ConnectFragment.ClickProxy mProxy = mMProxy;
        switch(sourceId) {
            case 1: {
                // mProxy != null
                mProxyJavaLangObjectNull = (mProxy) != (null);
                if (mProxyJavaLangObjectNull) {



                    mProxy.clickClose();
                }
                break;
            }
            case 2: {
                // mProxy != null
                mProxyJavaLangObjectNull = (mProxy) != (null);
                if (mProxyJavaLangObjectNull) {



                    mProxy.clickScan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mConnectViewModel.refreshBtnEnable
        flag 1 (0x2L): mConnectViewModel.wifiDrawable
        flag 2 (0x4L): mProxy
        flag 3 (0x8L): mConnectViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): mConnectViewModelWifiDrawableGetValue ? @drawable/ic_wifi_big : @drawable/ic_refresh_big_100
        flag 6 (0x40L): mConnectViewModelWifiDrawableGetValue ? @drawable/ic_wifi_big : @drawable/ic_refresh_big_100
    flag mapping end*/
}
