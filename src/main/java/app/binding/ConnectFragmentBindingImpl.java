/*
 * Binds the connect screen's views to a presenter and a view model, and updates only the views
 * whose inputs changed. Setters and LiveData change callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, reads the view
 * model's two Boolean LiveData values, and updates the close button and the Wi-Fi state icon's
 * image and click state. Both click listeners route back through onItemClick by source id, and the
 * presenter is looked up only when a click happens.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class ConnectFragmentBindingImpl extends ConnectFragmentBinding implements app.listener.ClickListenerAdapter.ItemClickListener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views without binding expressions to their slots in the bindings array;
     * slots 0 to 2 hold the bound views, which mapBindings finds by their layout tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical, 3);
        sViewsWithIds.put(R.id.guideline_horizontal, 4);
        sViewsWithIds.put(R.id.iv_connect_scan_bg, 5);
        sViewsWithIds.put(R.id.iv_connect_scan_pointer, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.iv_connect_wifi_state_bg, 9);
        sViewsWithIds.put(R.id.tv_tip_not_find, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10. The bits
     * are 0x1 for a refreshBtnEnable value change, 0x2 for a wifiDrawable value change, 0x4 for
     * presenter set, 0x8 for view model set and 0x10 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Listener for the Wi-Fi state icon; it is created with source id 2, so onItemClick routes a
     * tap to onToggleScan.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Listener for the close button with source id 1, which onItemClick routes to onCancelClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ConnectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers slots 0 to 10: the root, the two tagged views and the eight
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ConnectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: LiveData slot 0 is refreshBtnEnable and
        // slot 1 is wifiDrawable, matching onFieldChange and updateLiveDataRegistration. Each cast
        // must agree with the slot assigned by sViewsWithIds or by the layout tags.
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
        // Clears the tag that let mapBindings locate this view.
        this.closeButton.setTag(null);
        this.wifiStateIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.ClickListenerAdapter(this, 1);
        mCallback3 = new app.listener.ClickListenerAdapter(this, 2);
        // Schedules the first executeBindings so that listeners and initial values get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Earlier bits don't matter because every mask
                // in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the startup value -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The matching setter passes the same id to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        if (23 == variableId) {
            setPresenter((com.dorratec.remote.connect.ConnectFragment.ConnectActions) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.dorratec.remote.connect.ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.dorratec.remote.connect.ConnectFragment.ConnectActions Presenter) {
        // Bit 0x4 appears in no mask of executeBindings, because the click callbacks read
        // mPresenter only when a tap happens, so a new presenter needs no view update.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorratec.remote.connect.ConnectViewModel ViewModel) {
        // Bit 0x8 is part of masks 0x1b, 0x19 and 0x1a, so a new view model re-reads both LiveData
        // values and moves both observers to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWifiDrawable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRefreshBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshBtnEnable, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWifiDrawable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWifiDrawable, int fieldId) {
        // Works like the slot 0 handler, but bit 0x2 makes executeBindings redo only the icon's
        // image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive during binding
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRefreshBtnEnableGetValue = false;
        android.graphics.drawable.Drawable viewModelWifiDrawableJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshBtnEnable = null;
        boolean viewModelWifiDrawableGetValue = false;
        com.dorratec.remote.connect.ConnectViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWifiDrawable = null;
        java.lang.Boolean viewModelWifiDrawableJavaLangObjectGetValue = null;

        // 0x1b combines both LiveData bits, the view model bit and the full rebind bit, so a
        // presenter-only change (0x4) skips all reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: after refreshBtnEnable changes, dirtyFlags is 0x1. Since 0x1 & 0x19 is
            // nonzero this block runs, while 0x1 & 0x1a is zero, so the drawable is not reloaded.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshBtnEnable
                        viewModelRefreshBtnEnable = viewModel.getRefreshBtnEnable();
                    }
                    // This runs even when viewModel is null, so the observer on a previous view
                    // model's LiveData is dropped.
                    updateLiveDataRegistration(0, viewModelRefreshBtnEnable);


                    if (viewModelRefreshBtnEnable != null) {
                        // read viewModel.refreshBtnEnable.getValue()
                        viewModelRefreshBtnEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshBtnEnable.getValue());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiDrawable
                        viewModelWifiDrawable = viewModel.getWifiDrawable();
                    }
                    updateLiveDataRegistration(1, viewModelWifiDrawable);


                    if (viewModelWifiDrawable != null) {
                        // read viewModel.wifiDrawable.getValue()
                        viewModelWifiDrawableJavaLangObjectGetValue = viewModelWifiDrawable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiDrawable.getValue())
                    viewModelWifiDrawableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWifiDrawableJavaLangObjectGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelWifiDrawableGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // true loads ic_wifi_big, while false or a missing value loads
                    // ic_refresh_big_100; both use the icon's own context.
                    if (viewModelWifiDrawableGetValue) {
                            viewModelWifiDrawableJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(wifiStateIcon.getContext(), R.drawable.ic_wifi_big);
                    }
                    else {
                            viewModelWifiDrawableJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(wifiStateIcon.getContext(), R.drawable.ic_refresh_big_100);
                    }
            }
        }
        // Only invalidateAll sets 0x10, so the close button's listener is attached once per full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Attaches mCallback3 and sets the clickable state from refreshBtnEnable; a null value
            // leaves the icon unclickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.wifiStateIcon, mCallback3, viewModelRefreshBtnEnableGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the drawable chosen above; whenever the 0x1a block is skipped this line is
            // skipped too, so the initial null is not applied here.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wifiStateIcon, viewModelWifiDrawableJavaLangObjectNull);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter.onCancelClick()
        com.dorratec.remote.connect.ConnectFragment.ConnectActions presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        presenterJavaLangObjectNull = (presenter) != (null);
        // A tap before setPresenter is called, or after it is set to null, does nothing.
        if (presenterJavaLangObjectNull) {


            presenter.onCancelClick();
        }
    }
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.dorratec.remote.connect.ConnectFragment.ConnectActions presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        // presenter != null
        presenterJavaLangObjectNull1 = (presenter) != (null);
        // Works like the close button callback, but calls onToggleScan and likewise ignores taps
        // while no presenter is set.
        if (presenterJavaLangObjectNull1) {


            presenter.onToggleScan();
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listener constructors: 1 is the close button and 2 is the Wi-Fi
        // state icon; any other id is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
        }
    }

}
