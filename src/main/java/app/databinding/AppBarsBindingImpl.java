/*
 * Concrete app bar binding that maps the layout's views into slots, then paints the container
 * background and the left text colour from the dark flag. Pending work lives in dirtyFlags,
 * guarded by synchronized(this). The constructor's invalidateAll and each setDark set bits and
 * request a rebind. executeBindings takes and clears those bits, then writes one of two colour
 * pairs read from resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.ui.R;

import binding.BR;

public class AppBarsBindingImpl extends AppBarsBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are located by view id; slots 0 and 1, the container and left text, are the
        // views this binding writes to and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.iv_right_2, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
    }

    // bits 0x1: dark, 0x2: full rebind
    public long dirtyFlags = -1L;
    /**
     * Six slots, indices 0 to 5, are filled from the root view before the views reach the
     * superclass.
     */
    public AppBarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AppBarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the tags the mapping step relied on, leaving the views with no tag.
        this.container.setTag(null);
        this.tvLeft.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Marks everything dirty so the first pass paints the initial colours even if setDark is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the full-rebind bit; 0x2 alone
                // still passes the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass still has work to do.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The dark variable is registered under the darkMode id; every other id leaves the binding
        // unchanged and returns false.
        if (BR.darkMode == variableId) {
            setDark((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDark(boolean Dark) {
        // Stores the value before flagging it, so the scheduled pass reads the new value.
        this.dark = Dark;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of darkMode first, then asks for executeBindings to run.
        notifyPropertyChanged(BR.darkMode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so a setDark arriving during this pass marks
        // the flags again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dark1 = 0;
        boolean dark = this.dark;
        int colorAccent = 0;

        // Mask 0x3 covers the dark bit and the full-rebind bit; after setDark(true) the flags are
        // 0x1, so 0x1 & 0x3 is nonzero and zyui_text_6 with zyui_bg_1 are chosen.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(dark) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read dark ? @color/zyui_text_6 : @color/zyui_text_1
                dark1 = ViewDataBinding.getColorFromResource(tvLeft, dark ? R.color.zyui_text_6 : R.color.zyui_text_1);

                // read dark ? @color/zyui_bg_1 : @color/zyui_bg_5
                colorAccent = ViewDataBinding.getColorFromResource(container, dark ? R.color.zyui_bg_1 : R.color.zyui_bg_5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background is set as a drawable built from the colour int.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(colorAccent));
            this.tvLeft.setTextColor(dark1);
        }
    }
}
