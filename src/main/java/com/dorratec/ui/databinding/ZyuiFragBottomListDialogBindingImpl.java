/*
 * Concrete bottom-list binding that swaps container and cancel-button styling between light and
 * dark resources and routes cancel taps to the click proxy. Three dirty bits drive it: 0x1 for
 * clickProxy, 0x2 for darkMode and 0x4 for full invalidation. Each setter sets its bit and asks
 * for a rebind; executeBindings later clears the mask and applies only the groups those bits
 * touch. Styling runs when darkMode or invalidation is pending, while the click listener is
 * attached only on invalidation, which the constructor triggers once. The listener reads the
 * current proxy at tap time, so replacing the proxy needs no rebind.
 */
package com.dorratec.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.ui.BR;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.R;

public class ZyuiFragBottomListDialogBindingImpl extends ZyuiFragBottomListDialogBinding implements com.dorratec.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are indexed by id; all three slots are found through binding tags, with slot 0
        // being the ConstraintLayout root.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ZyuiFragBottomListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 matches the root, llContainer and tvCancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ZyuiFragBottomListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llContainer.setTag(null);
        // The root is kept in a private field because the base class does not expose it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Wraps this binding, which implements the callback's Listener interface, with source id
        // 1. It is created once and reused by every later pass.
        mCallback1 = new com.dorratec.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, so the next pass both restyles the views and
                // attaches the click listener.
                mDirtyFlags = 0x4L;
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
        if (BR.clickProxy == variableId) {
            // The cast accepts null, but a value of another type throws ClassCastException.
            setClickProxy((com.dorratec.ui.BottomListDialog.ClickProxy) variable);
        }
        else if (BR.darkMode == variableId) {
            // Unlike the appbar flag, null is accepted here because the target is a boxed Boolean.
            setDarkMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickProxy(@Nullable BottomListDialog.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // No group in executeBindings depends on 0x1 alone, so a proxy change applies no view
            // updates. The new proxy takes effect through the click callback reading the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setDarkMode(@Nullable Boolean darkMode) {
        this.mDarkMode = darkMode;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass updates all four styled
            // properties.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.darkMode);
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
            // Snapshotting and resetting the mask under the lock means bits set by a concurrent
            // setter land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.ui.BottomListDialog.ClickProxy clickProxy = mClickProxy;
        java.lang.Boolean darkMode = mDarkMode;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxDarkModeLlContainerAndroidComDorratecUiDrawableComBottomDialogListDarkBgLlContainerAndroidComDorratecUiDrawableComBottomDialogListBgOverride = null;
        int androidxDatabindingViewDataBindingSafeUnboxDarkModeTvCancelAndroidColorZyui_colour_9TvCancelAndroidColorZyui_colour_6 = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxDarkModeLlContainerAndroidComDorratecUiDrawableShapeDarkDividerLlContainerAndroidComDorratecUiDrawableShapeDivider = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxDarkModeTvCancelAndroidComDorratecUiDrawableComBottomDialogListDarkBgTvCancelAndroidComDorratecUiDrawableComBottomDialogListBg = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null darkMode into false, so null gets the light resources.
            boolean safeUnboxDarkMode = ViewDataBinding.safeUnbox(darkMode);
            // record which branch of the dark mode conditions is taken
            if (safeUnboxDarkMode) {
                // These branch bits change only the local copy; the later checks test 0x6 and 0x4
                // alone.
                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
            } else {
                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
            }
            // Dark picks zyui_colour_9, shape_dark_divider and com_bottom_dialog_list_dark_bg;
            // light picks zyui_colour_6, shape_divider and com_bottom_dialog_list_bg. The
            // container and the cancel view each load the background resource in a separate call.
            androidxDatabindingViewDataBindingSafeUnboxDarkModeTvCancelAndroidColorZyui_colour_9TvCancelAndroidColorZyui_colour_6 = getColorFromResource(this.tvCancel, safeUnboxDarkMode ? R.color.zyui_colour_9 : R.color.zyui_colour_6);
            androidxDatabindingViewDataBindingSafeUnboxDarkModeLlContainerAndroidComDorratecUiDrawableShapeDarkDividerLlContainerAndroidComDorratecUiDrawableShapeDivider = AppCompatResources.getDrawable(this.llContainer.getContext(), safeUnboxDarkMode ? R.drawable.shape_dark_divider : R.drawable.shape_divider);
            androidxDatabindingViewDataBindingSafeUnboxDarkModeTvCancelAndroidComDorratecUiDrawableComBottomDialogListDarkBgTvCancelAndroidComDorratecUiDrawableComBottomDialogListBg = AppCompatResources.getDrawable(this.tvCancel.getContext(), safeUnboxDarkMode ? R.drawable.com_bottom_dialog_list_dark_bg : R.drawable.com_bottom_dialog_list_bg);
            androidxDatabindingViewDataBindingSafeUnboxDarkModeLlContainerAndroidComDorratecUiDrawableComBottomDialogListDarkBgLlContainerAndroidComDorratecUiDrawableComBottomDialogListBgOverride = AppCompatResources.getDrawable(this.llContainer.getContext(), safeUnboxDarkMode ? R.drawable.com_bottom_dialog_list_dark_bg : R.drawable.com_bottom_dialog_list_bg);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.llContainer, androidxDatabindingViewDataBindingSafeUnboxDarkModeLlContainerAndroidComDorratecUiDrawableComBottomDialogListDarkBgLlContainerAndroidComDorratecUiDrawableComBottomDialogListBgOverride);
            ViewBindingAdapter.setBackground(this.tvCancel, androidxDatabindingViewDataBindingSafeUnboxDarkModeTvCancelAndroidComDorratecUiDrawableComBottomDialogListDarkBgTvCancelAndroidComDorratecUiDrawableComBottomDialogListBg);
            this.tvCancel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxDarkModeTvCancelAndroidColorZyui_colour_9TvCancelAndroidColorZyui_colour_6);
            // LinearLayout divider drawables need API 11, so builds below that skip only this
            // property.
            if (getBuildSdkInt() >= 11) {
                    this.llContainer.setDividerDrawable(androidxDatabindingViewDataBindingSafeUnboxDarkModeLlContainerAndroidComDorratecUiDrawableShapeDarkDividerLlContainerAndroidComDorratecUiDrawableShapeDivider);
            }
        }
        // Only invalidation attaches the listener, so it is set once after construction and again
        // after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvCancel.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorratec.ui.BottomListDialog.ClickProxy clickProxy = mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;

        // A null proxy makes the tap a no-op. sourceId is not checked because this binding creates
        // just one callback.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
            clickProxy.onCancel();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
