/*
 * Binds the update dialog layout to a VersionInfo and a ClickProxy: the title text, the notice
 * text, the visibility of the cancel button and divider, and the click handlers of both buttons.
 * Each setter stores its value, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Bit 0x1 marks the version, 0x2 the click proxy and 0x4 a full refresh, so masks 0x5 and
 * 0x6 select the version work and the listener work.
 */
package com.dorratec.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.component.util.SkinResources;
import com.dorratec.remote.R;

public class UpdateDialogBindingImpl extends UpdateDialogBinding {

@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
    // Both tables stay null, so mapBindings finds no included layouts and no extra views known
    // only by ID.
    sIncludes = null;
    sViewsWithIds = null;
}
// views
@NonNull
private final android.widget.LinearLayout mboundView0;
/**
 * Title view from slot 1, filled with the version-prefixed title.
 */
@NonNull
private final android.widget.TextView mboundView1;
/**
 * Notice view from slot 2, filled with the version's notice line.
 */
@NonNull
private final android.widget.TextView mboundView2;
/**
 * Created on the first bind with a non-null click proxy, then reused and only re-pointed at the
 * current proxy.
 */
@Nullable
private OnClickListenerImpl mClickUpdateListener;
/**
 * Same lifecycle as the update listener, but for the cancel button.
 */
@Nullable
private OnClickListenerImpl1 mClickCancelListener;

    public UpdateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves six binding slots; the constructor below casts slot 3 to the cancel button,
        // slot 4 to the divider and slot 5 to the confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.btUpdateCancel.setTag(null);
        this.btUpdateConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.updateViewDivider.setTag(null);
        setRootTag(root);
        // This must come last: it schedules the first full bind, which reads every view field
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed: bit 0x4 alone passes both masks in
                // executeBindings (0x4 & 0x5 = 0x4, 0x4 & 0x6 = 0x4), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 24 and 1 match the values that setVersion and setClick pass to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type fails
        // the cast with ClassCastException.
        if (24 == variableId) {
            setVersion((com.dorratec.remote.data.api.entity.VersionInfo) variable);
        }
        else if (1 == variableId) {
            setClick((com.dorratec.remote.update.UpdateDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable com.dorratec.remote.data.api.entity.VersionInfo Version) {
        this.mVersion = Version;
        synchronized(this) {
            // Bit 0x1 passes only the 0x5 mask, so a new version refreshes the texts and
            // visibilities but leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.dorratec.remote.update.UpdateDialog.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 mask, so a new proxy rewires both buttons without
            // touching the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a setter called while the views
        // are updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean versionForceUpdate = false;
        com.dorratec.remote.update.UpdateDialog.ClickProxy clickCla = mClick;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVersionNoticeLine = null;
        java.lang.String stringUtilStringFormatStringClaAndroidStringUpdateTitle = null;
        java.lang.String versionVersion = null;
        OnClickListenerImpl clickClaUpdateListener = null;
        OnClickListenerImpl1 clickClaCancelListener = null;
        com.dorratec.remote.data.api.entity.VersionInfo version = mVersion;
        int versionForceUpdateViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null version the defaults stay: not forced, no notice text and no version
                // string, so the cancel button and divider stay visible.
                if (version != null) {
                    // read version.forceUpdate
                    versionForceUpdate = version.isForceUpdate();
                    // read version.noticeLine
                    androidxDatabindingViewDataBindingSafeUnboxVersionNoticeLine = version.getNoticeLine();
                    // read version.version
                    versionVersion = version.getVersion();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(versionForceUpdate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read version.forceUpdate ? View.GONE : View.VISIBLE
                versionForceUpdateViewGONEViewVISIBLE = ((versionForceUpdate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // "v" prefix + version.version + skinned update title
                stringUtilStringFormatStringClaAndroidStringUpdateTitle = mboundView1.getResources().getString(R.string.version_v) + versionVersion
                        + SkinResources.getString(getRoot().getContext(), R.string.update_title);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null proxy both locals stay null, and the last block then sets null
            // listeners, clearing both buttons.
            if (clickCla != null) {
                // read click::update
                if (mClickUpdateListener == null) {
                    mClickUpdateListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null proxy, so the same instance
                // is reused across rebinds.
                clickClaUpdateListener = mClickUpdateListener.setValue(clickCla);
                // read click::cancel
                if (mClickCancelListener == null) {
                    mClickCancelListener = new OnClickListenerImpl1();
                }
                clickClaCancelListener = mClickCancelListener.setValue(clickCla);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Both visibility calls use the same value, so the cancel button and the divider
            // always appear or disappear together.
            this.btUpdateCancel.setVisibility(versionForceUpdateViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringUtilStringFormatStringClaAndroidStringUpdateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVersionNoticeLine);
            this.updateViewDivider.setVisibility(versionForceUpdateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btUpdateCancel.setOnClickListener(clickClaCancelListener);
            this.btUpdateConfirm.setOnClickListener(clickClaUpdateListener);
        }
    }
    /**
     * Forwards a tap to the proxy's update method; the proxy is read at tap time, so the tap
     * follows the last setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.remote.update.UpdateDialog.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.remote.update.UpdateDialog.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets the caller hand null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.update(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards a tap to the proxy's cancel
     * method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.update.UpdateDialog.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.update.UpdateDialog.ClickProxy value) {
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
        flag 0 (0x1L): version
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flag 3 (0x8L): version.forceUpdate ? View.GONE : View.VISIBLE
        flag 4 (0x10L): version.forceUpdate ? View.GONE : View.VISIBLE
    flag mapping end*/
}
