/*
 * Concrete binding for the camera overlay. It walks the inflated tree once, places each view in an
 * array slot chosen by its id, and casts the slots into the parent's fields. No variables or
 * observables are bound, so the dirty-flag cycle is minimal: the constructor marks everything
 * dirty and schedules a rebind, and executeBindings only clears the flags again.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class CameraFragmentForegroundBindingImpl extends CameraFragmentForegroundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
     * root. For example, R.id.camera_timer maps to 11, so bindings[11] becomes cameraTimer, and
     * R.id.zoom maps to 7, which becomes zoomTextView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scale_view, 1);
        sViewsWithIds.put(R.id.view_af, 2);
        sViewsWithIds.put(R.id.ib_camera_home, 3);
        sViewsWithIds.put(R.id.ib_camera_connect, 4);
        sViewsWithIds.put(R.id.iv_battery_stabilizer, 5);
        sViewsWithIds.put(R.id.iv_battery_phone, 6);
        sViewsWithIds.put(R.id.zoom, 7);
        sViewsWithIds.put(R.id.tv_af, 8);
        sViewsWithIds.put(R.id.ib_camera_photo, 9);
        sViewsWithIds.put(R.id.ib_camera_flip, 10);
        sViewsWithIds.put(R.id.camera_timer, 11);
        sViewsWithIds.put(R.id.ll_zoom_factor, 12);
    }

    public CameraFragmentForegroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: the root plus the twelve ids above. A new id needs both a map
        // entry and a larger count, or its index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CameraFragmentForegroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout root, is cast to ConstraintLayout and becomes rotationLayout, so the
        // root element of the layout must stay that type.
        super(bindingComponent, root, 0
                , (Chronometer) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[3]
                , (CheckedTextView) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[12]
                , (View) bindings[1]
                , (TextView) bindings[8]
                , (com.dorratec.remote.widge.AfView) bindings[2]
                , (TextView) bindings[7]
        );
        // The root's plain tag is only needed to locate it during mapping. setRootTag then records
        // this binding on the root view so that later lookups from that view return it.
        this.rotationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit and means everything needs rebinding. It also replaces the
            // all-ones starting value.
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields, so there is no observed field whose change could
        // need handling.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so a pass only clears the flags, and
            // hasPendingBindings reports false afterwards.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
